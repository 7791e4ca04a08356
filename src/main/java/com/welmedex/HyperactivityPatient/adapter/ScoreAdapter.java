/*
 * Shows each ScoreBean as a row of the score_item layout: its title in the text view and its icon
 * picture loaded by Glide into the image view.
 */
package com.welmedex.HyperactivityPatient.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.bean.ScoreBean;

import java.util.List;

public class ScoreAdapter extends BaseQuickAdapter<ScoreBean, BaseViewHolder> {
    public ScoreAdapter(List<ScoreBean> mData) {
        super(R.layout.score_item, mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreBean item) {
        helper.setText(R.id.score_item_tv, item.getTitle());
        ImageView imageView = helper.getView(R.id.score_item_iv);
        // Glide is tied to the adapter's context, and each bind starts a fresh load into the
        // recycled image view.
        Glide.with(mContext)
                .load(item.getIconPic())
                .into(imageView);
    }
}
