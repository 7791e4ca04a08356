/*
 * Shows a grid of numbers, ten per row, fetched for a given level and count, and lets the user
 * toggle each one on and off. Callers read the outcome through getSelectCount and getRightCount,
 * which scan the same list the adapter displays. A number counts as right when it is selected and
 * its rs is "Y". level and num are kept in the arguments bundle, so initHttpData can read them
 * back after the system recreates the fragment.
 */
package com.welmedex.HyperactivityPatient.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.yanzhenjie.nohttp.rest.Response;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.bean.NumBean;
import com.welmedex.HyperactivityPatient.utils.HttpUtils;
import com.welmedex.HyperactivityPatient.utils.http.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NumFragment extends BaseFragment {

    /**
     * Both default to 0, which is what gets sent when the no-argument constructor was used and no
     * arguments are set.
     */
    private int num = 0;
    private int level = 0;

    /**
     * Used when the system recreates the page; level and num come back from the arguments.
     */
    public NumFragment() {
    }

    /**
     * Stores the values both in fields and in the arguments bundle; initHttpData prefers the
     * bundle.
     */
    public NumFragment(int level, int num) {
        this.num = num;
        this.level = level;
        Bundle arguments = new Bundle();
        arguments.putInt("level", level);
        arguments.putInt("num", num);
        setArguments(arguments);
    }

    @BindView(R.id.num_rv)
    RecyclerView numRv;

    private MyAdapter myAdapter;
    private List<NumBean.DataBean.NumberarrBean> list;

    private int selectCount = 0;
    private int rightCount = 0;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_num;
    }

    @Override
    protected void initView(View view) {
        hideTitleBar();
        list = new ArrayList<>();
        myAdapter = new MyAdapter(list);
        // A span count of 10 matches the width divided by 10 in convert, giving ten equal cells
        // per row.
        numRv.setLayoutManager(new GridLayoutManager(getFragmentContext(), 10));
        numRv.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping flips the item's selected flag; the whole list is then redrawn so the
                // background changes.
                if (list.get(position).isSelect()) {
                    list.get(position).setSelect(false);
                } else {
                    list.get(position).setSelect(true);
                }
                myAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    protected void initHttpData() {
        // When arguments exist they overwrite the field values, which restores level and num after
        // recreation.
        if (getArguments() != null) {
            level = getArguments().getInt("level");
            num = getArguments().getInt("num");
        }
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils httpUtils = new HttpUtils(getFragmentContext());
        map.put("level", level);
        // The count is sent under the key numrs.
        map.put("numrs", num);
        httpUtils.request("https://service.example/patient/game/number.html", map, new Callback() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String result, String code, Object data) {
                NumBean numBean = new Gson().fromJson(result, NumBean.class);
                List<NumBean.DataBean.NumberarrBean> listData = numBean.getData().getNumberarr();
                // The list is refilled in place because the adapter holds this same list object;
                // assigning a new list to the field would leave the adapter showing the old one.
                list.clear();
                list.addAll(listData);
                myAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int what, Response response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    /**
     * Recounts from scratch on each call, so the result always matches the current toggles; for
     * example, 3 tapped cells out of 20 gives 3.
     */
    public int getSelectCount() {
        selectCount = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                selectCount++;
            }
        }
        return selectCount;
    }

    public int getRightCount() {
        rightCount = 0;
        for (int i = 0; i < list.size(); i++) {
            boolean select = list.get(i).isSelect();
            String rs = list.get(i).getRs();
            // Counts only selected items with rs "Y". For selected items with rs Y, N, Y the
            // result is 2; an unselected "Y" item adds nothing.
            if (select && rs.equals("Y")) {
                Log.i("xbc", "getRightCount: " + list.get(i));
                rightCount++;
            }
        }
        return rightCount;
    }

    class MyAdapter extends BaseQuickAdapter<NumBean.DataBean.NumberarrBean, BaseViewHolder> {

        public MyAdapter(List<NumBean.DataBean.NumberarrBean> data) {
            super(R.layout.item_test, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NumBean.DataBean.NumberarrBean item) {
            Log.i(TAG, "convert: " + item.getNum());
            int num = item.getNum();
            // Cell width is the screen width minus 20dp, divided by 10 with integer division. At
            // density 3 on a 1080px-wide screen that is (1080 − 60) / 10 = 102px.
            int margin = ScreenUtil.dip2px(20.0F);
            int screenWidth = ScreenUtil.getScreenWidth(mContext) - margin;
            TextView tv = helper.getView(R.id.item_num);
            ViewGroup.LayoutParams params = tv.getLayoutParams();
            // ten numbers per row
            params.width = screenWidth / 10;
            tv.setLayoutParams(params);
            tv.setText(num + "");
            tv.setBackground(mContext.getDrawable(R.drawable.baidi));
            // The background follows the selected flag, so a redraw after a tap shows the new
            // state.
            if (item.isSelect()) {
                tv.setBackground(mContext.getDrawable(R.drawable.num_select_icon));
            } else {
                tv.setBackground(mContext.getDrawable(R.drawable.baidi));
            }
        }
    }
}
