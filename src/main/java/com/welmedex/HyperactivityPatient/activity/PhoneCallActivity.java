/*
 * Runs the phone-consultation booking screen. initHttpData loads the doctor, the notice and the
 * bookable days; showDateData flattens the days into dateList and opens the first one; showDate
 * fills timeList with that day's slots. A slot tap stores the choice in phoneDateSelected, and the
 * next button passes its appointid to checkOrder, whose reply starts PhoneAskDescActivity.
 * selectedDate and phoneDateSelected are the shared selection state, and opening a day always
 * clears the slot choice, so an appointid from another day is not sent.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yanzhenjie.nohttp.rest.Response;
import com.welmedex.HyperactivityPatient.BaseActivity;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.api.RequestContstant;
import com.welmedex.HyperactivityPatient.model.EventBusModel;
import com.welmedex.HyperactivityPatient.model.PhoneDate;
import com.welmedex.HyperactivityPatient.model.PhoneDateData;
import com.welmedex.HyperactivityPatient.model.PhoneDateSelected;
import com.welmedex.HyperactivityPatient.model.PhoneOrderBackData;
import com.welmedex.HyperactivityPatient.model.PhoneOrderDoctor;
import com.welmedex.HyperactivityPatient.model.PhoneTelDate;
import com.welmedex.HyperactivityPatient.utils.HttpUtils;
import com.welmedex.HyperactivityPatient.utils.http.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Phone-consultation booking for the doctor in the "doctorid" extra: the doctor's free days and
 * their call slots. A slot can be picked only when its allow is "Y". Next asks the server whether
 * that slot can still be booked and hands the returned order to PhoneAskDescActivity.
 */
