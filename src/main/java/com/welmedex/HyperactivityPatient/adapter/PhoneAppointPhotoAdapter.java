/*
 * Shows one image per URL in urls, loading each one with Glide into the holder's ImageView. Taps
 * are reported to an optional listener with the row's position. The listener field is read at tap
 * time, so it can be set or replaced after the list is shown.
 */
package com.welmedex.HyperactivityPatient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.utils.CommentUtil;

import java.util.List;

/**
 * Photos attached to a consultation order, loaded from their URLs. A tap reports the photo's
 * position.
 */
public class PhoneAppointPhotoAdapter extends RecyclerView.Adapter<PhoneAppointPhotoAdapter.PhotoViewHolder> {
    private Context context;
    private List<String> urls;
    /**
     * May stay null; taps are then ignored.
     */
    private OnRecyclerViewItemClickListener listener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public PhoneAppointPhotoAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoViewHolder(LayoutInflater.from(context).inflate(R.layout.medicine_upload_image, parent, false));
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, final int position) {
        // Each bind starts a new load into the reused ImageView; Glide replaces a load still
        // pending on the same view, so a recycled row does not receive the previous photo.
        Glide.with(context).load(urls.get(position)).into(holder.iv_img);
        // A new listener is set on every bind and captures the position this row was bound at.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 whenever CommentUtil.isEmpty reports the list empty, so urls.size() is not
        // reached in that case.
        return CommentUtil.isEmpty(urls) ? 0 : urls.size();
    }

    class PhotoViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_img;

        PhotoViewHolder(View view) {
            super(view);
            iv_img = view.findViewById(R.id.iv_img);
        }
    }
}
