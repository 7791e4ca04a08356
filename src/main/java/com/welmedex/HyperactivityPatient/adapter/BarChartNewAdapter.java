package com.welmedex.HyperactivityPatient.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.model.BarChartModel;

import java.util.List;

/**
 * One vertical bar per BarChartModel, labelled with its x value. A bar whose value equals maxValue
 * is bigBarHeight pixels tall and the others scale to it; for example with maxValue 8 and 320 px,
 * a value of 2 gives 80 px. A tapped bar becomes the selected one and is drawn in the dark colour.
 */
public class BarChartNewAdapter extends RecyclerView.Adapter<BarChartNewAdapter.ViewHolder> {
    private List<BarChartModel> data;
    private RecyclerView recyclerView;
    private Context context;
    private float maxValue;
    private int bigBarHeight;
    private BigBarHeightSource bigBarHeightSource;
    private onItemClickListener onItemClickListener;

    public BarChartNewAdapter(List<BarChartModel> data, RecyclerView recyclerView, Context context, float maxValue, int bigBarHeight, BigBarHeightSource bigBarHeightSource) {
        this.data = data;
        this.recyclerView = recyclerView;
        this.context = context;
        this.maxValue = maxValue;
        this.bigBarHeight = bigBarHeight;
        this.bigBarHeightSource = bigBarHeightSource;
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bar_chart, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        BarChartModel model = data.get(position);
        // The axis may have been measured after construction, so the source is asked again here;
        // a height of 0 or less falls back to the one given at construction.
        int fullHeight = bigBarHeightSource != null ? bigBarHeightSource.getBigBarHeight() : 0;
        if (fullHeight <= 0) fullHeight = bigBarHeight;
        float value = 0;
        try {
            value = TextUtils.isEmpty(model.data) ? 0 : Float.parseFloat(model.data);
        } catch (NumberFormatException e) {
            value = 0;
        }
        ViewGroup.LayoutParams params = holder.bar.getLayoutParams();
        params.height = maxValue > 0 ? (int) (value * fullHeight / maxValue) : 0;
        holder.bar.setLayoutParams(params);
        holder.bar.setBackgroundColor(model.isSelect ? Color.parseColor("#FF776BFF") : Color.parseColor("#FFC9C4FF"));
        holder.tvX.setText(model.x);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (BarChartModel m : data) {
                    m.isSelect = false;
                }
                data.get(position).isSelect = true;
                notifyDataSetChanged();
                recyclerView.smoothScrollToPosition(position);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View bar;
        TextView tvX;

        ViewHolder(View view) {
            super(view);
            bar = view.findViewById(R.id.bar_chart_bar);
            tvX = view.findViewById(R.id.bar_chart_x);
        }
    }

    /**
     * Gives the pixel height of a bar whose value equals maxValue, read when each bar is bound.
     */
    public interface BigBarHeightSource {
        int getBigBarHeight();
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }
}
