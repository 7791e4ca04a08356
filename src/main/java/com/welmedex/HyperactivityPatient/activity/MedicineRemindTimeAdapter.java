/*
 * Shows one row per reminder, with its title and time, and tracks edits to those times. On
 * construction it copies each entry's param-to-value pair into two maps. setTime updates the list
 * item, the row and only the editable map, so comparing the two maps tells the activity whether
 * anything changed. Row taps are forwarded with their position to the listener that the activity
 * sets.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.api.OnItemClickListener;
import com.welmedex.HyperactivityPatient.model.MedicineSettingInfoModel;
import com.welmedex.HyperactivityPatient.utils.CommentUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MedicineRemindTimeAdapter extends RecyclerView.Adapter {
    /**
     * Current param-to-time values; the activity passes this map to the save request.
     */
    public Map<String, String> dataMap = new HashMap<>();
    /**
     * Values as loaded; nothing writes to this map after selectData, so it is the baseline for
     * shouldCommit.
     */
    private Map<String, String> originMap = new HashMap<>();
    private List<MedicineSettingInfoModel> dataList;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    public MedicineRemindTimeAdapter(List<MedicineSettingInfoModel> lists, Context context) {
        this.dataList = lists;
        this.inflater = LayoutInflater.from(context);
        // Both maps are filled from the same list here, so they start equal and shouldCommit
        // starts false.
        selectData();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Writes the new time into the model so that a rebind and the next picker open both show it,
     * refreshes that row, then records the time in dataMap under the item's param.
     */
    public void setTime(String result, int position) {
        dataList.get(position).value = result;
        notifyItemChanged(position);
        dataMap.put(dataList.get(position).param, result);
    }

    /**
     * 判断时间是否修改过
     */
    public boolean shouldCommit() {
        // Map equality compares entries, so restoring a time undoes the change. For example,
        // originMap {m1: "08:00"} against dataMap {m1: "09:00"} gives true, and setting "08:00"
        // again gives false.
        return !originMap.equals(dataMap);
    }

    private void selectData() {
        // When CommentUtil.isEmpty reports the list as empty, both maps stay empty.
        if (CommentUtil.isEmpty(dataList)) {
            return;
        }
        for (MedicineSettingInfoModel model : dataList) {
            // Entries that share a param collapse to the last value in both maps.
            dataMap.put(model.param, model.value);
            originMap.put(model.param, model.value);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_medicine_remind_time, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder holder1 = (ViewHolder) holder;
        MedicineSettingInfoModel model = dataList.get(position);
        String tittle = TextUtils.isEmpty(model.title) ? "" : model.title;
        holder1.tvName.setText(tittle);
        // An empty value leaves the text blank, so the small hint set in ViewHolder shows instead.
        String time = TextUtils.isEmpty(model.value) ? "" : model.value;
        holder1.tvTime.setText(time);
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Passes the position bound for this row to the listener.
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A list reported empty, including null, yields zero rows instead of calling size().
        return CommentUtil.isEmpty(dataList) ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_name)
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The hint "请选择" is sized to 12 dp over its full length; the true flag means the size
            // is in dip units.
            SpannableString spannableString = new SpannableString("请选择");
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(12, true);
            spannableString.setSpan(absoluteSizeSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTime.setHint(new SpannedString(spannableString));
        }
    }
}
