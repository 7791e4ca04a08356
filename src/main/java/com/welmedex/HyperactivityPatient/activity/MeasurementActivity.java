/*
 * Lists four entries, each opening its own activity, and marks three of them with icons driven by
 * a server request. initView finds the views, wires the clicks and the back button, and sends the
 * first request. onResume sends it again, so the icons refresh whenever the screen returns to the
 * front. The request sends the stored user id, token, login flag and a timestamp, and onSucceed
 * reads a three-item list to set the icons' visibility.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.gyf.barlibrary.ImmersionBar;
import com.yanzhenjie.nohttp.rest.Response;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.bean.PgBean;
import com.welmedex.HyperactivityPatient.http.App;
import com.welmedex.HyperactivityPatient.utils.HttpUtils;
import com.welmedex.HyperactivityPatient.utils.UserData;
import com.welmedex.HyperactivityPatient.utils.http.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeasurementActivity extends AppCompatActivity implements View.OnClickListener {


    private LinearLayout baseBackBtn;
    private TextView baseTitleTv;
    private RelativeLayout measurementPsychological;
    private RelativeLayout measurementTova;
    private RelativeLayout measurementFeeling;
    private ImageView heartIv;
    private ImageView powerIv;
    private ImageView numIv;
    private ImageView feelIv;
    private RelativeLayout measurementNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up any views.
        setContentView(R.layout.activity_measurement);

        initView();
        initData();
    }

    private void initData() {
    }

    private void initView() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent)     //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true)
                .fitsSystemWindows(true).init();

        baseBackBtn = (LinearLayout) findViewById(R.id.base_back_btn);
        baseTitleTv = (TextView) findViewById(R.id.base_title_tv);

        measurementPsychological = findViewById(R.id.measurement_psychological);
        measurementPsychological.setOnClickListener(this);

        measurementTova = findViewById(R.id.measurement_tova);
        measurementTova.setOnClickListener(this);

        measurementFeeling = findViewById(R.id.measurement_feeling);
        numIv = findViewById(R.id.num_iv);

        measurementNum = findViewById(R.id.measurement_num);
        measurementNum.setOnClickListener(this);

        // Four entries share this activity as their click handler, and onClick tells them apart by
        // id.
        measurementFeeling.setOnClickListener(this);

        heartIv = findViewById(R.id.heart_iv);
        powerIv = findViewById(R.id.power_iv);
        feelIv = findViewById(R.id.feel_iv);
        baseTitleTv.setText("心理测试");

        baseBackBtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MeasurementActivity.this.finish();
                    }
                }
        );


        // onResume always follows onCreate, so a fresh start sends this request once here and once
        // more from onResume.
        getHttpData();
    }

    private void getHttpData() {
        HttpUtils httpUtils=new HttpUtils(this);
        Map<String, String> params = new HashMap<>();
        // App.getUserData() must return a user, since its fields are read straight away.
        UserData userData = App.getUserData();
        params.put("userid", userData.getUserid());
        params.put("utoken", userData.getUtoken());
        params.put("islogin", userData.getIslogin());
        // Unix time in whole seconds: for example, 12345678 ms becomes "12345".
        params.put("timestamp", System.currentTimeMillis()/ 1000 + "");
        httpUtils.request("https://patient-api.example/patient/Personal/evaluate", params, new Callback() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String json, String code, Object userData) {

                // The response JSON is parsed from the first argument, json.
                Log.i("xbc", "onSucceed: "+json);
                // fastjson maps the body onto PgBean; data must hold at least three entries, or
                // get throws IndexOutOfBoundsException.
                PgBean pgBean = JSON.parseObject(json, PgBean.class);
                List<String> data = pgBean.getData();
                // Positions are fixed: entry 0 drives heartIv, entry 1 powerIv and entry 2 feelIv.
                String heart = data.get(0);
                String power = data.get(1);
                String feel = data.get(2);
                // Each entry drives its own icon. "N" shows it, "Y" hides it, and any other
                // value leaves it as it is. For ["N","N","Y"], heartIv and powerIv are shown and
                // feelIv hidden.
                if (heart.equals("N")) {
                    heartIv.setVisibility(View.VISIBLE);
                }
                if (power.equals("N")) {
                    powerIv.setVisibility(View.VISIBLE);
                }
                if (feel.equals("N")) {
                    feelIv.setVisibility(View.VISIBLE);
                }
                if(heart.equals("Y")){
                    heartIv.setVisibility(View.GONE);
                }
                if(power.equals("Y")){
                    powerIv.setVisibility(View.GONE);
                }
                if (feel.equals("Y")){
                    feelIv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(int what, Response response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });

    }

    @Override
    public void onClick(View v) {

        // Each of the four entries opens its own activity; for example, measurement_tova starts
        // TovaActivity.
        switch (v.getId()) {

            case R.id.measurement_psychological:
                Intent intent = new Intent(MeasurementActivity.this, SportActivity.class);
                startActivity(intent);
                break;
            case R.id.measurement_tova:
                Intent intent1 = new Intent(MeasurementActivity.this, TovaActivity.class);
                startActivity(intent1);
                break;
            case R.id.measurement_feeling:
                Intent intent2 = new Intent(MeasurementActivity.this, FeelActivity.class);
                startActivity(intent2);
                break;
            case R.id.measurement_num:
                Intent intent3 = new Intent(MeasurementActivity.this, Test2Activity.class);
                startActivity(intent3);
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the request each time the activity comes back to the foreground, for example
        // after one of the opened tests finishes, so the icons reflect the latest server state.
        getHttpData();
    }
}
