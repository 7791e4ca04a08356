package com.welmedex.HyperactivityPatient.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.model.MainDataModel;

import java.util.List;

/**
 * Nested tile for "games" items, showing the game icon and name. Its data is the list that
 * MainAdapter fills with one row's games.
 */
class MainItemAdapter2 extends BaseQuickAdapter<MainDataModel.DataBean.AdviceBean.NeeddoarrBean.ListsBean, BaseViewHolder> {


    public MainItemAdapter2(List<MainDataModel.DataBean.AdviceBean.NeeddoarrBean.ListsBean> data) {
        super(R.layout.item_attention, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainDataModel.DataBean.AdviceBean.NeeddoarrBean.ListsBean item) {
        Glide.with(mContext).load(item.getGameicon()).into((ImageView) helper.getView(R.id.item_attention_headpic));
        helper.setText(R.id.item_attention_title, item.getGamename());
    }
}
