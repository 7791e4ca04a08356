/*
 * Binds TuWenBean orders into rows of a layout chosen by the caller. convert loads the doctor
 * photo with Glide and fills the name, title, hospital, a labelled order time and a price prefixed
 * with ￥.
 */
package com.welmedex.HyperactivityPatient.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.bean.TuWenBean;

import java.util.List;

public class AdapterTuwen extends BaseQuickAdapter<TuWenBean, BaseViewHolder> {
    Context context;

    /**
     * The layout passed in must contain every view id used in convert. The context is kept for the
     * Glide calls.
     */
    public AdapterTuwen(int layoutResId, List<TuWenBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TuWenBean item) {
        ImageView imageView = helper.getView(R.id.item_my_order_head_pic);
        // The same doctor_icon drawable is shown while the photo loads and when the load fails.
        // dontAnimate turns off Glide's transition, so the new image appears without a fade.
        Glide.with(context)
                .load(item.getDoctorpic())
                .dontAnimate()
                .placeholder(R.drawable.doctor_icon)
                .error(R.drawable.doctor_icon)
                .into(imageView);
        helper.setText(R.id.doctorname, item.getDoctorname());
        helper.setText(R.id.postitle, item.getPostitle());
        helper.setText(R.id.tuwentime, "订单时间：" + item.getOrdertime());
        helper.setText(R.id.tuwenhospital, item.getHospital());
        helper.setText(R.id.tuwenprice, "￥" + item.getOrderprice());
    }
}
