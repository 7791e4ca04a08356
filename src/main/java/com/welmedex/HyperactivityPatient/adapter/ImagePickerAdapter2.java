/*
 * Shows picked images in a RecyclerView and appends one placeholder tile after them while fewer
 * than the maximum are picked. setImages copies the caller's list, decides whether to add the
 * placeholder and refreshes the view, and getImages hands back only the real picks. Each holder
 * binds either a real image loaded with Glide or the placeholder, and reports taps to the
 * registered listener, with position -1 standing for the placeholder.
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

public class ImagePickerAdapter2 extends RecyclerView.Adapter<ImagePickerAdapter2.SelectedPicViewHolder> {
    private int maxImgCount;                               //允许选择图片最大数
    private Context mContext;                              //上下文
    private LayoutInflater mInflater;                      //视图容器，用于加载View
    private List<ImageItem> mData;                         //图片集合

    /**
     * True exactly when the last entry of mData is the empty placeholder item; getImages and bind
     * both rely on it.
     */
    private boolean isAdded;                               //是否额外添加了最后一个图片
    /**
     * Drawable resource id shown on the placeholder tile; -1 means none is set.
     */
    private int lastPhoto = -1;

    public ImagePickerAdapter2(Context mContext, List<ImageItem> data, int maxImgCount, int lastPhoto) {
        this.mContext = mContext;
        this.maxImgCount = maxImgCount;
        this.mInflater = LayoutInflater.from(mContext);
        this.lastPhoto = lastPhoto;
        setImages(data);
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnRecyclerViewItemClickListener listener;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 设置数据集
     *
     * @param data
     */
    public void setImages(List<ImageItem> data) {
        this.mData = new ArrayList<>(data);
        // getItemCount here already counts the copied images. With maxImgCount 9, nine images get
        // no placeholder, while eight images get one, making nine entries.
        if (getItemCount() < maxImgCount) {
            mData.add(new ImageItem());
            isAdded = true;
        } else {
            isAdded = false;
        }

        notifyDataSetChanged();
    }

    /**
     * 获取数据集
     */
    public List<ImageItem> getImages() {
        //由于图片未选满时，最后一张显示添加图片，因此这个方法返回真正的已选图片
        if (isAdded) return new ArrayList<>(mData.subList(0, mData.size() - 1));
        else return mData;
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.medicine_upload_image2, parent, false));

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
        private int clickPosition;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
        }

        public void bind(int position) {
            itemView.setOnClickListener(this);

            ImageItem item = mData.get(position);
            // Only the trailing entry is the placeholder, and only while isAdded is set. With
            // three picks plus the placeholder, position 3 reports -1 and positions 0 to 2 report
            // themselves.
            if (isAdded && position == getItemCount() - 1) {
                if (lastPhoto != -1)
                    iv_img.setImageResource(lastPhoto);
                clickPosition = -1;
            } else {
                Glide.with(mContext).load(item.path).into(iv_img);
                clickPosition = position;
            }
        }

        @Override
        public void onClick(View v) {
            // A listener set after binding is still used, because it is read at tap time.
            if (listener != null) {
                listener.onItemClick(v, clickPosition);
            }
        }
    }
}
