/*
 * Binds one evaluation card per FeelPgBean.DataBean. Each card shows the item's title and
 * subtitle, a five-column grid of score icons built from its key and colorspic lists, and a
 * horizontal chart list shown only when the item has x-axis data. Each bind builds fresh nested
 * adapters for both inner lists. An empty x-axis swaps the chart area for a no-data panel.
 */
package com.welmedex.HyperactivityPatient.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.bean.FeelPgBean;
import com.welmedex.HyperactivityPatient.bean.ScoreBean;

import java.util.ArrayList;
import java.util.List;

public class FeelPgAdapter extends BaseQuickAdapter<FeelPgBean.DataBean, BaseViewHolder> {

//构造方法
    public FeelPgAdapter(List<FeelPgBean.DataBean> data) {
        super(R.layout.item_pg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeelPgBean.DataBean item) {


        TextView tv_title = helper.getView(R.id.title);
        TextView tv_subtitle = helper.getView(R.id.subtitle);
        RecyclerView score_reciclerview = helper.getView(R.id.score_reciclerview);
        RecyclerView chart_rcy = helper.getView(R.id.chart_rcy);
        RelativeLayout rl_show_bar = helper.getView(R.id.rl_show_bar);
        LinearLayout ll_no_data = helper.getView(R.id.ll_no_data);
        Log.i(TAG, "convert: " + item.toString());

        if (!item.equals("[]")) {
            String title = item.getTitle();
            String subtitle = item.getSubtitle();
            // Empty or null text is written as "" rather than skipped, so a recycled card never
            // keeps the previous item's title or subtitle.
            if (!TextUtils.isEmpty(title)) {
                tv_title.setText(title);
            } else {
                tv_title.setText("");
            }
            if (!TextUtils.isEmpty(item.getSubtitle())) {
                tv_subtitle.setText(subtitle);
            } else {
                tv_subtitle.setText("");
            }
            // Any exception while building the score grid is dropped, which leaves the grid as it
            // was, and binding goes on to the chart.
            try {
                List<String> key = item.getKey();
                List<String> colorspic = item.getColorspic();
                if (key != null && colorspic != null) {
                    List<ScoreBean> scoreDataList = new ArrayList<>();
                    // key and colorspic are paired by index; only indices present in both lists
                    // are shown, so the grid is always set for this bind.
                    for (int i = 0; i < Math.min(key.size(), colorspic.size()); i++) {
                        String s = key.get(i);
                        String s1 = colorspic.get(i);
                        ScoreBean scoreBean = new ScoreBean();
                        scoreBean.setIconPic(s1);
                        scoreBean.setTitle(s);
                        scoreDataList.add(scoreBean);
                    }
                    // Five icons per row, so ten key/colorspic pairs give two rows.
                    score_reciclerview.setLayoutManager(new GridLayoutManager(mContext, 5));
                    score_reciclerview.setAdapter(new ScoreAdapter(scoreDataList));
                }

            } catch (Exception e) {

            }

            // This call sits outside the try block, so getXaxis must return a list, possibly
            // empty, for the bind to finish.
            List<String> xaxis = item.getXaxis();
            List<FeelPgBean.DataBean> chartDataList=new ArrayList<>();
            // The chart adapter gets a one-element list that holds just this item.
            chartDataList.add(item);
            if (xaxis.size()!=0){

                // Any x-axis entry shows the bar area and hides the no-data panel; an empty list
                // does the reverse.
                rl_show_bar.setVisibility(View.VISIBLE);
                ll_no_data.setVisibility(View.GONE);

                chart_rcy.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
                chart_rcy.setAdapter(new MyPgAdapter(chartDataList));

            }else {
                rl_show_bar.setVisibility(View.GONE);
                ll_no_data.setVisibility(View.VISIBLE);
            }

        }


    }


}
