/*
 * Lists doctors, and each row shows a name, a professional title, a hospital and an avatar loaded
 * with Glide. Rows report taps by position to an optional listener set through
 * setOnItemClickListener. Missing text values are shown as empty strings and a missing picture
 * clears the avatar, so recycled holders do not keep a previous doctor's data.
 */
package com.welmedex.HyperactivityPatient.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.model.DoctorInfoModel;
import com.welmedex.HyperactivityPatient.utils.CommentUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MedicalRecordDoctorAdapter extends RecyclerView.Adapter{
    private List<DoctorInfoModel> dataList;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Optional; while it is null, row taps are ignored.
     */
    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(MedicalRecordDoctorAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }



    public MedicalRecordDoctorAdapter(Context context, List<DoctorInfoModel> dataList) {
        this.dataList = dataList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_medical_record_doctor, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        final DoctorInfoModel model = dataList.get(position);
        // A new click handler is set on every bind. It carries the position this holder was bound
        // at, and the listener receives that position on a tap.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener!=null){
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        // A null or empty name becomes an empty string, so a reused row's old name is overwritten.
        String name = TextUtils.isEmpty(model.getName())?"":model.getName();
        viewHolder.tvName.setText(name);

        //医生头像
        if (!TextUtils.isEmpty(model.getPic())){
            // Without a picture URL the avatar view is cleared below.
            Glide.with(context).load(model.getPic()).into(viewHolder.circleImageView);
        } else {
            // Clearing through Glide cancels any load still pending for this view from an earlier
            // bind, so that load cannot fill the avatar after the drawable is removed.
            Glide.with(context).clear(viewHolder.circleImageView);
            viewHolder.circleImageView.setImageDrawable(null);
        }

        String postitle = TextUtils.isEmpty(model.getPostitle())?"":model.getPostitle();
        viewHolder.tvPostitle.setText(postitle);

        String hospital = TextUtils.isEmpty(model.getHospital())?"":model.getHospital();
        viewHolder.tvHospital.setText(hospital);
    }

    @Override
    public int getItemCount() {
        // Zero rows whenever CommentUtil.isEmpty reports the list empty; otherwise one row per
        // doctor.
        return CommentUtil.isEmpty(dataList)?0:dataList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_postitle)
        TextView tvPostitle;
        @BindView(R.id.tv_hospital)
        TextView tvHospital;
        @BindView(R.id.circle_imageview)
        CircleImageView circleImageView;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Receives the adapter position of the tapped row, as captured at bind time.
     */
    public interface onItemClickListener{
        void onItemClick(int position);
    }
}
