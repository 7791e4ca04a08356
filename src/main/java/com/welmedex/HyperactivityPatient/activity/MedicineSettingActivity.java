/*
 * Shows the medicine reminder list, lets each row's switch be toggled, and offers a clickable
 * notice that hands off to OpenAutoStartUtil. initView calls initData, which creates the
 * MedicineSettingViewModel and observes both its list and its config-result LiveData; initHttpData
 * depends on that view model already existing. A switch change stores the row position, its
 * previous status and the new checked state in fields that the config-result observer later reads
 * to apply or roll back that row. A save event from the reminder-time screen reloads everything
 * through refreshView.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmedex.HyperactivityPatient.BaseActivity;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.adapter.MedicineSettingAdapter;
import com.welmedex.HyperactivityPatient.api.OnItemClickListener;
import com.welmedex.HyperactivityPatient.model.EventBusModel;
import com.welmedex.HyperactivityPatient.model.MedicineSettingModel;
import com.welmedex.HyperactivityPatient.utils.CommentUtil;
import com.welmedex.HyperactivityPatient.utils.OpenAutoStartUtil;
import com.welmedex.HyperactivityPatient.view.LoadingView;
import com.welmedex.HyperactivityPatient.view.Version4NoDataView;
import com.welmedex.HyperactivityPatient.view.WhiteTitleBarViewWithLine;
import com.welmedex.HyperactivityPatient.viewmodel.MedicineSettingViewModel;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MedicineSettingActivity extends BaseActivity implements MedicineSettingAdapter.OnSwitchCheckChangeListener {

    private static final String TAG = "MedicineSettingActivity";

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.no_data_view)
    Version4NoDataView noDataView;
    @BindView(R.id.title_bar_medicine_setting)
    WhiteTitleBarViewWithLine titleBarMedicineSetting;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.fr_out)
    FrameLayout frOut;
    @BindView(R.id.medicine_setting_open_click)
    TextView medicineSettingOpenClick;

    private MedicineSettingViewModel viewModel;
    private List<MedicineSettingModel> dataList;
    private MedicineSettingAdapter adapter;
    /**
     * Row index of the switch request in flight, or -1 when none; the result observer indexes
     * dataList with it.
     */
    private int configPos = -1;

    /**
     * Row status captured before the request, restored when the request returns an empty result;
     * refreshView resets it to an empty string.
     */
    private String lastConfigStatus;
    private boolean configIsChecked;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_medicine_setting;
    }

    @Override
    protected void initView() {
        setStatueBarColor("#F9F8F9");
        hideTitleBar();
        titleBarMedicineSetting.setTittle("提醒设置");
        titleBarMedicineSetting.setBackgroundColor(Color.parseColor("#F9F8F9"));
        setBackgroundWhite();
        // The HTML font tag colors only the trailing link text, while the whole TextView is made
        // clickable so the bound click handler fires on any tap.
        medicineSettingOpenClick.setText(CommentUtil.htmlToText("如果没有把好睡眠365设置成开机自启，可能会收不到服药提醒哦<font color=\"#9288FF\">马上去设置>></font>"));
        medicineSettingOpenClick.setClickable(true);
        initData();
    }

    @Override
    protected void initHttpData() {
        viewModel.getBaseData();
    }

    private void initData() {
        viewModel = ViewModelProviders.of(this).get(MedicineSettingViewModel.class);
        viewModel.getData().observe(this, new Observer<List<MedicineSettingModel>>() {
            @Override
            public void onChanged(List<MedicineSettingModel> models) {
                // When CommentUtil.isEmpty reports the list empty, the content frame is hidden and
                // the no-data view shown; otherwise the list replaces dataList and the adapter is
                // created or refreshed.
                if (CommentUtil.isEmpty(models)) {
                    frOut.setVisibility(View.GONE);
                    noDataView.setVisibility(View.VISIBLE);
                } else {
                    frOut.setVisibility(View.VISIBLE);
                    noDataView.setVisibility(View.GONE);
                    dataList = models;
                    initRecyclerView();
                }
            }
        });
        viewModel.configSettingLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String result) {
                // An empty result counts as failure: a row at position 2 that held "1" before its
                // toggle gets "1" back, is redrawn, and configPos returns to -1.
                if (TextUtils.isEmpty(result)) {
                    if (!TextUtils.isEmpty(lastConfigStatus)) {
                        dataList.get(configPos).status = lastConfigStatus;
                        if (adapter != null) {
                            adapter.refreshData(configPos);
                        }
                        configPos = -1;
                    }
                } else {
                    // A non-empty result writes the new status directly: a checked switch stores
                    // "0", an unchecked one stores "1".
                    if (configPos > -1) {
                        if (configIsChecked) {
                            dataList.get(configPos).status = "0";
                        } else {
                            dataList.get(configPos).status = "1";
                        }
                    }
                }
                // Hides the loading view shown in onChecked on either outcome.
                loadingView.hide();
            }
        });
    }

    @Override
    protected void refreshView() {
        super.refreshView();
        // Clearing the pending position and saved status before reloading keeps old values from
        // matching onChecked's duplicate check.
        configPos = -1;
        lastConfigStatus = "";
        initHttpData();
    }

    private void initRecyclerView() {
        // On later loads only the data is swapped, so the layout manager and listeners are
        // attached once.
        if (adapter != null) {
            adapter.setDataList(dataList);
            return;
        }
        adapter = new MedicineSettingAdapter(this, dataList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                MedicineSettingModel model = dataList.get(position);
                MedicineRemindTimeActivity.start(MedicineSettingActivity.this, model);
            }
        });
        adapter.setOnSwitchCheckChangeListener(this);
    }

    @Override
    public void onChecked(boolean isChecked, int position, MedicineSettingModel model) {
        Log.d(TAG, "onChecked: isChecked=" + isChecked + ",position= " + position);
        // Ignores a repeat callback for the same row while its status still equals the one
        // captured for the pending request, so the same change is not sent twice.
        if (configPos == position && TextUtils.equals(lastConfigStatus, model.status)) {
            // 同一个位置的状态不要反复改变
            return;
        }
        lastConfigStatus = model.status;
        configPos = position;
        configIsChecked = isChecked;
        // State is stored before the request so the config-result observer can apply or undo it
        // for this row.
        loadingView.setVisibility(View.VISIBLE);
        loadingView.show();
        viewModel.configSettingStatus(model.brandid, isChecked);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveMedicineTimeSuccess(EventBusModel eventBusModel) {
        String code = eventBusModel.getCode();
        Log.d(TAG, "onSaveMedicineTimeSuccess: " + code);
        // Other event codes are ignored.
        if (code.equals("medicine_remind_time_save_success")) {
            refreshView();
        }
    }

    @OnClick(R.id.medicine_setting_open_click)
    public void onViewClicked() {
        OpenAutoStartUtil.jumpStartInterface(this);
    }
}
