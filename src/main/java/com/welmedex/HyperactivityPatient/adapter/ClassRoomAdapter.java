package com.welmedex.HyperactivityPatient.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.model.ClassRoomModel;

import java.util.List;

/**
 * One lecture per row: its cover image and title. The caller's list is shown as is, so changes to
 * it appear after notifyDataSetChanged.
 */
public class ClassRoomAdapter extends BaseQuickAdapter<ClassRoomModel.DataBean, BaseViewHolder> {
    public ClassRoomAdapter(List<ClassRoomModel.DataBean> data) {
        super(R.layout.item_class_room, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassRoomModel.DataBean item) {
        helper.setText(R.id.class_room_title, item.getTitle());
        ImageView imageView = helper.getView(R.id.class_room_img);
        Glide.with(mContext)
                .load(item.getImgurl())
                .into(imageView);
    }
}
