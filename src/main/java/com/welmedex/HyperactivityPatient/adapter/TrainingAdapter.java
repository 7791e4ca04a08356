/*
 * Binds a training order card: title, days done, total days and order time, then picks the visible
 * action views and the status label from the order status. Unpaid orders show the pay and cancel
 * block, paid and in-progress ones the go-training button, finished and cancelled ones the delete
 * button. Taps on those views are passed to the adapter's item child click listener.
 */
package com.welmedex.HyperactivityPatient.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.model.TrainingModel;

import java.util.List;

public class TrainingAdapter extends BaseQuickAdapter<TrainingModel.DataBean, BaseViewHolder> {


    public TrainingAdapter( List<TrainingModel.DataBean> data) {
        super(R.layout.item_training, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainingModel.DataBean item) {
        // The counts get "" appended so setText receives text rather than an int it could treat as
        // a string resource id.
        helper.setText(R.id.training_item_title, item.getTitle())
                .setText(R.id.training_item_num, item.getDodays()+"")
                .setText(R.id.training_item_allNum, item.getTotaldays()+"")
                .setText(R.id.item_training_time, "订单时间: "+item.getCreatetime());


//        订单状态 0待支付 1已支付 4训练中 8已终止 5完成训练
        if (item.getStatus()==1) {
            helper.getView(R.id.item_training_ll_payCancel).setVisibility(View.GONE);
            helper.getView(R.id.training_item_tv_goTraining).setVisibility(View.VISIBLE);
            helper.getView(R.id.training_item_tv_delete).setVisibility(View.GONE);
            helper.setText(R.id.training_item_tvState, "已付未评");
        }else if (item.getStatus()==0) {
            helper.getView(R.id.item_training_ll_payCancel).setVisibility(View.VISIBLE);
            helper.getView(R.id.training_item_tv_goTraining).setVisibility(View.GONE);
            helper.getView(R.id.training_item_tv_delete).setVisibility(View.GONE);
            helper.setText(R.id.training_item_tvState, "未付");
        }else if (item.getStatus()==4) {
            helper.getView(R.id.item_training_ll_payCancel).setVisibility(View.GONE);
            helper.getView(R.id.training_item_tv_goTraining).setVisibility(View.VISIBLE);
            helper.getView(R.id.training_item_tv_delete).setVisibility(View.GONE);
            helper.setText(R.id.training_item_tvState, "进行中");
        }else if (item.getStatus()==5) {
            helper.getView(R.id.item_training_ll_payCancel).setVisibility(View.GONE);
            helper.getView(R.id.training_item_tv_goTraining).setVisibility(View.GONE);
            helper.getView(R.id.training_item_tv_delete).setVisibility(View.VISIBLE);
            helper.setText(R.id.training_item_tvState, "已完成");
        }else if (item.getStatus()==8) {
            helper.getView(R.id.item_training_ll_payCancel).setVisibility(View.GONE);
            helper.getView(R.id.training_item_tv_goTraining).setVisibility(View.GONE);
            helper.getView(R.id.training_item_tv_delete).setVisibility(View.VISIBLE);
            helper.setText(R.id.training_item_tvState, "已取消");
        }

        // Registered on every bind so BaseQuickAdapter reports taps on these four views through
        // its item child click listener.
        helper.addOnClickListener(R.id.training_item_tv_goTraining).addOnClickListener(R.id.training_item_tv_delete)
        .addOnClickListener(R.id.training_item_tv_cancel).addOnClickListener(R.id.training_item_tv_pay);
    }
}
