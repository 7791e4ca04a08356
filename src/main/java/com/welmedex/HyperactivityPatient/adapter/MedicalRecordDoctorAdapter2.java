/*
 * Shows doctors as rows with a name, a round avatar and a selection mark, and tracks one chosen
 * row. onCreateViewHolder inflates a row into a BindDoctorHolder, whose fields ButterKnife fills.
 * onBindViewHolder copies the DoctorInfoModel at that position into it and sets the row's click
 * handler. A click stores the position in selectindex, redraws every row so only that row shows
 * its mark, then reports the position to the optional listener.
 */
package com.welmedex.HyperactivityPatient.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.model.DoctorInfoModel;
import com.welmedex.HyperactivityPatient.utils.CommentUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MedicalRecordDoctorAdapter2 extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private List<DoctorInfoModel> dataList;
    /**
     * -1 means no row is chosen yet; any row position compares unequal to it, so every mark starts
     * hidden.
     */
    private int selectindex = -1;
    private Context context;
    private onItemClickListener onItemClickListener;


    /**
     * Stays -1 until the user clicks a row.
     */
    public int getSelectindex() {
        return selectindex;
    }

    public void setOnItemClickListener(MedicalRecordDoctorAdapter2.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MedicalRecordDoctorAdapter2(Context context, List<DoctorInfoModel> dataList) {
        this.dataList = dataList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = inflater.inflate(R.layout.item_mainbinddoctor, parent, false);
        BindDoctorHolder binddoctorHolder = new BindDoctorHolder(contentView);
        return binddoctorHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BindDoctorHolder binddoctorHolder = (BindDoctorHolder) holder;
        DoctorInfoModel doctorInfoModel = dataList.get(position);
        // The handler keeps the position passed to this bind call, and each bind replaces the
        // previous handler.
        binddoctorHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 更新选择状态
                selectindex = position;
                // All rows are redrawn so the row that was chosen before hides its mark. Redrawing
                // only the clicked row would leave two marks visible.
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        // A null or empty name is shown as an empty string.
        String name = TextUtils.isEmpty(doctorInfoModel.getName()) ? "" : doctorInfoModel.getName();
        binddoctorHolder.binddoctor_name.setText(name);
        if (!TextUtils.isEmpty(doctorInfoModel.getPic())) {
            // The avatar is loaded only when the view's tag is unset or differs from the picture
            // string.
            if (binddoctorHolder.binddoctor_circle_imageview.getTag() == null || !binddoctorHolder.binddoctor_circle_imageview.getTag().equals(doctorInfoModel.getPic()))
                Glide.with(context).load(doctorInfoModel.getPic()).into(binddoctorHolder.binddoctor_circle_imageview);
        } else {
            // With no picture, the pending Glide request for this view is cleared first. Then the
            // drawable is emptied, so a reused row cannot keep or later receive another doctor's
            // image.
            Glide.with(context).clear(binddoctorHolder.binddoctor_circle_imageview);
            binddoctorHolder.binddoctor_circle_imageview.setImageDrawable(null);
        }
        // Example: after a click on row 2, selectindex is 2. Row 2 shows the mark, and rows 0, 1
        // and 3 hide it. INVISIBLE keeps the mark's space, so the name does not shift.
        if (position == selectindex) {
            binddoctorHolder.binddoctor_select.setVisibility(View.VISIBLE);
        } else {
            binddoctorHolder.binddoctor_select.setVisibility(View.INVISIBLE);

        }
    }

    @Override
    public int getItemCount() {
        // Zero rows when CommentUtil.isEmpty reports the list as empty, otherwise its size.
        return CommentUtil.isEmpty(dataList) ? 0 : dataList.size();
    }

    /**
     * ButterKnife.bind in the constructor fills the three annotated views from the inflated row.
     */
    static class BindDoctorHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.binddoctor_circle_imageview)
        CircleImageView binddoctor_circle_imageview;
        @BindView(R.id.binddoctor_name)
        TextView binddoctor_name;
        @BindView(R.id.binddoctor_select)
        ImageView binddoctor_select;


        BindDoctorHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called after selectindex and the redraw are already updated, with the clicked adapter
     * position.
     */
    public interface onItemClickListener {
        void onItemClick(int position);
    }
}
