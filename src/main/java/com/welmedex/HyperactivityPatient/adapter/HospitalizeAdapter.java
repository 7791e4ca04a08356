/*
 * Lists doctors as rows between the header and footer views of HeaderFooterAdapter, all using one
 * item layout. Its item view type is that layout's resource id. The base class maps that id to a
 * positive type and back, so onCreateNormalViewHolder receives the layout id and inflates it
 * directly. A row click reports the doctor's id to the listener.
 */
package com.welmedex.HyperactivityPatient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.model.DoctorInfoModel;
import com.welmedex.HyperactivityPatient.viewholder.HospitalizeDoctorItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HospitalizeAdapter extends HeaderFooterAdapter {

    private Context context;
    private OnItemClickListener onItemClickListener;
    private List<DoctorInfoModel> doctorInfoModels = new ArrayList<>();

    public HospitalizeAdapter(Context context) {
        this.context = context;

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void addDoctors(List<DoctorInfoModel> data){
        int oldSize = doctorInfoModels.size();
        doctorInfoModels.addAll(data);
        // New rows start after the headers and the existing doctors. With 1 header and 10 doctors,
        // adding 5 inserts positions 11 to 15.
        notifyItemRangeInserted(oldSize + headerViews.size(), data.size());
    }

    public void setDoctors(List<DoctorInfoModel> data) {
        int oldSize = doctorInfoModels.size();
        doctorInfoModels.clear();
        doctorInfoModels.addAll(data);
        // Old rows are reported removed, and the new ones inserted, at the same header offset.
        // With 1 header, 4 old and 6 new doctors, this gives remove(1, 4) and then insert(1, 6).
        notifyItemRangeRemoved(headerViews.size(), oldSize);
        notifyItemRangeInserted(headerViews.size(), data.size());
    }

    @Override
    protected int getNormalItemCount() {
        return doctorInfoModels.size();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        HospitalizeDoctorItemViewHolder viewHolder = new HospitalizeDoctorItemViewHolder(view);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time. During a pending layout change it is
                // NO_POSITION and the click is skipped. Subtracting the header count gives the
                // index into doctorInfoModels.
                int position = viewHolder.getAdapterPosition();
                if(position != RecyclerView.NO_POSITION && onItemClickListener != null){
                    int realPosition = position - headerViews.size();
                    DoctorInfoModel doctorInfoModel = doctorInfoModels.get(realPosition);
                    onItemClickListener.onClickDoctor(doctorInfoModel.getDoctorid());
                }
            }
        });
        return viewHolder;
    }

    @Override
    protected void onBindNormalViewHolder(RecyclerView.ViewHolder holder, int position) {
        DoctorInfoModel doctorInfoModel = doctorInfoModels.get(position);
        HospitalizeDoctorItemViewHolder viewHolder = (HospitalizeDoctorItemViewHolder) holder;
        viewHolder.bindData(context, doctorInfoModel);
    }

    @Override
    protected int getNormalItemViewType(int position) {
        return R.layout.hospitalize_item_doctor_ask_list;
    }

    public interface OnItemClickListener{
        void onClickDoctor(String doctorId);
    }

}
