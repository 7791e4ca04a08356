/*
 * Binds each number cell of a demonstration row: each cell is a tenth of the screen width less
 * 20dp and shows its number on a plain background, and cells whose rs is "Y" get the selected
 * icon. The first such cell this adapter binds also opens two popups, one over the cell repeating
 * its number and one centred with instructions and an OK button that closes both. popShown is
 * shared by every bind, so the popups open at most once per adapter instance.
 */
package com.welmedex.HyperactivityPatient.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhouwei.library.CustomPopWindow;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.activity.Test2Activity;
import com.welmedex.HyperactivityPatient.bean.NumBean;

import java.util.List;

public class TestAdapter extends BaseQuickAdapter<NumBean.DataBean.NumberjxBean, BaseViewHolder> {
    private Test2Activity test2Activity;
    private boolean popShown;
    public TestAdapter(Test2Activity test2Activity, List<NumBean.DataBean.NumberjxBean> data) {
        super(R.layout.item_test, data);
        this.test2Activity = test2Activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, NumBean.DataBean.NumberjxBean item) {

        test2Activity.getWindowManager().getDefaultDisplay().getWidth();
        int position = item.getNum();
        int r_10 = ScreenUtil.dip2px(20);
        // With a 1080px screen and dip2px(20) giving 60px, itemWidth is 1020 and each cell is
        // 102px wide; the integer division drops any remainder.
        int itemWidth = ScreenUtil.getScreenWidth(mContext) - r_10;
        TextView itemNum = helper.getView(R.id.item_num);

        ViewGroup.LayoutParams layoutParams1 = itemNum.getLayoutParams();
        layoutParams1.width = itemWidth / 10;
        itemNum.setLayoutParams(layoutParams1);
        // Appending "" passes text, since TextView.setText(int) would look the number up as a
        // string resource id.
        itemNum.setText(position + "");
        // Resetting the plain background on every bind clears a selected icon left on a recycled
        // holder by an earlier "Y" item.
        itemNum.setBackground(mContext.getDrawable(R.drawable.baidi));
        // Used below as a negative y offset, so the first popup is drawn this many pixels higher
        // than its usual spot under the cell.
        int height = ScreenUtil.dip2px(30);
        // Only items whose rs is "Y" get the selected icon; the two popups are opened once.
        if (item.getRs().equals("Y")){
            itemNum.setBackground(mContext.getDrawable(R.drawable.num_select_icon));
            // The icon is already set, so "Y" cells bound after the popups have opened are still
            // marked.
            if (popShown) {
                return;
            }
            popShown = true;
            CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                    .setView(R.layout.pop_test)
                    .setFocusable(true)
                    .enableOutsideTouchableDissmiss(false)
                    .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                    .setBgDarkAlpha(0.7f) //控制亮度
                    .create().showAsDropDown(itemNum, 0, -height);
            TextView textView = customPopWindow.getPopupWindow().getContentView().findViewById(R.id.pop_tv);
            ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
            layoutParams.width = itemWidth / 10;
            textView.setLayoutParams(layoutParams);
            textView.setText(item.getNum()+"");
            CustomPopWindow customPopWindow2 = new CustomPopWindow.PopupWindowBuilder(mContext)
                    .setView(R.layout.pop_test2)//显示的布局
                    .setFocusable(true)//是否获取焦点
                    .enableOutsideTouchableDissmiss(false)//是否PopupWindow 以外触摸dissmiss
                    .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                    .setBgDarkAlpha(0.7f) //控制亮度
                    .create().showAtLocation(itemNum, Gravity.CENTER, 0, 0);
            View contentView = customPopWindow2.getPopupWindow().getContentView();
            // OK closes the instruction popup and then the number popup; touches outside dismiss
            // neither.
            contentView.findViewById(R.id.pop_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customPopWindow2.dissmiss();
                    customPopWindow.dissmiss();
                }
            });
            TextView content = contentView.findViewById(R.id.pop_content);
            content.setText("请先看我示范，划掉数字"+item.getNum()+"，下一行由你自己划掉数字"+item.getNum()+"。");
            itemNum.setBackground(mContext.getDrawable(R.drawable.num_select_icon));
        }

    }
}
