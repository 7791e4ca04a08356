/*
 * Lists medicines with one highlighted row. The highlight is kept in each MedicineAllModel's
 * select flag, and lastSelectPos records which row was last marked. onBindViewHolder paints a row
 * from its flag. A click clears the old row's flag and redraws that row, then sets the clicked
 * model's flag, paints its row at once and passes the position, name and chemical id to the
 * listener. All of this happens only when a listener is set.
 */
package com.welmedex.HyperactivityPatient.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.model.MedicineAllModel;

import java.util.List;

public class MedicineAllItemAdapter extends RecyclerView.Adapter {
    private List<MedicineAllModel> medicineModels;
    private OnItemClickListener onItemClickListener;
    /**
     * Starts at 0, so the first click clears row 0's flag whatever it held. It must stay a valid
     * index into the list, or medicineModels.get throws on the next click.
     */
    private int lastSelectPos = 0;

    public MedicineAllItemAdapter(List<MedicineAllModel> medicineModels) {
        this.medicineModels = medicineModels;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medicine_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        MedicineAllModel medicineModel = medicineModels.get(position);
        String name = medicineModel.getName();
        // An empty name clears the text view.
        viewHolder.tvMedicineName.setText(TextUtils.isEmpty(name) ? "" : name);
        // Selected rows get a white background and a visible left image. Others get a grey
        // background with the image removed from layout.
        if (medicineModel.isSelect()) {
            viewHolder.imgLeft.setVisibility(View.VISIBLE);
            viewHolder.consItemBase.setBackgroundColor(Color.WHITE);
        } else {
            viewHolder.imgLeft.setVisibility(View.GONE);
            viewHolder.consItemBase.setBackgroundColor(Color.parseColor("#F2F2F2"));
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a click changes nothing, not even the highlight.
                if (onItemClickListener != null) {
                    if (lastSelectPos >= 0) {
                        MedicineAllModel medicineAllModel = medicineModels.get(lastSelectPos);
                        medicineAllModel.setSelect(false);
                        // Example: row 0 marked, click on row 3. Row 0's flag becomes false and
                        // only that row is redrawn grey. lastSelectPos becomes 3 and row 3 is
                        // flagged and painted white. Clicking the marked row clears and then
                        // resets its own flag.
                        notifyItemChanged(lastSelectPos);
                    }
                    lastSelectPos = position;
                    medicineModel.setSelect(true);
                    // The clicked row is painted directly rather than notified, so the highlight
                    // appears before any rebind.
                    viewHolder.imgLeft.setVisibility(View.VISIBLE);
                    viewHolder.consItemBase.setBackgroundColor(Color.WHITE);
                    onItemClickListener.onItemClick(v, position, medicineModel.getName(), medicineModel.getChemicalid());
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        if (medicineModels == null) {
            return 0;
        } else {
            return medicineModels.size();
        }

    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_left)
        ImageView imgLeft;
        @BindView(R.id.tv_medicine_name)
        TextView tvMedicineName;
        @BindView(R.id.cons_item_base)
        ConstraintLayout consItemBase;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives the clicked row's position plus the model's name and chemical id as read at
         * click time.
         */
        void onItemClick(View view, int position, String name, String chemicalid);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
