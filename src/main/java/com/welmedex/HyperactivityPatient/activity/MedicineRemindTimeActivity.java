/*
 * Lets the user set reminder times for one medicine brand and save them. The caller passes a
 * MedicineSettingModel through start(), and its info list feeds MedicineRemindTimeAdapter with one
 * row per reminder. Tapping a row opens an hour/minute picker, and the chosen time is written back
 * through adapter.setTime at the remembered row position. Saving hands the adapter's dataMap to
 * MedicineRemindTimeViewModel, and the observer on its data closes the page on success. Leaving
 * through the title back button or the back key asks for confirmation whenever
 * adapter.shouldCommit() reports unsaved edits.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.welmedex.HyperactivityPatient.BaseActivity;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.api.OnItemClickListener;
import com.welmedex.HyperactivityPatient.model.EventBusModel;
import com.welmedex.HyperactivityPatient.model.MedicineSettingInfoModel;
import com.welmedex.HyperactivityPatient.model.MedicineSettingModel;
import com.welmedex.HyperactivityPatient.view.AlertDialog;
import com.welmedex.HyperactivityPatient.view.WhiteTitleBarViewWithLine;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 服药设置闹钟提醒页面
 */
public class MedicineRemindTimeActivity extends BaseActivity {
    /**
     * Extra key used by start() to store the settings model and by initData() to read it back.
     */
    private static final String MEDICINE_REMIND_MODEL = "medicine_remind_model";
    private static final String TAG = "MedicineRemindTimeActiv";
    @BindView(R.id.title_medicine_remind)
    WhiteTitleBarViewWithLine titleMedicineRemind;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    private OptionsPickerView optionsPickerView;
    /**
     * Filled once in initOptionPickerView; besides feeding the picker columns, these lists map a
     * stored time back to picker indexes.
     */
    private ArrayList<String> hours = new ArrayList<>();
    private ArrayList<String> minutes = new ArrayList<>();
    private MedicineRemindTimeAdapter adapter;
    /**
     * Row index of the last tapped item; the picker's select callback writes its result to this
     * row.
     */
    private int position;
    /**
     * Brand id read from the launch model and sent with every save.
     */
    private String brandid;
    private MedicineRemindTimeViewModel viewModel;

