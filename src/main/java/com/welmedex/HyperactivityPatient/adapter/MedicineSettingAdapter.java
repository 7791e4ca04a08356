/*
 * Lists medicine settings. Each row shows a brand name, an on/off switch set from the model's
 * status, and one tag per time entry in a flow layout. onBindViewHolder wires the row click and
 * hands the model to ViewHolder.bindData. bindData fills the views and resizes the flow layout
 * through a TagTextViewPool shared by all rows, so tags removed from one row can reappear in
 * another. Switch changes are reported with the position and model stored by the last bindData
 * call.
 */
package com.welmedex.HyperactivityPatient.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pools;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.internal.FlowLayout;
import com.kyleduo.switchbutton.SwitchButton;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.api.OnItemClickListener;
import com.welmedex.HyperactivityPatient.model.MedicineSettingModel;
import com.welmedex.HyperactivityPatient.utils.CommentUtil;

import java.util.List;

public class MedicineSettingAdapter extends RecyclerView.Adapter {
    private List<MedicineSettingModel> dataList;
    private LayoutInflater inflater;
    private Context context;
    private OnItemClickListener onItemClickListener;
    private OnSwitchCheckChangeListener onSwitchCheckChangeListener;
    /**
     * One pool per adapter, shared by every row this adapter binds.
     */
    private TagTextViewPool pool;

    public MedicineSettingAdapter(Context context, List<MedicineSettingModel> dataList) {
        this.context = context;
        this.dataList = dataList;
        pool = new TagTextViewPool(context);
        inflater = LayoutInflater.from(context);
    }

    public void setDataList(List<MedicineSettingModel> dataList) {
        this.dataList = dataList;
        // Redraws all rows, which also recomputes which row is last and so hides its divider.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void refreshData(int position) {
        // Rebinds a single row, for example after a caller edits that row's model.
        notifyItemChanged(position);
    }

    public void setOnSwitchCheckChangeListener(OnSwitchCheckChangeListener onSwitchCheckChangeListener) {
        this.onSwitchCheckChangeListener = onSwitchCheckChangeListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = inflater.inflate(R.layout.item_medicine_setting, parent, false);
        ViewHolder viewHolder = new ViewHolder(contentView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        MedicineSettingModel medicineSettingModel = dataList.get(position);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }

            }
        });
        // Row state is filled by the holder itself so onCheckedChanged can later read the same
        // model and position.
        viewHolder.bindData(medicineSettingModel, position, pool);
    }

    @Override
    public int getItemCount() {
        return CommentUtil.isEmpty(dataList) ? 0 : dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {
        @BindView(R.id.tv_medicine_name)
        TextView tvMedicineName;
        @BindView(R.id.switch_button_medicine)
        SwitchButton switchButtonMedicine;
        @BindView(R.id.tv_days)
        TextView tvDays;
        @BindView(R.id.flowlayout)
        FlowLayout flowlayout;
        @BindView(R.id.line)
        View line;
        private MedicineSettingModel medicineSettingModel;
        private int position;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Call order matters here. The switch listener is removed before setChecked and restored
         * afterwards, so applying the model's status does not report a change to
         * onSwitchCheckChangeListener.
         */
        public void bindData(final MedicineSettingModel medicineSettingModel, final int position, TagTextViewPool pool) {
            // Stored here because onCheckedChanged reads them.
            this.medicineSettingModel = medicineSettingModel;
            this.position = position;
            String name = TextUtils.isEmpty(medicineSettingModel.brandname) ? "" : medicineSettingModel.brandname;
            tvMedicineName.setText(name);
            // the divider is hidden only under the last item
            if (this.position == dataList.size() - 1) {
                line.setVisibility(View.INVISIBLE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
            // Without this detach, a recycled row would report the old listener's switch change
            // for the model just being bound.
            switchButtonMedicine.setOnCheckedChangeListener(null);
            // Status "0" turns the switch on and "1" turns it off. Any other value leaves it as it
            // was, which on a reused row is the previous item's state. A null status throws
            // NullPointerException in a string switch.
            switch (medicineSettingModel.status) {
                case "0":
                    switchButtonMedicine.setChecked(true);
                    break;
                case "1":
                    switchButtonMedicine.setChecked(false);
                    break;
            }
            switchButtonMedicine.setOnCheckedChangeListener(this);
            // The resize runs first so the loop below finds exactly time.size() children.
            setTimeData(flowlayout, medicineSettingModel.time.size(), pool);
            for (int i = 0; i < medicineSettingModel.time.size(); i++) {
                // The cast relies on every child of the flow layout being a tag TextView added by
                // setTimeData.
                TextView textView = (TextView) flowlayout.getChildAt(i);
                textView.setText(medicineSettingModel.time.get(i));
            }
        }

        // grows or shrinks the flow layout to exactly count tag views, reusing them through the pool
        private void setTimeData(FlowLayout flowLayout, int count, TagTextViewPool pool) {
            // Example: 5 tags and count 2 removes the last three from the end, returning each to
            // the pool. 1 tag and count 3 obtains two. Equal counts run neither loop.
            if (flowLayout.getChildCount() > count) {
                while (flowLayout.getChildCount() > count) {
                    TextView tagView = (TextView) flowLayout.getChildAt(flowLayout.getChildCount() - 1);
                    flowLayout.removeViewAt(flowLayout.getChildCount() - 1);
                    // The tag is detached before being pooled, so it has no parent when obtained
                    // again.
                    pool.recycle(tagView);
                }
            } else {
                while (flowLayout.getChildCount() < count) {
                    TextView tv = pool.obtain(flowLayout);
                    flowLayout.addView(tv);
                }
            }
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (onSwitchCheckChangeListener != null) {
                onSwitchCheckChangeListener.onChecked(isChecked, position, medicineSettingModel);
            }
        }
    }

    public interface OnSwitchCheckChangeListener {
        void onChecked(boolean isCheck, int position, MedicineSettingModel medicineSettingModel);
    }

    /**
     * Keeps up to 30 spare tag TextViews. obtain reuses a spare or inflates item_flow_text2 with
     * the parent only for layout parameters, leaving it unattached so the caller can add it.
     */
    private class TagTextViewPool {
        private Pools.Pool<TextView> pool;
        private Context context;

        public TagTextViewPool(Context context) {
            this.pool = new Pools.SimplePool<>(30);
            this.context = context;
        }

        public TextView obtain(@Nullable ViewGroup parent) {
            // acquire returns null when the pool holds no spare view.
            TextView instance = pool.acquire();
            return (instance != null)
                    ? instance
                    : (TextView) LayoutInflater.from(context).inflate(R.layout.item_flow_text2, parent, false);
        }

        public void recycle(TextView instance) {
            // Detaching here matters because adding a view that still has a parent to another flow
            // layout throws IllegalStateException.
            if (instance.getParent() instanceof ViewGroup) {
                ((ViewGroup) instance.getParent()).removeView(instance);
            }
            // SimplePool.release throws if this instance is already pooled, and drops it by
            // returning false once 30 spares are held.
            pool.release(instance);
        }
    }
}
