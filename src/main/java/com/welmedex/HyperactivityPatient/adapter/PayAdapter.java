/*
 * Renders payment message items, PayModel2.DataBean, in a BaseQuickAdapter list using the item_pay
 * row layout. convert sets the title, content and send-time text, then picks drawables for the
 * item's read flag and paid flag. A separate static helper turns a timestamp in seconds into
 * relative-time text.
 */
package com.welmedex.HyperactivityPatient.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.model.PayModel2;

import java.util.List;

public class PayAdapter extends BaseQuickAdapter<PayModel2.DataBean, BaseViewHolder> {
    public PayAdapter(List<PayModel2.DataBean> data) {
        super(R.layout.item_pay,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayModel2.DataBean item) {
        helper.setText(R.id.pay_item_title,item.getTitle());
        helper.setText(R.id.pay_item_msg,item.getContent());
        helper.setText(R.id.pay_item_date,item.getSendtimes());

        // A true flag sets pay_weidu as the background, and a false flag sets yidu1.
        boolean isRead = item.getisRead();
        ImageView pay_item_isRead = helper.getView(R.id.pay_item_isRead);
        if(isRead){
            pay_item_isRead.setBackgroundResource(R.drawable.pay_weidu);
        }else {
            pay_item_isRead.setBackgroundResource(R.drawable.yidu1);
        }

        ImageView pay_item_isPay = helper.getView(R.id.pay_item_isPay);
        // A null ispay value throws a NullPointerException here. Any value other than exactly "Y",
        // including "y", selects pay_weidu.
        if(item.getIspay().equals("Y")){
            // mContext is the context held by BaseQuickAdapter. Context.getDrawable(int) requires
            // API level 21.
            pay_item_isPay.setImageDrawable(mContext.getDrawable(R.drawable.pay_yidu));
        }else {
            pay_item_isPay.setImageDrawable(mContext.getDrawable(R.drawable.pay_weidu));
        }
    }

    /**
     * Expects time as a decimal count of seconds since the epoch; a null or non-numeric string
     * makes parseLong throw. Months count as 30 days and years as 360 days, and each result is
     * truncated. For example, 400 days ago is 34,560,000 s, which is at least 31,104,000, so it
     * divides to 1 and returns "1年前".
     */
    public static String convertTimeToFormat(String time) {
        // Dividing by 1000 converts the current time to seconds, the same unit as time.
        long curTime = System.currentTimeMillis() / (long) 1000;
        long timeMillis = Long.parseLong(time);
        long between = (curTime - timeMillis);// 得到两者相差的秒数
        if (between < 60 && between >= 0) {      //60秒
            return "刚刚";
        } else if (between >= 60 && between < 60 * 60) {
            between = between / 60;
            return between + "分钟前";
        } else if (between >= 60 * 60 && between < 60 * 60 * 24) {
            between = between / 60 / 60;
            return between + "小时前";
        } else if (between >= 60 * 60 * 24 && between < 60 * 60 * 24 * 30) {
            between = between / 60 / 60 / 24;
            return between + "天前";
        } else if (between >= 60 * 60 * 24 * 30 && between < 60 * 60 * 24 * 30 * 12) {
            between = between / 60 / 60 / 24 / 30;
            return between + "个月前";
        } else if (between >= 60 * 60 * 24 * 30 * 12) {
            between = between / 60 / 60 / 24 / 30 / 12;
            return between + "年前";
        } else {
            // Reached only when between is negative; treated as just now.
            return "刚刚";
        }
    }
}
