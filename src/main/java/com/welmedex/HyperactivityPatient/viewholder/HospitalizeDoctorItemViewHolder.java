/*
 * Holds the four views of a doctor row, looked up once when the holder is created, and fills them
 * from a DoctorInfoModel on each bind.
 */
package com.welmedex.HyperactivityPatient.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.model.DoctorInfoModel;

/**
 * One doctor row of the hospitalize list (hospitalize_item_doctor_ask_list): head picture, name,
 * title and hospital.
 */
public class HospitalizeDoctorItemViewHolder extends RecyclerView.ViewHolder {

    private final ImageView imgDoctorHead;
    private final TextView tvDoctorName;
    private final TextView tvDoctorTitle;
    private final TextView tvDoctorHospital;

    public HospitalizeDoctorItemViewHolder(View itemView) {
        super(itemView);
        imgDoctorHead = (ImageView) itemView.findViewById(R.id.img_doctor_head);
        tvDoctorName = (TextView) itemView.findViewById(R.id.tv_doctor_name);
        tvDoctorTitle = (TextView) itemView.findViewById(R.id.tv_doctor_title);
        tvDoctorHospital = (TextView) itemView.findViewById(R.id.tv_doctor_hospital);
    }

    /**
     * Every view is set on each bind, so a recycled row does not keep the previous doctor's text
     * or picture.
     */
    public void bindData(Context context, DoctorInfoModel doctorInfoModel) {
        tvDoctorName.setText(doctorInfoModel.getName());
        tvDoctorTitle.setText(doctorInfoModel.getPostitle());
        tvDoctorHospital.setText(doctorInfoModel.getHospital());
        // Glide loads the picture into the head view and shows the default doctor icon if the load
        // fails.
        Glide.with(context).load(doctorInfoModel.getPic()).error(R.drawable.doctor_icon).into(imgDoctorHead);
    }
}
