/*
 * Shows a form for recording an evaluation. It holds a date and, for each of five rows, one of
 * four fixed labels, and posts them with the stored user's credentials. initView inflates nothing
 * itself: it looks up the views from the layout set in onCreate. It also fills all five spinners
 * from one adapter, starts the date at today and swaps between the calendar and the form. The
 * dateString field is the state shared between the calendar listener and saveFeel. Row taps and
 * the confirm button arrive in onClick, which either opens a spinner or calls saveFeel.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.gyf.barlibrary.ImmersionBar;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.api.BaseUrl;
import com.welmedex.HyperactivityPatient.http.App;
import com.welmedex.HyperactivityPatient.model.RequestObject;
import com.welmedex.HyperactivityPatient.utils.HttpListener;
import com.welmedex.HyperactivityPatient.utils.HttpUtilsNoWait;
import com.welmedex.HyperactivityPatient.utils.SafeUtils;
import com.welmedex.HyperactivityPatient.utils.UserData;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The activity is its own click listener for the five rows and the confirm button. The back button
 * uses its own anonymous listener.
 */
public class FeelActivity extends AppCompatActivity implements View.OnClickListener {

    private RelativeLayout baseTitlebar;
    private LinearLayout baseBackBtn;
    private LinearLayout baseRight;
    private ImageView baseImg;
    private TextView baseMenuBtn;
    private TextView baseTitleTv;
    private View baseBottomLine;
    private CalendarView feelCv;
    private LinearLayout feelLlTime;
    private TextView feelTime;
    private LinearLayout feelThick;
    private LinearLayout feelFine;
    private LinearLayout feelOntology;
    private LinearLayout feelLearning;
    private LinearLayout feelAbility;
    private TextView feelThickLevel;
    private TextView feelFineLevel;
    private TextView feelOntologyLevel;
    private TextView feelLearningLevel;
    private TextView feelAbilityLevel;
    private Spinner feelThickSpinner;
    private Spinner feelFineSpinner;
    private Spinner feelOntologySpinner;
    private Spinner feelLearningSpinner;
    private Spinner feelAbilitySpinner;
    private LinearLayout feelLlAll;
    /**
     * Always in yyyy-MM-dd form. It starts as today's date and is replaced when a calendar day is
     * picked, then sent as eva_date.
     */
    private String dateString;
    private Button feelOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because every findViewById there searches this
        // inflated layout.
        setContentView(R.layout.activity_feel);
        initView();
        initData();
        new ArrayAdapter<String>(this, R.layout.myspinner, spin_arry);
    }

    private void initView() {

        // Makes the status bar transparent with dark icons and fits the content below it, so the
        // custom title bar is not drawn under the status bar.
        ImmersionBar.with (this)
                .statusBarColor (R.color.transparent)
                .statusBarDarkFont (true)
                .fitsSystemWindows (true)
                .init ();
        baseTitlebar = findViewById(R.id.base_titlebar);
        baseBackBtn = findViewById(R.id.base_back_btn);
        baseRight = findViewById(R.id.base_right);
        baseImg = findViewById(R.id.base_img);
        baseMenuBtn = findViewById(R.id.base_menu_btn);
        baseTitleTv = findViewById(R.id.base_title_tv);
        baseBottomLine = findViewById(R.id.base_bottom_line);
        feelCv = findViewById(R.id.feel_cv);
        feelLlTime = findViewById(R.id.feel_ll_time);
        feelTime = findViewById(R.id.feel_time);
        feelThick = findViewById(R.id.feel_thick);
        feelFine = findViewById(R.id.feel_fine);
        feelOntology = findViewById(R.id.feel_ontology);
        feelLearning = findViewById(R.id.feel_learning);
        feelAbility = findViewById(R.id.feel_ability);
        feelOk = findViewById(R.id.feel_ok);
        feelThickSpinner = findViewById(R.id.feel_thick_spinner);
        feelFineSpinner = findViewById(R.id.feel_fine_spinner);
        feelOntologySpinner = findViewById(R.id.feel_ontology_spinner);
        feelLearningSpinner = findViewById(R.id.feel_learning_spinner);
        feelAbilitySpinner = findViewById(R.id.feel_ability_spinner);


        // The rows and the confirm button are routed to this activity's onClick, which switches on
        // the view id.
        feelOk.setOnClickListener(this);
        feelLlAll = findViewById(R.id.feel_ll_all);
        feelThick.setOnClickListener(this);
        feelLearning.setOnClickListener(this);
        feelFine.setOnClickListener(this);
        feelOntology.setOnClickListener(this);
        feelAbility.setOnClickListener(this);
        // These labels are both what the user sees and the exact strings sent to the server,
        // because saveFeel sends getSelectedItem().toString().
        spin_arry = new String[]{"轻度", "正常", "中度", "重度"};
        arrayAdapter = new ArrayAdapter<String>(this, R.layout.myspinner, spin_arry);


        baseTitleTv.setText("感觉统合测试评估报告");//设置标题
        // All five spinners share one adapter, but each keeps its own selection. Each starts at
        // the first label until the user changes it.
        feelThickSpinner.setAdapter(arrayAdapter);//添加数据
        feelFineSpinner.setAdapter(arrayAdapter);//添加数据
        feelOntologySpinner.setAdapter(arrayAdapter);//添加数据
        feelLearningSpinner.setAdapter(arrayAdapter);//添加数据
        feelAbilitySpinner.setAdapter(arrayAdapter);//添加数据
        //返回点击事件
        baseBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The format uses the device's default time zone, so "today" is the local date.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cl = Calendar.getInstance();
        Date date = cl.getTime();
        String a = sdf.format(date);
        feelTime.setText(a);
        dateString = a;

        // Only one of the calendar and the form is visible at a time, and the form is shown first.
        feelCv.setVisibility(View.GONE);
        feelCv.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSelectedDayChange(@NonNull CalendarView view, int year, int month, int dayOfMonth) {
                // The month is zero-based, hence month + 1. The branches zero-pad month and day to
                // two digits to match the pattern used for today. For example, month 2 and day 5
                // give 3 and 5, take the first branch and produce year-03-05. Month 9 and day 10
                // give 10 and 10, take the fifth branch and produce year-10-10.
                dateString = "";
                if (month + 1 < 10 && dayOfMonth < 10) {
                    dateString = year + "-" + 0 + "" + (month + 1) + "-" + 0 + "" + dayOfMonth;
                } else if (month + 1 < 10 && dayOfMonth > 10) {
                    dateString = year + "-" + 0 + "" + (month + 1) + "-" + dayOfMonth;
                } else if (month + 1 > 10 && dayOfMonth < 10) {
                    dateString = year + "-" + (month + 1) + "-" + 0 + "" + dayOfMonth;
                } else if (month + 1 == 10 && dayOfMonth < 10) {
                    dateString = year + "-" + (month + 1) + "-" + 0 + "" + dayOfMonth;
                } else if (month + 1 == 10 && dayOfMonth == 10) {
                    dateString = year + "-" + (month + 1) + "-" + dayOfMonth;
                } else if (month + 1 < 10) {
                    dateString = year + "-" + 0 + "" + (month + 1) + "-" + dayOfMonth;
                } else {
                    dateString = year + "-" + (month + 1) + "-" + dayOfMonth;
                }

                // Picking a day closes the calendar, brings the form back and shows the new date.
                feelCv.setVisibility(View.GONE);
                feelLlAll.setVisibility(View.VISIBLE);
                feelTime.setText(dateString);
            }
        });
        // Tapping the date text is the only way to open the calendar, and it hides the form while
        // the calendar is open.
        feelTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feelCv.setVisibility(View.VISIBLE);
                feelLlAll.setVisibility(View.GONE);

            }
        });
    }


    private void initData() {

    }
    String[] spin_arry;
    private ArrayAdapter arrayAdapter;
    private Spinner spinner;

    /**
     * Each row forwards its tap to its spinner's performClick, so a tap anywhere on the row opens
     * that spinner's dropdown.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.feel_thick:
                feelThickSpinner.performClick();
                break;
            case R.id.feel_fine:
                feelFineSpinner.performClick();
                break;
            case R.id.feel_ontology:
                feelOntologySpinner.performClick();
                break;
            case R.id.feel_learning:
                feelLearningSpinner.performClick();
                break;
            case R.id.feel_ability:
                feelAbilitySpinner.performClick();
                break;
            case R.id.feel_ok:
                saveFeel();
                break;
            default:
                break;
        }

    }

    private void saveFeel() {
        feelAbilitySpinner.getSelectedItem().toString();
        // The request fields are the date, the five selected labels, the user's id, token and
        // login flag, and a timestamp.
        Map params = new HashMap<>();
        params.put("eva_date", dateString);
        params.put("thick", feelThickSpinner.getSelectedItem().toString());
        params.put("fine", feelFineSpinner.getSelectedItem().toString());
        params.put("ontology", feelOntologySpinner.getSelectedItem().toString());
        params.put("learning", feelLearningSpinner.getSelectedItem().toString());
        params.put("ability", feelAbilitySpinner.getSelectedItem().toString());
        // The credentials come from the user data stored on App. The server request is built from
        // whatever is stored there when the button is pressed.
        UserData userData = App.getUserData();
        params.put("userid", userData.userid);
        params.put("utoken", userData.utoken);
        params.put("islogin", userData.islogin);
        // The timestamp is in whole seconds. The milliseconds are divided by 1000 with integer
        // division, so 12345678 ms becomes "12345".
        params.put("timestamp", (System.currentTimeMillis() / 1000) + "");
        // SafeUtils.rerankMap turns the map into the string body that is sent. The map is not sent
        // directly.
        String data = SafeUtils.rerankMap(params, true);
        // The endpoint is the saveFeelData path appended to BASE_URL, sent as a POST.
        RequestObject requestObject = new RequestObject(BaseUrl.BASE_URL + BaseUrl.saveFeelData, data, RequestMethod.POST.toString());
        // The result arrives through the HttpListener callbacks, using this activity as the
        // context. Only onSucceed does anything.
        HttpUtilsNoWait.request(requestObject, this, new HttpListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Log.i("xbc", "onSucceed: " + response.get().toString());
                // The body is parsed as JSON and its msg field is read. Only the exact string
                // "success" counts as saved; any other value shows the failure toast.
                String success = JSON.parseObject(response.get()).get("msg").toString();
                if (success.equals("success")) {
                    Toast.makeText(FeelActivity.this, "成功", Toast.LENGTH_SHORT).show();
                    // Hiding the confirm button after a successful save stops the same screen from
                    // submitting the form a second time.
                    feelOk.setVisibility(View.GONE);
                } else {
                    Toast.makeText(FeelActivity.this, "失败", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
    }
}
