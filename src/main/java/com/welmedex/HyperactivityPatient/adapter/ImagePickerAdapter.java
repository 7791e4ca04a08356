/*
 * Shows picked images in a RecyclerView, plus one extra add slot at the end while fewer than
 * maxImgCount are picked. setImages rebuilds the list and decides whether that slot exists, and
 * getImages strips it again. Each row reports its image index to the click listener, or -1 for the
 * add slot.
 */
package com.welmedex.HyperactivityPatient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.bean.ImageItem;
import com.welmedex.HyperactivityPatient.R;

import java.util.ArrayList;
import java.util.List;

/**
 * ================================================
 * 展示 使用自定义RecyclerView实现的图片选择器Adapter
 * ================================================
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<ImageItem> mData;
    private int maxImgCount;//允许选择图片最大数
    /**
     * Drawable resource shown in the add slot; -1 leaves that slot's image unset.
     */
    private int lastPhoto = -1;
    /**
     * True while mData ends with the empty ImageItem used as the add slot.
     */
    private boolean isAdded;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnRecyclerViewItemClickListener listener;

    public ImagePickerAdapter(Context mContext, ArrayList<ImageItem> data, int maxImgCount, int lastPhoto) {
        this.mContext = mContext;
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(mContext);
        this.lastPhoto = lastPhoto;
        setImages(data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public void setImages(List<ImageItem> data) {
        // The copy is measured before the slot is added. With maxImgCount 9, three images give
        // four rows, and nine images give nine rows with no slot. A null list throws here.
        mData = new ArrayList<>(data);
        if (getItemCount() < maxImgCount) {
            mData.add(new ImageItem());
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    /**
     * When all slots are filled, the adapter's own list is returned rather than a copy.
     */
    public List<ImageItem> getImages() {
        //由于图片未选满时，最后一张显示添加图片，因此这个方法返回真正的已选图片
        if (isAdded)
            return new ArrayList<>(mData.subList(0, mData.size() - 1));
        else
            return mData;
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.medicine_upload_image, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv_img;
        /**
         * Index sent to the listener: the row's position for an image, or -1 for the add slot.
         */
        private int clickPosition;

        public SelectedPicViewHolder(View view) {
            super(view);
            iv_img = view.findViewById(R.id.iv_img);
        }

        public void bind(int position) {
            // The holder itself is the click listener, so a click reports clickPosition as set by
            // the last bind.
            itemView.setOnClickListener(this);
            ImageItem item = mData.get(position);
            if (isAdded && position == getItemCount() - 1) {
                if (lastPhoto != -1) {
                    iv_img.setImageResource(lastPhoto);
                }
                clickPosition = -1;
            } else {
                Glide.with(mContext).load(item.path).into(iv_img);
                clickPosition = position;
            }
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(v, clickPosition);
            }
        }
    }
}
