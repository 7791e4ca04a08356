/*
 * Binds AttentionModel game entries into item_attention2 rows. convert shows the game name and
 * icon and toggles the item_att_isover view according to the game's status.
 */
package com.welmedex.HyperactivityPatient.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.model.AttentionModel;

import java.util.List;

public class AttentionAdapter extends BaseQuickAdapter<AttentionModel.DataBean.GamesBean,BaseViewHolder> {

    public AttentionAdapter(List<AttentionModel.DataBean.GamesBean> data) {
        super(R.layout.item_attention2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionModel.DataBean.GamesBean item) {
        helper.setText(R.id.game_name,item.getGamename()+ "");
        Glide.with(mContext).load(item.getGameicon()).into((ImageView) helper.getView(R.id.game_pic));
        // Status "N" shows the overlay and any other value hides it. Both branches set visibility
        // because rows are recycled. getStatus() must not be null.
        if (item.getStatus().equals("N")){
            helper.getView(R.id.item_att_isover).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.item_att_isover).setVisibility(View.GONE);
        }
    }
}
