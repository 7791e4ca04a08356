/*
 * Binds ActFgModel.DataBean items into item_act rows. convert sets the title and viewstr text,
 * picks one of two status drawables from the status flag, and loads the item's image URL with
 * Glide.
 */
package com.welmedex.HyperactivityPatient.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.model.ActFgModel;

import java.util.List;

public class ActFgAdapter extends BaseQuickAdapter<ActFgModel.DataBean, BaseViewHolder> {

    public ActFgAdapter(List<ActFgModel.DataBean> data) {
        super(R.layout.item_act, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActFgModel.DataBean item) {
        helper.setText(R.id.act_item_title, item.getTitle());
        helper.setText(R.id.act_item_peoppleNum, item.getViewstr());
        // Only the exact string "Y" selects act_item_for, and any other value shows act_item_over.
        // getStatus() must not be null, since equals is called on it.
        if (item.getStatus().equals("Y")) {
            Glide.with(mContext).load(R.drawable.act_item_for).into((ImageView) helper.getView(R.id.act_item_tvIsFor));
        } else {
            Glide.with(mContext).load(R.drawable.act_item_over).into((ImageView) helper.getView(R.id.act_item_tvIsFor));
        }
        Glide.with(mContext).load(item.getImgurl()).into((ImageView) helper.getView(R.id.act_item_iv));
    }
}
