/*
 * Lists BarChartScoreModel entries as rows of a title and a score in the item_sleep_chart_score
 * layout. Each bind copies both strings from the model, clearing the text when one is empty so a
 * recycled row shows no stale value, and toggles a divider by position.
 */
package com.welmedex.HyperactivityPatient.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.model.BarChartScoreModel;
import com.welmedex.HyperactivityPatient.utils.CommentUtil;

import java.util.List;

public class SleepChartScoreAdapter extends RecyclerView.Adapter<SleepChartScoreAdapter.MyViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<BarChartScoreModel> dataList;

    public SleepChartScoreAdapter(List<BarChartScoreModel> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_sleep_chart_score, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        BarChartScoreModel scoreModel = dataList.get(position);
        // An empty title or score clears the view's existing text.
        if (!TextUtils.isEmpty(scoreModel.title)) {
            holder.tvStandard.setText(scoreModel.title);
        } else {
            holder.tvStandard.setText("");
        }
        if (!TextUtils.isEmpty(scoreModel.score)) {
            holder.tvScore.setText(scoreModel.score);
        } else {
            holder.tvScore.setText("");
        }
        // Position 0 gives 1, which is odd, so the divider shows; position 1 gives 2 and hides it,
        // so the divider alternates, starting visible on the first row.
        if ((position + 1) % 2 == 0) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // When CommentUtil.isEmpty reports the list empty the count is 0 and size is not called.
        return CommentUtil.isEmpty(dataList) ? 0 : dataList.size();
    }

    /**
     * Finds the four views once per holder, so binding does no lookups; tvStandard holds the title
     * and tvScore the score.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imgOval;
        TextView tvStandard;
        TextView tvScore;
        View divider;

        public MyViewHolder(View itemView) {
            super(itemView);
            imgOval = itemView.findViewById(R.id.img_oval);
            tvStandard = itemView.findViewById(R.id.tv_standard);
            tvScore = itemView.findViewById(R.id.tv_score);
            divider = itemView.findViewById(R.id.divider);
        }
    }

}
