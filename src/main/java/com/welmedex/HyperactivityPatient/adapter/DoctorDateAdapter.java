/*
 * Binds one schedule cell per DoctorDateModelTwo: its text, an optional text size and colour, and
 * the mark that shows when the cell is current. Each holder records the layout's text size and
 * colours when it is created. Binding restores these for cells that have none of their own, so a
 * recycled holder does not keep a previous cell's style.
 */
package com.welmedex.HyperactivityPatient.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.model.DoctorDateModelTwo;
import com.welmedex.HyperactivityPatient.utils.CommentUtil;

import java.util.List;

/**
 * Cells of the doctor's weekly schedule grid. A label cell shows its text in its own size and
 * colour; a slot cell shows the mark only when the doctor works then (current).
 */
public class DoctorDateAdapter extends RecyclerView.Adapter<DoctorDateAdapter.ViewHolder> {
    private Context context;
    private List<DoctorDateModelTwo> dataList;

    public DoctorDateAdapter(Context context, List<DoctorDateModelTwo> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_doctor_date, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DoctorDateModelTwo model = dataList.get(position);
        holder.tvText.setText(model.getText() == null ? "" : model.getText());
        // Cells without a size or colour (slots and the corner) keep the layout's defaults.
        if (model.getTextSize() > 0) holder.tvText.setTextSize(model.getTextSize());
        else holder.tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultTextSize);
        // A colour of 0 counts as unset, so fully transparent black cannot be chosen through the
        // model.
        if (model.getTextColor() != 0) holder.tvText.setTextColor(model.getTextColor());
        else holder.tvText.setTextColor(holder.defaultTextColors);
        // INVISIBLE keeps the mark's space, so cells line up whether or not they are current.
        holder.viewCurrent.setVisibility(model.isCurrent() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return CommentUtil.isEmpty(dataList) ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvText;
        View viewCurrent;
        float defaultTextSize;
        ColorStateList defaultTextColors;

        ViewHolder(View view) {
            super(view);
            tvText = view.findViewById(R.id.tv_date_text);
            // Read before any bind has changed the view, so these are the layout's own values.
            defaultTextSize = tvText.getTextSize();
            defaultTextColors = tvText.getTextColors();
            viewCurrent = view.findViewById(R.id.view_date_current);
        }
    }
}
