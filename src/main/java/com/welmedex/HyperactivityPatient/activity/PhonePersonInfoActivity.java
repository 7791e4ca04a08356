/*
 * Shows and edits the phone user's name, sex and birth month. initHttpData builds two pickers and
 * queries the server; the response fills the fields and configures the pickers with the returned
 * values as their defaults. The finish button validates the three values before saving them. Birth
 * text always uses the pattern yyyy年MM月: getPersonInfo parses it, getTime produces it, and
 * savePersonInfo splits it on 年 to get the year. A successful save posts the new name, sex and age
 * on EventBus and removes the activity.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.yanzhenjie.nohttp.rest.Response;
import com.welmedex.HyperactivityPatient.BaseActivity;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.model.EventBusModel;
import com.welmedex.HyperactivityPatient.model.PhoneUserInfo;
import com.welmedex.HyperactivityPatient.utils.CommentUtil;
import com.welmedex.HyperactivityPatient.utils.HttpUtils;
import com.welmedex.HyperactivityPatient.utils.JsonUtils;
import com.welmedex.HyperactivityPatient.utils.http.Callback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhonePersonInfoActivity extends BaseActivity {


    @BindView(R.id.et_name)
    EditText et_name;

    @BindView(R.id.tv_user_info_sex)
    TextView tv_user_info_sex;
    @BindView(R.id.tv_user_info_birth)
    TextView tv_user_info_birth;


    /**
     * Both pickers are created in initHttpData, but they get their items, range and listeners only
     * in initPopDialog, after a 200 query response.
     */
    private OptionsPickerView sexOptions;
    private TimePickerView birthOption;

    @Override
    protected void initHttpData() {

        setMyTitle("个人信息");

        sexOptions = new OptionsPickerView(this);
        birthOption = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);
        getPersonInfo();
    }


    private void getPersonInfo() {
        HttpUtils utils = new HttpUtils(this);
        Map<String, String> map = new HashMap<>();

        utils.request("https://app.example/patient/Appoint/queryUserInfo", map, new Callback<String>() {
            @Override
            public void onSucceed(String info, String code, String msg) {
                // Fields and pickers are touched only for code 200; any other code, and each
                // failure callback, leaves the screen as it was.
                if (code.equals("200")) {
                    String info2 = JsonUtils.getSinglePara(info, "data");
                    String name = JsonUtils.getSinglePara(info2, "name");
                    String sex = JsonUtils.getSinglePara(info2, "sex");
                    String birth = JsonUtils.getSinglePara(info2, "birthday");


                    // This indexes the picker list built in initPopDialog, where 0 is 男 and 1 is
                    // 女, so any other returned text keeps 0.
                    int sexIndex = 0;
                    if (!TextUtils.isEmpty(name)) {
                        et_name.setText(name);
                    }

                    if (!TextUtils.isEmpty(sex)) {
                        tv_user_info_sex.setText(sex);
                        tv_user_info_sex.setTextColor(Color.BLACK);
                        if (sex.equals("女")) {
                            sexIndex = 1;
                        }
                    }


                    Date defaultDate = null;

                    // Picker starts at this date unless the server returns a birthday
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
                    try {
                        defaultDate = sdf.parse("1970年06月");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }


                    // A returned birthday replaces the fallback date. If it does not match
                    // yyyy年MM月, the parse fails and 1970年06月 stays, though the text view still
                    // shows the raw value.
                    if (!TextUtils.isEmpty(birth)) {
                        tv_user_info_birth.setText(birth);
                        tv_user_info_birth.setTextColor(Color.BLACK);

                        try {
                            defaultDate = sdf.parse(birth);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                    // The pickers are configured only here, so they open on the stored sex and
                    // month.
                    initPopDialog(sexIndex, defaultDate);
                }
            }

            @Override
            public void onFailed(int errorCode, Response<String> response) {

            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onFinish(int what) {

            }
        });

    }


    /**
     * Fills the sex picker and sets the birth picker's year range and starting date. Each listener
     * writes the chosen value straight into its text view, which the finish button later reads.
     */
    private void initPopDialog(int defSex, Date defDate) {


        ArrayList<String> sex = new ArrayList<>();
        sex.add("男");
        sex.add("女");
        sexOptions.setPicker(sex);
        sexOptions.setCyclic(false);
        sexOptions.setSelectOptions(defSex);

        sexOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {

                // options1 indexes the same list passed to setPicker, so the shown text is exactly
                // 男 or 女.
                tv_user_info_sex.setText(sex.get(options1));
                tv_user_info_sex.setTextColor(Color.BLACK);
            }
        });


        Calendar calendar = Calendar.getInstance();
        int startYear = 1916;
        // Years run from 1916 up to the device's current year, so no future year can be picked.
        int endYear = calendar.get(Calendar.YEAR);
        birthOption.setRange(startYear, endYear);


        birthOption.setTime(defDate);
        birthOption.setCyclic(false);
        birthOption.setCancelable(true);

        birthOption.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {

                // Formatted as yyyy年MM月, so a March pick in 2001 shows 2001年03月, the form
                // savePersonInfo splits.
                String birth = getTime(date);
                tv_user_info_birth.setText(birth);
                tv_user_info_birth.setTextColor(Color.BLACK);

            }
        });

    }


    /**
     * Posts name, gender and birthday to the save endpoint. The save key is gender, while the
     * query response uses sex.
     */
    private void savePersonInfo(final String name, final String sex, final String birth) {
        HttpUtils utils = new HttpUtils(this);
        Map<String, String> map = new HashMap<>();

        map.put("name", name);
        map.put("gender", sex);
        map.put("birthday", birth);

        utils.request("https://app.example/patient/Appoint/saveUserInfo", map, new Callback<String>() {
            @Override
            public void onSucceed(String info, String code, String msg) {
                if (code.equals("200")) {
                    CommentUtil.closeInput(et_name);

                    Calendar calendar = Calendar.getInstance();
                    int nowYear = calendar.get(Calendar.YEAR);
                    // Birth text such as 1990年05月 splits into 1990 and 05月, so birthYear is 1990;
                    // the age is the current year minus that, ignoring the month.
                    String[] temp = birth.split("年");
                    int birthYear = Integer.parseInt(temp[0]);

                    int age = nowYear - birthYear;
                    PhoneUserInfo phoneUserInfo = new PhoneUserInfo(name, sex, age + "岁");
                    // Subscribers recognize this event by the key string, and the payload carries
                    // the age as text such as 35岁.
                    EventBus.getDefault().post(new EventBusModel("phone_person_info_save_successful", phoneUserInfo));
                    // The activity is removed only after a successful save, so a failed request
                    // keeps the form open for another try.
                    removeActivity(PhonePersonInfoActivity.this);
                }
            }

            @Override
            public void onFailed(int errorCode, Response<String> response) {

            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onFinish(int what) {

            }
        });

    }


    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_phone_person_info;
    }

    @Override
    protected void initView() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAutoSignBus(EventBusModel mEventBus) {
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first closes whichever picker is open and consumes the event; only with
        // both pickers closed does the activity handle back normally.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            if (sexOptions.isShowing()) {
                sexOptions.dismiss();
                return true;
            }

            if (birthOption.isShowing()) {
                birthOption.dismiss();
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Uses the same pattern that getPersonInfo parses, so a picked date round-trips.
     */
    public String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        return format.format(date);
    }


    @OnClick({R.id.rl_user_info_sex, R.id.rl_user_info_birth, R.id.bt_finsh_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_user_info_sex:
                // The keyboard is hidden before a picker opens so the two do not overlap.
                CommentUtil.closeInput(et_name);
                sexOptions.show();
                break;
            case R.id.rl_user_info_birth:
                CommentUtil.closeInput(et_name);
                birthOption.show();
                break;
            case R.id.bt_finsh_info:

                // The name is trimmed, so spaces alone count as empty. Sex and birth are rejected
                // while their text still equals 请选择. The checks run in order, so only the first
                // problem is shown.
                String name = et_name.getText().toString().trim();
                String sex = tv_user_info_sex.getText().toString();
                String birth = tv_user_info_birth.getText().toString();

                if (TextUtils.isEmpty(name)) {
                    showToast("请输入您的姓名");
                } else if (sex.equals("请选择")) {
                    showToast("请选择性别");
                } else if (birth.equals("请选择")) {
                    showToast("请选择出生年月");
                } else {
                    savePersonInfo(name, sex, birth);
                }

                break;
        }


    }
}