    /**
     * Packs the settings model as an extra under MEDICINE_REMIND_MODEL, which initData reads back.
     */
    public static void start(Context context, MedicineSettingModel medicineSettingModel) {
        Intent starter = new Intent(context, MedicineRemindTimeActivity.class);
        starter.putExtra(MEDICINE_REMIND_MODEL, medicineSettingModel);
        context.startActivity(starter);
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void initView() {
        hideTitleBar();
        initData();
    }

    private void initData() {
        // The observer is registered before any save can run, so each save result reaches it,
        // whether the save came from the confirm button or from the leave dialog.
        viewModel = ViewModelProviders.of(this).get(MedicineRemindTimeViewModel.class);
        viewModel.getData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The view model posts a non-empty string on success and null on failure, so
                // emptiness decides the outcome. On success an event tells other screens the times
                // were saved, and then this page closes.
                if (!TextUtils.isEmpty(s)) {
                    Log.d(TAG, "onChanged: ");
                    EventBus.getDefault().post(new EventBusModel("medicine_remind_time_save_success", ""));
                    removeActivity(MedicineRemindTimeActivity.this);
                } else {
                    showToast("保存失败，请重试");
                }
            }
        });
        MedicineSettingModel model = getIntent().getParcelableExtra(MEDICINE_REMIND_MODEL);
        brandid = model.brandid;
        String brandName = TextUtils.isEmpty(model.brandname) ? "" : model.brandname;
        titleMedicineRemind.setTittle(brandName);
        titleMedicineRemind.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same check as the back key in onKeyDown: unsaved edits bring up the dialog,
                // otherwise the page just closes.
                if (adapter != null && adapter.shouldCommit()) {
                    showAlertDialog();
                } else {
                    removeActivity(MedicineRemindTimeActivity.this);
                }

            }
        });
        titleMedicineRemind.setBackgroundColor(Color.parseColor("#F9F8F9"));
        // The picker lists are built before the adapter, so a row tap always has hours and minutes
        // to look up.
        initOptionPickerView();
        initRecyclerView(model.info);
    }

    /**
     * 初始化时分选项器
     */
    private void initOptionPickerView() {
        //24时钟
        for (int i = 0; i < 24; i++) {
            // Zero-pads to two digits, giving 24 entries "00" to "23".
            if (i < 10) {
                hours.add("0" + i);
            } else {
                hours.add(i + "");
            }
        }
        ArrayList<ArrayList<String>> data = new ArrayList<>();
        // Steps by five minutes: i runs from 0 to 11, giving 12 entries "00", "05", ... "55", so
        // no other minute can be picked.
        for (int i = 0; i * 5 < 60; i++) {
            if (i * 5 < 10) {
                minutes.add("0" + i * 5);
            } else {
                minutes.add((i * 5) + "");
            }
        }
        // The minutes list is wrapped as the single entry of the second-column data passed to
        // setPicker.
        data.add(minutes);
        optionsPickerView = new OptionsPickerView(this);
        optionsPickerView.setPicker(hours, data, false);
        optionsPickerView.setLabels("点", "分");
        optionsPickerView.setCyclic(false);
        optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Picker indexes map back to strings; for example, options1 9 and option2 3 give
                // "09:15".
                String result = hours.get(options1) + ":" + minutes.get(option2);
                adapter.setTime(result, position);
            }
        });
    }


    private void initRecyclerView(List<MedicineSettingInfoModel> medicineInfoList) {
        adapter = new MedicineRemindTimeAdapter(medicineInfoList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // Saved before the picker shows, so onOptionsSelect updates the same row.
                MedicineRemindTimeActivity.this.position = position;
                int op1 = 0;
                int op2 = 0;

                // The stored time is split on ":" to preselect the picker. For example, "08:30"
                // gives hour index 8 and minute index 6. "08:32" has no matching minute and falls
                // back to index 0, and an empty value does the same for both columns.
                String timeString = medicineInfoList.get(position).value;
                // 未设置时间时默认选中第一项
                String[] times = TextUtils.isEmpty(timeString) ? new String[0] : timeString.split(":");
                op1 = times.length > 0 && hours.contains(times[0]) ? hours.indexOf(times[0]) : 0;
                op2 = times.length > 1 && minutes.contains(times[1]) ? minutes.indexOf(times[1]) : 0;
                optionsPickerView.setSelectOptions(op1, op2);
                optionsPickerView.show();
            }
        });

    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_medicine_remind_time;
    }

    @OnClick(R.id.tv_confirm)
    void onViewClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_confirm) {

            // Saves only when the edits differ from the loaded values; with nothing changed, the
            // page closes without sending a request.
            if (adapter.shouldCommit()) {
                if (adapter != null) {
                    viewModel.saveMedicineSetting(brandid, adapter.dataMap);
                }
            } else {
                removeActivity(MedicineRemindTimeActivity.this);
            }
        }
    }

    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the page stays open while the dialog decides.
        // Other keys, or back with no edits, go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (adapter != null && adapter.shouldCommit()) {
                showAlertDialog();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 时间已修改但未保存时点击后退按钮或返回键时显示
     */
    private void showAlertDialog() {
        // The dialog cannot be cancelled, so the user must pick: "离开" closes without saving, and
        // "保存" starts a save whose result is handled by the data observer in initData.
        new AlertDialog(MedicineRemindTimeActivity.this, 0)
                .builder()
                .setTitle("是否离开")
                .setMsg("您的服药时间已修改，是否保存？")
                .setCancelable(false)
                .setPositiveButton("离开", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        removeActivity(MedicineRemindTimeActivity.this);
                    }
                })
                .setNegativeButton("保存", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewModel.saveMedicineSetting(brandid, adapter.dataMap);
                    }
                }).show();
    }
}
