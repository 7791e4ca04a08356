/*
 * Lists doctors as cards, drawing each one through HospitalizeDoctorItemViewHolder.bindData. A tap
 * reports the row's position and that doctor's id. One click listener is attached per holder when
 * it is created, so the row is looked up at click time instead of being fixed at bind.
 */
package com.welmedex.HyperactivityPatient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.model.DoctorInfoModel;
import com.welmedex.HyperactivityPatient.utils.CommentUtil;
import com.welmedex.HyperactivityPatient.viewholder.HospitalizeDoctorItemViewHolder;

import java.util.List;

/**
 * Doctor cards of a search result, drawn like the online doctor list. A tap reports the card's
 * position and doctor id.
 */
public class DoctorAskListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<DoctorInfoModel> dataList;
    /**
     * Optional; taps are dropped while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public DoctorAskListAdapter(Context context, List<DoctorInfoModel> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.hospitalize_item_doctor_ask_list, parent, false);
        final HospitalizeDoctorItemViewHolder viewHolder = new HospitalizeDoctorItemViewHolder(view);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time; NO_POSITION while the row is being laid out.
                int position = viewHolder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && onItemClickListener != null) {
                    // dataList is read at tap time, so the id matches the list as it is then. For
                    // example, a tap on the third card gives position 2 and the doctorid of
                    // element 2.
                    onItemClickListener.onItemClick(v, position, dataList.get(position).getDoctorid());
                }
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HospitalizeDoctorItemViewHolder) holder).bindData(context, dataList.get(position));
    }

    @Override
    public int getItemCount() {
        // Returns 0 whenever CommentUtil.isEmpty reports the list empty, so size() is not reached
        // in that case.
        return CommentUtil.isEmpty(dataList) ? 0 : dataList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, String doctorId);
    }
}
