/*
 * Records one set of scores entered by hand, together with an assessment date, and posts them to
 * the server. initView looks up the views, shows today's date as the default, and wires the date
 * row and the CalendarView so that picking a day swaps the calendar for the form and writes the
 * chosen day into dateString. initData, which must run after initView, attaches the submit
 * handler. The handler reads the edit fields, adds the stored user credentials and a timestamp,
 * orders the parameters through SafeUtils and sends a POST. A reply whose msg is "success" hides
 * the submit button.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

//套瓦测试
public class TovaActivity extends AppCompatActivity {
    private RelativeLayout baseTitlebar;
    private LinearLayout baseBackBtn;
    private LinearLayout baseRight;
    private ImageView baseImg;
    private TextView baseMenuBtn;
    private TextView baseTitleTv;
    private View baseBottomLine;
    private CalendarView tovaCv;
    private TextView tovaTime;
    private EditText understandListen;
    private EditText understandLook;
    private EditText controlListen;
    private EditText controlLook;
    private EditText controlComprehensive;
    private EditText attentionListen;
    private EditText attentionLook;
    private EditText attentionComprehensive;
    private EditText tovaTimeNum;
    private EditText tovaNum;
    private Button tovaOk;
    /**
     * Date sent as eva_date, in yyyy-MM-dd form; it is set to today in initView and overwritten by
     * each calendar pick, so it is never null when the button is pressed.
     */
    private String dateString;
    private Date selectedDate;
    private LinearLayout tovaLlTime;
    private LinearLayout tovaLlAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tova);
        // initView must come first, because initData attaches its listener to tovaOk, which
        // initView looks up.
        initView();
        initData();
    }

    private void initData() {
        tovaOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Values are trimmed but not checked, so empty fields are sent as empty strings.
                String understandListens = understandListen.getText().toString().trim();
                String understandLooks = understandLook.getText().toString().trim();

                String controlListens = controlListen.getText().toString().trim();
                String controlLooks = controlLook.getText().toString().trim();

                String attentionListens = attentionListen.getText().toString().trim();
                String attentionLooks = attentionLook.getText().toString().trim();
                String attentionComprehensives = attentionComprehensive.getText().toString().trim();

                String tovaTimeNums = tovaTimeNum.getText().toString().trim();
                String tovaNums = tovaNum.getText().toString().trim();

                Map<String, String> params = new HashMap<>();
                params.put("eva_date", dateString);
                params.put("understand1", understandListens);
                params.put("understand2", understandLooks);
                params.put("control1", controlListens);
                params.put("control2", controlLooks);
                params.put("attention1", attentionListens);
                params.put("attention2", attentionLooks);
                params.put("attention3", attentionComprehensives);

                params.put("addnum", tovaTimeNums);
                params.put("addvalue", tovaNums);
                UserData userData = App.getUserData();
                // The user id, token and login flag come from the stored session via
                // App.getUserData.
                params.put("userid", userData.userid);
                params.put("utoken", userData.utoken);
                params.put("islogin", userData.islogin);
                // Seconds since the epoch as a string; integer division drops the milliseconds,
                // e.g. 12345678 ms gives "12345".
                params.put("timestamp", System.currentTimeMillis() / 1000 + "");
                // Every parameter, including the timestamp, must be in the map before this call,
                // since only the string it returns is passed to the request.
                String rerankedParams = SafeUtils.rerankMap(params, true);
                HttpUtilsNoWait.request(new RequestObject(BaseUrl.BASE_URL + BaseUrl.saveTovaData,rerankedParams, RequestMethod.POST.toString()), TovaActivity.this, new HttpListener() {
                    @Override
                    public void onStart(int what) {

                    }

                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        String data = response.get();
                        String msg = JSON.parseObject(data).getString("msg");
                        // Only a msg of exactly "success" counts as saved; any other msg is shown
                        // to the user as is.
                        if (msg.equals("success")) {
                            Toast.makeText(TovaActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                            // Hiding the button stops the same form from being submitted again
                            // from this screen.
                            tovaOk.setVisibility(View.GONE);
                        } else {
                            Toast.makeText(TovaActivity.this, msg + "", Toast.LENGTH_SHORT).show();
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
        });
    }

    private void initView() {
        // Transparent status bar with dark icons; fitsSystemWindows keeps the layout below it.
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true).fitsSystemWindows(true).init();
        baseTitlebar = findViewById(R.id.base_titlebar);
        baseBackBtn = findViewById(R.id.base_back_btn);
        baseRight = findViewById(R.id.base_right);
        baseImg = findViewById(R.id.base_img);
        baseMenuBtn = findViewById(R.id.base_menu_btn);
        baseTitleTv = findViewById(R.id.base_title_tv);
        baseBottomLine = findViewById(R.id.base_bottom_line);
        tovaCv = findViewById(R.id.tova_cv);
        tovaTime = findViewById(R.id.tova_time);
        understandListen = findViewById(R.id.understand_listen);
        understandLook = findViewById(R.id.understand_look);
        controlListen = findViewById(R.id.control_listen);
        controlLook = findViewById(R.id.control_look);
        controlComprehensive = findViewById(R.id.control_comprehensive);
        attentionListen = findViewById(R.id.attention_listen);
        attentionLook = findViewById(R.id.attention_look);
        attentionComprehensive = findViewById(R.id.attention_comprehensive);
        tovaTimeNum = findViewById(R.id.tova_timeNum);
        tovaNum = findViewById(R.id.tova_num);
        tovaOk = findViewById(R.id.tova_ok);
        tovaLlTime = findViewById(R.id.tova_ll_time);
        tovaLlAll = findViewById(R.id.tova_ll_all);

        // The calendar starts hidden and replaces the form only after the date row is tapped.
        tovaCv.setVisibility(View.GONE);

        baseTitleTv.setText("套瓦测试评估报告");
        baseBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Today's date, in the same yyyy-MM-dd form that the calendar branch builds, becomes the
        // default eva_date.
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String format = sdf.format(date);
        tovaTime.setText(format);
        dateString = format;

        tovaCv.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView calendarView, int year, int month, int dayOfMonth) {

                // month arrives zero-based, which is why every branch adds 1 to it.
                dateString = "";
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                // Together the branches pad month and day to two digits in every case. For
                // example, month 0 and day 7 give year-01-07, and month 10 and day 5 give
                // year-11-05. A day of exactly 10 with a one-digit month falls to the else branch,
                // so month 2 gives year-03-10.
                if (month + 1 < 10 && dayOfMonth < 10) {
                    dateString = year + "-" + "0" + (month + 1) + "-" + "0" + dayOfMonth;
                } else if (month + 1 < 10 && dayOfMonth > 10) {
                    dateString = year + "-" + "0" + (month + 1) + "-" + dayOfMonth;
                } else if (month + 1 > 10 && dayOfMonth < 10) {
                    dateString = year + "-" + (month + 1) + "-" + "0" + dayOfMonth;
                } else if ((month + 1) == 10 && dayOfMonth < 10) {
                    dateString = year + "-" + (month + 1) + "-" + "0" + dayOfMonth;
                } else if ((month + 1) == 10 && dayOfMonth == 10) {
                    dateString = year + "-" + (month + 1) + "-" + dayOfMonth;
                } else {
                    // 日期为两位数，月份不足两位时补零
                    dateString = year + "-" + (month + 1 < 10 ? "0" : "") + (month + 1) + "-" + dayOfMonth;
                }
                try {
                    // A parse failure is only logged; dateString is still displayed and uploaded
                    // unchanged.
                    selectedDate = df.parse(dateString);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Swapping back shows the form again, and the label then shows the picked date.
                tovaCv.setVisibility(View.GONE);
                tovaLlAll.setVisibility(View.VISIBLE);

                tovaTime.setText(dateString);
            }
        });

        // Tapping the date row hides the form and shows the calendar in its place.
        tovaLlTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tovaCv.setVisibility(View.VISIBLE);
                tovaLlAll.setVisibility(View.GONE);
            }
        });
    }


}
