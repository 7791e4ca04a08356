/*
 * Shows notices in a list, filling the title, content and a relative age text for each row. The
 * age comes from convertTimeToFormat, which turns a seconds timestamp string into a coarse "time
 * ago" phrase by comparing it with the device clock.
 */
package com.welmedex.HyperactivityPatient.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.model.NoticeModel;

import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter<NoticeModel, BaseViewHolder> {
    public NoticeAdapter(List<NoticeModel> data) {
        super(R.layout.item_notice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeModel item) {
        helper.setText(R.id.notice_item_title, item.getTitle());
        helper.setText(R.id.notice_item_msg, item.getContent());
        helper.setText(R.id.notice_item_date, convertTimeToFormat(item.getTimes()));

    }


    /**
     * time must be a decimal count of seconds; Long.parseLong throws for null or non-numeric text.
     * Each branch divides diff down to whole units, truncating, with a month taken as 30 days and
     * a year as 360 days: a diff of 7200 gives 2 followed by the hour suffix, and a diff of 400
     * days gives 1 year.
     */
    public static String convertTimeToFormat(String time) {
        long currentTime = System.currentTimeMillis() / 1000; //获取当前时间的13位毫秒数,转成10位数
        //这个是计算相差的时间
        long diff = currentTime - Long.parseLong(time);  //服务器时间戳是10位

        if (diff < 60 && diff >= 0) {  //小于60秒
            return "刚刚";
        } else if (diff >= 60 && diff < 3600) {   //大于60秒并且小于3600秒 即一小时
            long a = diff / 60;
            return a + "分钟前";
        } else if (diff >= 3600 && diff < 60 * 60 * 24) {   //大于一小时并且小于24小时 即一天
            long a = diff / 60 / 60;
            return a + "小时前";
        } else if (diff >= 60 * 60 * 24 && diff < 60 * 60 * 24 * 30) {   //大于一天 小于一个月
            long a = diff / 60 / 60 / 24;
            return a + "天前";
        } else if (diff >= 60 * 60 * 24 * 30 && diff < 60 * 60 * 24 * 12 * 30) {   //大于一个月 小于一年
            long a = diff / 60 / 60 / 24 / 30;
            return a + "个月前";
        } else if (diff >= 60 * 60 * 24 * 12 * 30) {   //大于一年
            long a = diff / 60 / 60 / 24 / 30 / 12;
            return a + "年前";
        } else {
            // Reached only when diff is negative; treated as just now.
            return "刚刚";
        }
    }


}
