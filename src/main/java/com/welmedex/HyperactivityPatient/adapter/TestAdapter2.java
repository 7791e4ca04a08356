/*
 * Binds each number cell of a practice row with the same sizing as the demonstration row, a tenth
 * of the screen width less 20dp, showing only the number on the plain background, with no
 * selection state or popups.
 */
package com.welmedex.HyperactivityPatient.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.activity.Test2Activity;
import com.welmedex.HyperactivityPatient.bean.NumBean;

import java.util.List;

public class TestAdapter2 extends BaseQuickAdapter<NumBean.DataBean.NumberslBean, BaseViewHolder> {
    private Test2Activity test2Activity;
    public TestAdapter2(Test2Activity test2Activity, List<NumBean.DataBean.NumberslBean> data) {
        super(R.layout.item_test, data);
        this.test2Activity = test2Activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, NumBean.DataBean.NumberslBean item) {
        int position = item.getNum();
        int r_10 = ScreenUtil.dip2px(20);
        // For a 720px screen with dip2px(20) at 40px, itemWidth is 680 and each cell is 68px wide.
        int itemWidth = ScreenUtil.getScreenWidth(mContext) - r_10;
        TextView itemNum = helper.getView(R.id.item_num);
        ViewGroup.LayoutParams layoutParams = itemNum.getLayoutParams();
        layoutParams.width = itemWidth / 10;
        itemNum.setLayoutParams(layoutParams);
        itemNum.setText(position+"");
        // Set on every bind, so a recycled holder never keeps an earlier background.
        itemNum.setBackground(mContext.getDrawable(R.drawable.baidi));
    }
}
