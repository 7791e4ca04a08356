/*
 * Keeps an editable list of medicine rows for a prescription form, each row backed by a
 * RecordMedicineInfo whose name, dose and frequency the user fills in. Binding fills a row from
 * its record, shows a placeholder label and an arrow icon where the dose or frequency is still
 * empty, and wires clicks to picker dialogs and to a delete action. The pickers offer fixed option
 * lists built once in the constructor and write the chosen string into both the record and the
 * row's text. The list starts with one blank row, and delete refuses to remove the last remaining
 * row.
 */
package com.welmedex.HyperactivityPatient.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.bean.RecordMedicineInfo;
import com.welmedex.HyperactivityPatient.utils.CommentUtil;

import java.util.ArrayList;
import java.util.List;

public class PrescribeAddMedicineAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Backing rows; the constructor adds one blank record and deleteItem will not remove the last
     * one.
     */
    private List<RecordMedicineInfo> dataList = new ArrayList<>();
    /**
     * Picker option lists filled once by initMedicineList; a picker's selected index maps directly
     * into the matching list.
     */
    private ArrayList<String> medicineRate = new ArrayList<>();
    private ArrayList<String> medicineCount = new ArrayList<>();
    /**
     * The most recent dialog of each picker, kept so that a still-open one can be dismissed before
     * a new one is built.
     */
    private OptionsPickerView rateOptions;
    private OptionsPickerView countOptions;

    public interface OnRateSelectListener {
        void onRateSelect(boolean select, int rate);
    }

    public PrescribeAddMedicineAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // Starting with one blank row gives the form an input from its first layout.
        dataList.add(new RecordMedicineInfo());
        initMedicineList();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view = inflater.inflate(R.layout.item_prescribe_add_medicine, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        System.out.println("--position:" + position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Every view is reset from the record, including empty values, because a recycled holder
        // still shows the previous row's content.
        final RecordMedicineInfo medicineBean = dataList.get(position);
        if (!TextUtils.isEmpty(medicineBean.medicalname)) {
            viewHolder.etName.setText(medicineBean.medicalname);
        } else {
            viewHolder.etName.setText("");
        }
        // An empty dose shows the placeholder with the chooser arrow on the right; a set dose
        // shows its value and removes the arrow. The frequency block below follows the same rule.
        if (TextUtils.isEmpty(medicineBean.medicaldose)) {
            viewHolder.tvMedicineCount.setText("剂量");
            Drawable rightDrawable = context.getResources().getDrawable(R.drawable.prescribe_choose_medicine);
            viewHolder.tvMedicineCount.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
        } else {
            viewHolder.tvMedicineCount.setText(medicineBean.medicaldose);
            viewHolder.tvMedicineCount.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        if (TextUtils.isEmpty(medicineBean.medicalrate)) {
            viewHolder.tvMedicineRate.setText("频次");
            Drawable rightDrawable = context.getResources().getDrawable(R.drawable.prescribe_choose_medicine);
            viewHolder.tvMedicineRate.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
        } else {
            viewHolder.tvMedicineRate.setText(medicineBean.medicalrate);
            viewHolder.tvMedicineRate.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        //选择频次
        viewHolder.rlMedicineFrequency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMedicineRateOptions(viewHolder.tvMedicineRate, position);
            }
        });
        //选择数量
        viewHolder.rlMedicineCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMedicineCountOptions(viewHolder.tvMedicineCount, position);
            }
        });
        //删除
        viewHolder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteItem(position);
            }
        });
        //输入名称监听
        if (viewHolder.nameWatcher != null) {
            viewHolder.etName.removeTextChangedListener(viewHolder.nameWatcher);
        }
        viewHolder.nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Uses the holder's current adapter position rather than the bound one, so the
                // typed name lands in the record this row shows now.
                dataList.get(holder.getAdapterPosition()).medicalname = editable.toString();
            }
        };
        viewHolder.etName.addTextChangedListener(viewHolder.nameWatcher);
    }

    /**
     * 选择医嘱频次
     */
    private void showMedicineRateOptions(TextView textView, int position) {
        // Dismissing a still-showing dialog before building a new one keeps at most one frequency
        // picker on screen.
        if (rateOptions != null && rateOptions.isShowing()) {
            rateOptions.dismiss();
        }
        rateOptions = new OptionsPickerView(context);
        //选项选择器
        rateOptions.setTitle("频次");
        rateOptions.setPicker(medicineRate);
        rateOptions.setCyclic(false);
        //监听确定选择按钮
        rateOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1 is the picked index in medicineRate, so 0 selects the first entry; the
                // same string becomes both the label and the record's medicalrate.
                String value = medicineRate.get(options1);
                textView.setText(value);
                // Clearing the compound drawables removes the arrow, matching how a bind shows a
                // filled-in value.
                textView.setCompoundDrawables(null, null, null, null);
                dataList.get(position).medicalrate = value;
            }
        });
        rateOptions.show();
    }

    /**
     * 选择服药剂量
     */
    private void showMedicineCountOptions(TextView textView, int position) {
        // Same flow as the frequency picker, but over medicineCount, writing to medicaldose.
        if (countOptions != null && countOptions.isShowing()) {
            countOptions.dismiss();
        }
        countOptions = new OptionsPickerView(context);
        //选项选择器
        countOptions.setTitle("剂量");
        countOptions.setPicker(medicineCount);
        countOptions.setCyclic(false);
        //监听确定选择按钮
        countOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                String value = medicineCount.get(options1);
                textView.setText(value);
                textView.setCompoundDrawables(null, null, null, null);
                dataList.get(position).medicaldose = value;
            }
        });
        countOptions.show();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * The order of the adds is the order the pickers list their entries: 23 dose strings and 18
     * frequency strings.
     */
    private void initMedicineList() {
        //初始化剂量数据
        medicineCount.add("1/16");
        medicineCount.add("1/8");
        medicineCount.add("1/6");
        medicineCount.add("1/4");
        medicineCount.add("1/3");
        medicineCount.add("1/2");
        medicineCount.add("2/3");
        medicineCount.add("3/4");
        medicineCount.add("1");
        medicineCount.add("1.25");
        medicineCount.add("1.5");
        medicineCount.add("1.75");
        medicineCount.add("2");
        medicineCount.add("2.25");
        medicineCount.add("2.5");
        medicineCount.add("2.75");
        medicineCount.add("3");
        medicineCount.add("3.25");
        medicineCount.add("3.5");
        medicineCount.add("3.75");
        medicineCount.add("4");
        medicineCount.add("4.5");
        medicineCount.add("5");
        //初始化频次数据
        medicineRate.add("一日一次");
        medicineRate.add("每日两次");
        medicineRate.add("每日三次");
        medicineRate.add("隔日一次");
        medicineRate.add("睡前");
        medicineRate.add("需要时");
        medicineRate.add("必要时");
        medicineRate.add("半小时一次");
        medicineRate.add("2小时一次");
        medicineRate.add("3小时一次");
        medicineRate.add("4小时一次");
        medicineRate.add("6小时一次");
        medicineRate.add("8小时一次");
        medicineRate.add("12小时一次");
        medicineRate.add("早晨一次");
        medicineRate.add("晚上一次");
        medicineRate.add("每周一次");
        medicineRate.add("每周二次");
    }

    /**
     * 添加一项
     */
    public void insertItem() {
        dataList.size();
        // Appends a blank record; notifyDataSetChanged rebinds all rows and so refreshes the
        // positions captured by their click listeners.
        dataList.add(new RecordMedicineInfo());
        notifyDataSetChanged();
    }

    /**
     * 删除一项
     */
    public void deleteItem(int position) {
        // With a single row left it shows a toast and keeps the row, so the form never drops to
        // zero rows.
        if (dataList.size() == 1) {
            CommentUtil.showSingleToast(context, "请添加至少一项药物信息");
            return;
        }
        dataList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * 获取药物列表
     */
    public List<RecordMedicineInfo> getDataList() {
        // Returns the adapter's own list, so it reflects every edit made through the rows'
        // watchers and pickers.
        return dataList;
    }

    /**
     * Views are filled by ButterKnife in the constructor; nameWatcher remembers the watcher added
     * at the last bind so the next bind can remove it.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.et_name)
        EditText etName;
        @BindView(R.id.tv_medicine_rate)
        TextView tvMedicineRate;
        @BindView(R.id.tv_medicine_count)
        TextView tvMedicineCount;
        @BindView(R.id.rl_medicine_count)
        RelativeLayout rlMedicineCount;
        @BindView(R.id.rl_medicine_frequency)
        RelativeLayout rlMedicineFrequency;
        @BindView(R.id.img_delete)
        ImageView imgDelete;
        TextWatcher nameWatcher;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
