/*
 * Shows one day's medicine diary. The week calendar, the month picker, the back-to-today button
 * and an event-bus refresh each set the page date and ask the presenter to load that day's entries
 * as yyyy-MM-dd; a date after today shows the no-data panel instead of sending a request. The
 * presenter answers through showHaveData, showCanNotEdit and freshItemData, which rewrite the
 * shared models list that the adapter renders. Row actions from the adapter send status changes
 * through the presenter with the current page date. A first-visit guide overlay and a dismissible
 * warning panel are gated by flags kept in UserSPUtil.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bigkoo.pickerview.TimePickerView;
import com.welmedex.HyperactivityPatient.BaseActivity;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.adapter.OldRecordMedicineAdapter;
import com.welmedex.HyperactivityPatient.model.EventBusModel;
import com.welmedex.HyperactivityPatient.model.RecordMedicineItemModel;
import com.welmedex.HyperactivityPatient.model.RecordMedicineModel;
import com.welmedex.HyperactivityPatient.presenter.RecordMedicinePresenter;
import com.welmedex.HyperactivityPatient.presenter.RecordMedicinePresenterImpl;
import com.welmedex.HyperactivityPatient.utils.OpenAutoStartUtil;
import com.welmedex.HyperactivityPatient.utils.UserSPUtil;
import com.welmedex.HyperactivityPatient.view.RecordMedicineView;
import com.welmedex.HyperactivityPatient.view.recyclerview.SwipeItemLayout;
import com.welmedex.HyperactivityPatient.viewmodel.RecordMedicineViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.cachapa.expandablelayout.ExpandableLayout;

import noman.weekcalendar.WeekCalendar;
import noman.weekcalendar.listener.OnDateClickListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

public class RecordMedicineActivity extends BaseActivity implements RecordMedicineView {

    @BindView(R.id.record_medicine_time)
    TextView recordMedicineTime;
    @BindView(R.id.medicine_record_animation_view)
    LottieAnimationView medicineRecordAnimationView;
    @BindView(R.id.medicine_record_animation_view2)
    LottieAnimationView medicineRecordAnimationView2;
    @BindView(R.id.record_medicine_rcy)
    RecyclerView recordMedicineRcy;
    @BindView(R.id.record_medicine_warning_expand)
    ExpandableLayout recordMedicineWarningExpand;
    @BindView(R.id.record_medicine_warning_show)
    ConstraintLayout recordMedicineWarningShow;
    @BindView(R.id.record_medicine_bg_header_show)
    LinearLayout recordMedicineBgHeaderShow;
    @BindView(R.id.record_medicine_bg_header)
    LinearLayout recordMedicineBgHeader;
    @BindView(R.id.record_medicine_bg_middle)
    LinearLayout recordMedicineBgMiddle;
    @BindView(R.id.record_medicine_bg_content)
    LinearLayout recordMedicineBgContent;
    @BindView(R.id.record_medicine_bg_bottom)
    View recordMedicineBgBottom;
    @BindView(R.id.record_medicine_have_data_show)
    LinearLayout recordMedicineHaveDataShow;
    @BindView(R.id.record_medicine_no_data_show)
    LinearLayout recordMedicineNoDataShow;
    @BindView(R.id.record_medicine_weekCalendar)
    WeekCalendar recordMedicineWeekCalendar;

    /**
     * True once the user has dismissed the warning panel; read from UserSPUtil so the panel stays
     * collapsed on later visits.
     */
    private boolean warningExpand;
    private TimePickerView timePickerView;
    private OldRecordMedicineAdapter medicineAdapter;
    private RecordMedicinePresenter presenter;
    /**
     * Date currently shown; every load, edit and status request formats it as yyyy-MM-dd, so it
     * must be updated before those calls.
     */
    private DateTime thisPagerDateTime;
    /**
     * Reference "today", from the "nowdate" extra when present, otherwise the device clock; days
     * after it cannot be edited.
     */
    private DateTime todyDateTime;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced, and the last element is always the empty "add" row after a successful load.
     */
    private List<RecordMedicineItemModel> models;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_record_medicine;
    }

    @Override
    protected void initHttpData() {
    }

    @Override
    protected void initView() {
        setStatueBarColor("#F9F8F9");
        hideTitleBar();
        setNeedUnify(false);
        // DateTime.parse reads an ISO-style string such as yyyy-MM-dd; an empty or missing extra
        // falls back to the current moment.
        String nowDay = getIntent().getStringExtra("nowdate");

        if (TextUtils.isEmpty(nowDay))
            todyDateTime = new DateTime();
        else
            todyDateTime = DateTime.parse(nowDay);

        warningExpand = UserSPUtil.getBoolean("record_medicine_warning_expand");

        // The panel is expanded only while the dismissal flag is unset.
        if (!warningExpand)
            recordMedicineWarningExpand.expand();

        models = new ArrayList<>();

        // The presenter receives this view and a ViewModel scoped to this activity, and it calls
        // the RecordMedicineView methods below with its results.
        presenter = new RecordMedicinePresenterImpl(this, ViewModelProviders.of(this).get(RecordMedicineViewModel.class));

        // The assignment sets the page date and the title in one step, so both start at today.
        setTitleTime(thisPagerDateTime = todyDateTime);

        recordMedicineWeekCalendar.setStartDate(todyDateTime);
        recordMedicineWeekCalendar.setOnDateClickListener(new OnDateClickListener() {
            @Override
            public void onDateClick(DateTime dateTime) {
                setTitleTime(dateTime);

                thisPagerDateTime = dateTime;

                // isAfter compares whole days only, so a page date on the same day as today still
                // loads; a later day skips the request and shows the no-data panel.
                if (!isAfter(dateTime, todyDateTime))
                    presenter.initHttpData(dateTime.toString("yyyy-MM-dd"));
                else
                    showCanNotEdit();
            }
        });

        timePickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {

                // The picker reports only year and month, so choosing the month already shown does
                // nothing; any other month moves the calendar, title and page date to the picked
                // Date.
                if (!isSameMouth(date)) {
                    DateTime dateTime = new DateTime(date.getTime());
                    thisPagerDateTime = dateTime;
                    recordMedicineWeekCalendar.setSelectedDate(dateTime);
                    setTitleTime(dateTime);

                    if (!isAfter(dateTime, todyDateTime))
                        presenter.initHttpData(thisPagerDateTime.toString("yyyy-MM-dd"));
                    else
                        showCanNotEdit();
                }
            }
        });

        // The adapter is created before the first request, so showHaveData and freshItemData
        // always find medicineAdapter set.
        initList();

        presenter.initView();

        presenter.initHttpData(todyDateTime.toString("yyyy-MM-dd"));
    }

    @Override
    public void showHaveData(RecordMedicineModel model) {
        recordMedicineHaveDataShow.setVisibility(View.VISIBLE);
        recordMedicineNoDataShow.setVisibility(View.GONE);

        // Refilled in place so the adapter, which shares this list, sees the new rows after
        // notifyDataSetChanged.
        models.clear();
        models.addAll(model.list);

        // trailing empty item for the "add" row
        models.add(new RecordMedicineItemModel());

        medicineAdapter.notifyDataSetChanged();

        // After the guide has been dismissed once it reappears only when the server's leader field
        // is "1"; before that it is offered on every load, and showGuideView still requires at
        // least one real row.
        if (UserSPUtil.getBoolean("record_medicine_guide_showed")) {
            if (model.leader.equals("1"))
                showGuideView();
        } else {
            showGuideView();
        }
    }

    @Override
    public void showCanNotEdit() {
        recordMedicineHaveDataShow.setVisibility(View.GONE);
        recordMedicineNoDataShow.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void showHttpError() {

    }

    /**
     * Maps the action sent through the presenter to the row's status code: finish gives "2", stop
     * gives "1", cancel gives "0"; any other value leaves the status as is but still redraws the
     * row.
     */
    @Override
    public void freshItemData(int position, String status) {

        switch (status) {
            case "finish":
                models.get(position).status = "2";
                break;
            case "stop":
                models.get(position).status = "1";
                break;
            case "cancel":
                models.get(position).status = "0";
                break;
        }

        medicineAdapter.notifyItemChanged(position);

    }

    @Override
    public void showGuideView() {
        // models always ends with the "add" row, so a size above one means at least one real diary
        // entry to point the guide at.
        if (models.size() > 1)
            showGuide();
    }

    private void showGuide() {
        recordMedicineBgHeader.setVisibility(View.VISIBLE);

        recordMedicineBgContent.setVisibility(View.VISIBLE);
        recordMedicineBgBottom.setVisibility(View.VISIBLE);

    }

    /**
     * Hides all four overlay parts, stops both Lottie animations if running, and stores the flag
     * that switches showHaveData to the leader-only rule.
     */
    @Override
    public void hideGuideView() {
        recordMedicineBgHeader.setVisibility(View.GONE);
        recordMedicineBgMiddle.setVisibility(View.GONE);
        recordMedicineBgContent.setVisibility(View.GONE);
        recordMedicineBgBottom.setVisibility(View.GONE);
        if (medicineRecordAnimationView.isAnimating())
            medicineRecordAnimationView.cancelAnimation();
        if (medicineRecordAnimationView2.isAnimating())
            medicineRecordAnimationView2.cancelAnimation();

        UserSPUtil.put("record_medicine_guide_showed", true);
    }

    /**
     * Sets up a vertical list whose rows can be swiped open, and routes every row callback to the
     * presenter or to AddMedicineDiaryActivity using the current page date.
     */
    private void initList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        recordMedicineRcy.setLayoutManager(linearLayoutManager);

        recordMedicineRcy.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));

        medicineAdapter = new OldRecordMedicineAdapter(this, models);

        recordMedicineRcy.setAdapter(medicineAdapter);

        medicineAdapter.setOnRecordAllListener(new OldRecordMedicineAdapter.OnRecordAllListener() {
            @Override
            public void onEditClick(int postion) {
                // Editing passes the row's diaryid plus the page date; onAddClick below passes
                // only the date.
                RecordMedicineItemModel itemModel = models.get(postion);

                Intent intent = new Intent(RecordMedicineActivity.this, AddMedicineDiaryActivity.class);

                intent.putExtra("diaryid", itemModel.diaryid);
                intent.putExtra("diarydate", thisPagerDateTime.toString("yyyy-MM-dd"));

                startActivity(intent);
            }

            @Override
            public void onFinishClick(int postion) {
                RecordMedicineItemModel itemModel = models.get(postion);
                // Marks the row to animate its status change; onDrawLineFinish clears the flag
                // once the adapter reports the drawing is done.
                itemModel.shouldAnimation = true;
                presenter.sendHttpData(postion, itemModel.diaryid, thisPagerDateTime.toString("yyyy-MM-dd"), itemModel.tag, "finish", itemModel.brandid, itemModel.advice);
            }

            @Override
            public void onStopClick(int postion) {
                RecordMedicineItemModel itemModel = models.get(postion);
                presenter.sendHttpData(postion, itemModel.diaryid, thisPagerDateTime.toString("yyyy-MM-dd"), itemModel.tag, "stop", itemModel.brandid, itemModel.advice);
            }

            @Override
            public void onCancelClick(int postion) {
                RecordMedicineItemModel itemModel = models.get(postion);
                presenter.sendHttpData(postion, itemModel.diaryid, thisPagerDateTime.toString("yyyy-MM-dd"), itemModel.tag, "cancel", itemModel.brandid, itemModel.advice);
            }

            @Override
            public void onDrawLineFinish(int postion) {
                RecordMedicineItemModel itemModel = models.get(postion);
                if (itemModel.shouldAnimation)
                    itemModel.shouldAnimation = false;
            }

            @Override
            public void onSwipeSelect(int postion) {
                // A swipe toggles the row: status "0" is sent as finish, while "2" or "1" is sent
                // as cancel. Each check reads the status before any reply, since the new status is
                // written only later by freshItemData.
                RecordMedicineItemModel itemModel = models.get(postion);
                itemModel.shouldAnimation = true;
                if (itemModel.status.equals("0"))
                    presenter.sendHttpData(postion, itemModel.diaryid, thisPagerDateTime.toString("yyyy-MM-dd"), itemModel.tag, "finish", itemModel.brandid, itemModel.advice);

                if (itemModel.status.equals("2"))
                    presenter.sendHttpData(postion, itemModel.diaryid, thisPagerDateTime.toString("yyyy-MM-dd"), itemModel.tag, "cancel", itemModel.brandid, itemModel.advice);

                if (itemModel.status.equals("1"))
                    presenter.sendHttpData(postion, itemModel.diaryid, thisPagerDateTime.toString("yyyy-MM-dd"), itemModel.tag, "cancel", itemModel.brandid, itemModel.advice);

            }

            @Override
            public void onAddClick() {
                Intent intent = new Intent(RecordMedicineActivity.this, AddMedicineDiaryActivity.class);

                intent.putExtra("diarydate", thisPagerDateTime.toString("yyyy-MM-dd"));

                startActivity(intent);
            }
        });

    }

    private void setTitleTime(DateTime dateTime) {
        // DateTime.toString gives ISO text; the part before "T" is split on "-", and the title
        // shows year, 年, month, 月. The month keeps its two digits, so month three reads "03月". The
        // null check skips the text when the view is not bound.
        String dateTimeString = dateTime.toString().split("T")[0];

        if (recordMedicineTime != null)
            recordMedicineTime.setText(dateTimeString.split("-")[0] + "年" + dateTimeString.split("-")[1] + "月");
    }

    /**
     * Both dates are formatted as yyyy-MM-dd and parsed back at midnight, which drops the time of
     * day, so the result is true only when thisDate falls on a later calendar day than otherDate.
     */
    private boolean isAfter(DateTime thisDate, DateTime otherDate) {
        String thisDateString = thisDate.toString("yyyy-MM-dd");
        String otherDateString = otherDate.toString("yyyy-MM-dd");

        Date one;
        Date two;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        one = two = null;
        try {
            one = sdf.parse(thisDateString);
            two = sdf.parse(otherDateString);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }

        @SuppressWarnings("deprecation")
        boolean result = one.getTime() > two.getTime() ? true : 0 < (one.getTime() < two.getTime() ? -1 : one.getTime() == two.getTime() ? 0 : 1) ? true : false;

        return result;
    }

    /**
     * Compares the year and month of the page date with those of the picked Date, both formatted
     * as yyyy-MM; the day is ignored.
     */
    private boolean isSameMouth(Date otherDate) {
        String thisDateString = thisPagerDateTime.toString("yyyy-MM");
        String otherDateString = new SimpleDateFormat("yyyy-MM").format(otherDate);

        String[] thisString = thisDateString.split("-");
        String[] otherString = otherDateString.split("-");

        return thisString[0].equals(otherString[0]) && thisString[1].equals(otherString[1]);
    }

    @OnClick({R.id.record_medicine_back_today_click, R.id.record_medicine_bg_header, R.id.record_medicine_bg_content,
            R.id.record_medicine_bg_bottom, R.id.record_medicine_time_click, R.id.record_medicine_warning_click,
            R.id.record_medicine_warning_no_click, R.id.record_medicine_bg_middle, R.id.record_medicine_back_click, R.id.img_medicine_diary_charts})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.record_medicine_back_click:
                finish();
                break;
            // Returns the calendar, title and page date to today and reloads it even if today is
            // already shown.
            case R.id.record_medicine_back_today_click:
                recordMedicineWeekCalendar.setSelectedDate(todyDateTime);
                setTitleTime(thisPagerDateTime = todyDateTime);
                presenter.initHttpData(todyDateTime.toString("yyyy-MM-dd"));
                break;
            // A tap on any part of the guide overlay dismisses it.
            case R.id.record_medicine_bg_header:
                hideGuideView();
                break;
            case R.id.record_medicine_bg_middle:
                hideGuideView();
                break;
            case R.id.record_medicine_bg_content:
                hideGuideView();
                break;
            case R.id.record_medicine_bg_bottom:
                hideGuideView();
                break;
            case R.id.img_medicine_diary_charts:
                startActivity(MedicineActivity.class);
                break;
            case R.id.record_medicine_time_click:
                // The picker opens on the page date so the current month starts out selected.
                Date currData = thisPagerDateTime.toCalendar(Locale.CHINESE).getTime();

                timePickerView.setTime(currData);
                timePickerView.setTitle("请选择时间");
                timePickerView.show();
                break;
            // Both warning buttons collapse the panel and store the dismissal flag; the other one
            // also opens the auto-start settings through OpenAutoStartUtil.
            case R.id.record_medicine_warning_no_click:
                recordMedicineWarningExpand.collapse();
                UserSPUtil.put("record_medicine_warning_expand", true);
                break;
            case R.id.record_medicine_warning_click:
                recordMedicineWarningExpand.collapse();
                UserSPUtil.put("record_medicine_warning_expand", true);
                OpenAutoStartUtil.jumpStartInterface(this);
                break;
        }
    }

    /**
     * Runs on the main thread, so it can reload the view directly; only the
     * "refresh_medicine_diary" code triggers a reload, of the page date rather than of today.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshMedicine(EventBusModel eventBusModel) {
        String event = eventBusModel.getCode();
        if (event.equals("refresh_medicine_diary"))
            presenter.initHttpData(thisPagerDateTime.toString("yyyy-MM-dd"));
    }
}
