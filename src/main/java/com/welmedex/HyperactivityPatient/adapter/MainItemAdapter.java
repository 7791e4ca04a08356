/*
 * Binds one sensory sub-item tile in the home list's horizontal strip. It loads the tile's icon
 * with Glide from the item's icon value and shows its sport name as the title.
 */
package com.welmedex.HyperactivityPatient.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.model.MainDataModel;

import java.util.List;

class MainItemAdapter extends BaseQuickAdapter<MainDataModel.DataBean.AdviceBean.NeeddoarrBean.ListsBean, BaseViewHolder> {

    /**
     * Refers to the same list passed in, which MainAdapter fills for one row.
     */
    private List<MainDataModel.DataBean.AdviceBean.NeeddoarrBean.ListsBean> list;

    public MainItemAdapter(List<MainDataModel.DataBean.AdviceBean.NeeddoarrBean.ListsBean> data) {
        super(R.layout.item_feel, data);
        this.list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MainDataModel.DataBean.AdviceBean.NeeddoarrBean.ListsBean item) {
        Glide.with(mContext).load(item.getIcon()).into((ImageView) helper.getView(R.id.main_item_pic));
        helper.setText(R.id.main_item_title, item.getSport());
    }
}
