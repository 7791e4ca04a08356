/*
 * Posts an empty request to the inittrains endpoint and keeps two Y/N flags from the reply:
 * sensory and games. goTrainingFeel opens FeelTrainingActivity only when sensory is "Y", and
 * goTrainingAttention opens AttentionActivity only when games is "Y". Both flags start as "N", so
 * until a reply has been parsed both methods show a toast instead of opening a screen.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.yanzhenjie.nohttp.rest.Response;
import com.welmedex.HyperactivityPatient.BaseActivity;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.model.InittrainsModel;
import com.welmedex.HyperactivityPatient.utils.HttpUtils;
import com.welmedex.HyperactivityPatient.utils.http.Callback;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrainingProgramActivity extends BaseActivity {

    /**
     * Both flags default to "N", so both buttons stay closed until the server says otherwise.
     */
    private String games = "N", sensory = "N";
    /**
     * Stays null until the first successful reply. goTrainingFeel checks for that and falls back
     * to a fixed message.
     */
    private InittrainsModel.DataBean data;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_training_program;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_program);
    }

    @Override
    protected void initView() {
        setMyTitle("训练方案");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void noticeTp(String event) {


    }

    @Override
    protected void initHttpData() {

        HttpUtils httpUtils = new HttpUtils(this);
        Map<String, Object> map = new HashMap<>();
        httpUtils.request("https://service.example/patient/Trains/inittrains", map, new Callback() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String json, String code, Object result) {
                Log.i("xbc", "onSucceed: " + json);
                // The JSON text is parsed with Gson into InittrainsModel, and the flags are
                // replaced with the server's values.
                InittrainsModel model = new Gson().fromJson(json, InittrainsModel.class);
                data = model.getData();
                games = data.getGames();
                sensory = data.getSensory();
            }

            @Override
            public void onFailed(int what, Response response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });


    }

    public void goTrainingFeel(View view) {
        // The check is an exact, case-sensitive match, so any value other than "Y" shows the
        // toast.
        if (sensory.equals("Y")) {
            startActivity(new Intent(this, FeelTrainingActivity.class));

        } else {
            // Once data exists, the toast shows the server's sensorymsg text; before that, it
            // shows the fixed text.
            Toast.makeText(this, data != null ? data.getSensorymsg() : "暂无感统训练医嘱", Toast.LENGTH_SHORT).show();
        }
    }

    public void goTrainingAttention(View view) {
        if (games.equals("Y")) {
            startActivity(new Intent(this, AttentionActivity.class));

        } else {
            Toast.makeText(this, "暂无专注力训练医嘱", Toast.LENGTH_SHORT).show();
        }

    }
}
