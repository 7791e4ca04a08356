/*
 * Binds Zjkybean orders into rows of a layout chosen by the caller. convert loads the doctor photo
 * with Glide, sets the doctor name, total and time text, then maps the status code to a label and
 * text color in the status view.
 */
package com.welmedex.HyperactivityPatient.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.model.Zjkybean;
import com.welmedex.HyperactivityPatient.view.MyImageView;

import java.util.List;

public class Adapterzjky extends BaseQuickAdapter<Zjkybean, BaseViewHolder> {
    Context context;
    /**
     * The context is held for Glide. The layout must provide the picture, name, price, time and
     * status ids that convert uses.
     */
    public Adapterzjky(int layoutResId, List<Zjkybean> data,Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Zjkybean item) {
        //图片
        String url = item.getDoctorpic();
        MyImageView imageView = helper.getView(R.id.item_my_order_head_pic);
        Glide.with(context)
                .load(url)
                .error(R.drawable.doctor_icon)
                .into(imageView);
        //名字
        helper.setText(R.id.item_my_order_head_name,item.getDoctor());
        helper.setText(R.id.price,item.getTotal());
        helper.setText(R.id.item_my_order_head_time,item.getTime());
        //状态
        String status = item.getStatus();
        TextView view = helper.getView(R.id.item_my_order_status);
        // Codes map as follows: "1" is awaiting call, "2" awaiting dispensing, "3" awaiting
        // payment (#F55353), "4" done (#8A5CFF) and "5" expired; 1, 2 and 5 share #A3A4B5. An
        // empty status or any other code sets nothing, so a recycled row keeps the previous item's
        // label and color.
        if (!TextUtils.isEmpty(status)){
            if(status.equals("1")){
                view.setText("待来电");
                view.setTextColor(Color.parseColor("#A3A4B5"));
            }else if(status.equals("2")){
                view.setText("待配药");
                view.setTextColor(Color.parseColor("#A3A4B5"));
            }else if (status.equals("3")){
                view.setText("待支付");
                view.setTextColor(Color.parseColor("#F55353"));
            }else if(status.equals("5")){
                view.setText("已失效");
                view.setTextColor(Color.parseColor("#A3A4B5"));
            }else if(status.equals("4")){
                view.setText("完成");
                view.setTextColor(Color.parseColor("#8A5CFF"));
            }
        }
    }
}
