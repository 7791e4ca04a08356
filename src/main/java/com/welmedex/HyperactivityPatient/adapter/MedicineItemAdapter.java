/*
 * Shows medicine names and reports a tapped row with its brand id and name. Every row gets the
 * same adapter-wide click listener when it is created. onBindViewHolder writes the row's position
 * into the view tag, and onClick reads the tag back to find the model. setMedicineModels swaps in
 * a new list and redraws all rows.
 */
package com.welmedex.HyperactivityPatient.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.model.MedicineModel;

import java.util.List;

public class MedicineItemAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private List<MedicineModel> medicineModels;
    private MedicineItemAdapter.OnItemClickListener onItemClickListener;

    public MedicineItemAdapter(List<MedicineModel> medicineModels) {
        this.medicineModels = medicineModels;
    }

    public void setMedicineModels(List<MedicineModel> medicineModels) {
        this.medicineModels = medicineModels;
        // Every row is redrawn because the new list may differ in size and order from the old one.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medicine_list_often, parent, false);
        // The adapter itself handles all row clicks and tells rows apart only through the tag set
        // in onBindViewHolder.
        view.setOnClickListener(this);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // The tag is rewritten on every bind because a recycled view moves to a new position. It
        // holds an Integer, which onClick unboxes.
        viewHolder.itemView.setTag(position);
        String name = medicineModels.get(position).getName();
        // An empty name clears the text view.
        viewHolder.tv_medicine_name.setText(TextUtils.isEmpty(name) ? "" : name);
    }

    @Override
    public int getItemCount() {
        if (medicineModels == null) {
            return 0;
        } else {
            return medicineModels.size();
        }

    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the same row view as the inherited itemView.
         */
        public View itemView;

        @BindView(R.id.tv_medicine_name)
        TextView tv_medicine_name;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, String brandid, String name);
    }

    public void setOnItemClickListener(MedicineItemAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        // The position is the one stored at the last bind of this view.
        int position = (int) v.getTag();
        // With no listener, the click is ignored.
        if (onItemClickListener != null) {
            MedicineModel medicineModel = medicineModels.get(position);
            String brandid = medicineModel.getBrandid();
            String name = medicineModel.getName();
            onItemClickListener.onItemClick(v, position, brandid, name);
        }
    }
}