public class PhoneCallActivity extends BaseActivity {
    private TextView tvDocName;
    private TextView tvDocPrice;
    private TextView tvNotice;
    /**
     * Sent as the only parameter of the day request.
     */
    private String doctorid;
    /**
     * Filled from the day reply and forwarded to PhoneAskDescActivity; it stays null if the day
     * reply had no doctor object.
     */
    private String doctorname;
    /**
     * The adapters hold these same lists, so they are only changed in place.
     */
    private List<PhoneTelDate> dateList = new ArrayList<>();
    private List<PhoneDate> timeList = new ArrayList<>();
    /**
     * The day whose slots timeList holds, compared by reference in the date cells. It is null
     * until the first reply and after a reply with no days.
     */
    private PhoneTelDate selectedDate;
    /**
     * The chosen slot together with its day; null means nothing is chosen, and the next button
     * refuses to go on.
     */
    private PhoneDateSelected phoneDateSelected;
    private BaseQuickAdapter<PhoneTelDate, BaseViewHolder> dateAdapter;
    private BaseQuickAdapter<PhoneDate, BaseViewHolder> timeAdapter;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_phone_call;
    }

    @Override
    protected void initView() {
        setMyTitle("电话咨询");
        doctorid = getIntent().getStringExtra("doctorid");
        tvDocName = findViewById(R.id.tv_doc_name);
        tvDocPrice = findViewById(R.id.tv_doc_price);
        tvNotice = findViewById(R.id.tv_phone_notice);

        RecyclerView rcyDate = findViewById(R.id.rcy_phone_date);
        rcyDate.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        dateAdapter = new BaseQuickAdapter<PhoneTelDate, BaseViewHolder>(R.layout.item_phone_call_time, dateList) {
            @Override
            protected void convert(BaseViewHolder helper, PhoneTelDate item) {
                helper.setText(R.id.tv_phone_time, item.getTeldate());
                // Date cells always pass enabled, so an unselected day shows dark text on grey.
                markSelected((TextView) helper.getView(R.id.tv_phone_time), item == selectedDate, true);
            }
        };
        dateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showDate(dateList.get(position));
            }
        });
        rcyDate.setAdapter(dateAdapter);

        RecyclerView rcyTime = findViewById(R.id.rcy_phone_time);
        rcyTime.setLayoutManager(new GridLayoutManager(this, 3));
        timeAdapter = new BaseQuickAdapter<PhoneDate, BaseViewHolder>(R.layout.item_phone_call_time, timeList) {
            @Override
            protected void convert(BaseViewHolder helper, PhoneDate item) {
                helper.setText(R.id.tv_phone_time, item.getTeltime());
                // A slot's highlight comes from its own click flag, which the tap handler and
                // showDate keep to at most one true flag per day.
                markSelected((TextView) helper.getView(R.id.tv_phone_time), item.isClick(), "Y".equals(item.getAllow()));
            }
        };
        timeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PhoneDate phoneDate = timeList.get(position);
                // Slots that cannot be booked ignore taps; they are drawn grey.
                if (!"Y".equals(phoneDate.getAllow())) return;
                // Single selection: every other slot of the day is unmarked. For example, tapping
                // the third of five slots leaves only that one flagged.
                for (PhoneDate d : timeList) {
                    d.setClick(d == phoneDate);
                }
                // timeList has items only after showDate has set selectedDate, so the day's
                // calldate is available here.
                phoneDateSelected = new PhoneDateSelected(selectedDate.getCalldate(), phoneDate.getTeltime(), phoneDate.getAppointid());
                timeAdapter.notifyDataSetChanged();
            }
        });
        rcyTime.setAdapter(timeAdapter);

        findViewById(R.id.bt_phone_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phoneDateSelected == null) {
                    showToast("请选择预约时间");
                    return;
                }
                // Only the appointid goes to the server; the day and time in phoneDateSelected are
                // not sent.
                checkOrder(phoneDateSelected.getAppointid());
            }
        });
    }

    /**
     * Selected cells are purple on white text; cells that cannot be picked are grey.
     */
    private void markSelected(TextView textView, boolean selected, boolean enabled) {
        // Selected wins over enabled, so a chosen cell is purple whatever its allow. For example,
        // selected=false with enabled=false gives a grey background with light grey text.
        textView.setBackgroundColor(selected ? Color.parseColor("#FF776BFF") : Color.parseColor("#FFF2F2F2"));
        textView.setTextColor(selected ? Color.WHITE : enabled ? Color.parseColor("#333333") : Color.parseColor("#C6C4CF"));
    }

    /**
     * Shows the slots of one day. A slot picked on another day is dropped.
     */
    private void showDate(PhoneTelDate phoneTelDate) {
        selectedDate = phoneTelDate;
        phoneDateSelected = null;
        // Click flags are reset on the way in, so returning to a day shows none of its slots as
        // chosen, matching phoneDateSelected being null.
        timeList.clear();
        if (phoneTelDate.getTeldata() != null) {
            for (PhoneDate d : phoneTelDate.getTeldata()) {
                d.setClick(false);
                timeList.add(d);
            }
        }
        // Both adapters redraw: the date row to move its highlight, and the slot grid to show the
        // new slots.
        dateAdapter.notifyDataSetChanged();
        timeAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initHttpData() {
        // Only a reply with code "200" and a body changes the screen; any other outcome leaves it
        // as it was.
        HttpUtils httpUtils = new HttpUtils(this);
        Map<String, String> params = new HashMap<>();
        params.put("doctorid", doctorid);
        httpUtils.setFastParseJsonType(HttpUtils.OBJECT_JSON, PhoneDateData.class);
        httpUtils.request(RequestContstant.PhoneCallDate, params, new Callback<PhoneDateData>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String json, String code, PhoneDateData data) {
                if (code.equals("200") && data != null) {
                    showDateData(data);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    private void showDateData(PhoneDateData data) {
        PhoneOrderDoctor doctor = data.getDoctor();
        if (doctor != null) {
            doctorname = doctor.getName();
            tvDocName.setText(TextUtils.isEmpty(doctorname) ? "" : doctorname);
            // The price gets the yuan suffix only when present, so "50" becomes "50元"; a missing
            // price leaves the field blank.
            tvDocPrice.setText(TextUtils.isEmpty(doctor.getPrice()) ? "" : doctor.getPrice() + "元");
        }
        // The days come grouped (for example by week); they are shown as one row in that order.
        dateList.clear();
        if (data.getAppoint() != null) {
            // For example, appoint [[d1, d2], [d3]] gives dateList [d1, d2, d3]; null groups are
            // skipped.
            for (List<PhoneTelDate> days : data.getAppoint()) {
                if (days != null) dateList.addAll(days);
            }
        }
        StringBuilder notice = new StringBuilder();
        if (data.getNotice() != null) {
            for (String line : data.getNotice()) {
                // A separator goes only between lines, so the two lines a and b become a, one
                // newline, then b, with no trailing newline.
                if (notice.length() > 0) notice.append("\n");
                notice.append(line);
            }
        }
        tvNotice.setText(notice.toString());
        // With no days, the selection and slot grid are cleared here directly, because showDate
        // needs a day; a reload with no days therefore leaves no slots from an earlier day.
        if (dateList.isEmpty()) {
            selectedDate = null;
            timeList.clear();
            dateAdapter.notifyDataSetChanged();
            timeAdapter.notifyDataSetChanged();
        } else {
            // The first day opens by default, which also drops any earlier slot choice.
            showDate(dateList.get(0));
        }
    }

    /**
     * Asks whether the slot is still free. The reply is the order to confirm (time, length, price,
     * the patient's info and the symptom choices).
     */
    private void checkOrder(String appointid) {
        HttpUtils httpUtils = new HttpUtils(this);
        Map<String, String> params = new HashMap<>();
        params.put("appointid", appointid);
        httpUtils.setFastParseJsonType(HttpUtils.OBJECT_JSON, PhoneOrderBackData.class);
        httpUtils.request(RequestContstant.PhoneRightOrder, params, new Callback<PhoneOrderBackData>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String json, String code, PhoneOrderBackData data) {
                if (code.equals("200") && data != null) {
                    // The whole reply goes to the next screen as an extra, with the doctor name
                    // from the day reply, which is null if that reply had no doctor.
                    Intent intent = new Intent(PhoneCallActivity.this, PhoneAskDescActivity.class);
                    intent.putExtra("phoneOrderBackData", data);
                    intent.putExtra("doctorname", doctorname);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    /**
     * After the booking is paid the ask screen moves on to the order list, so this screen closes
     * too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayment(EventBusModel model) {
        // The handler runs on the main thread; other codes on this event type are ignored.
        if ("on_payment_successed".equals(model.getCode())) {
            removeActivity(this);
        }
    }
}
