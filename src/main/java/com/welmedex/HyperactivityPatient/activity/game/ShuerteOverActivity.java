/*
 * Result screen shown after a Schulte grid round. It reads the error count, the formatted time
 * text, the raw seconds and the grid size from the launching intent and displays them. From here
 * the user can replay the same size, move to the next size, or leave. Replaying or continuing
 * first sends the round result to the server through postHttp. The roundPosted flag makes one
 * instance of this screen post at most once; the back image never posts.
 */
package com.welmedex.HyperactivityPatient.activity.game;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.barlibrary.ImmersionBar;
import com.yanzhenjie.nohttp.rest.Response;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.utils.HttpUtils;
import com.welmedex.HyperactivityPatient.utils.http.Callback;

import java.util.HashMap;
import java.util.Map;

public class ShuerteOverActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView tvShuerteOver;
    private Button shuerterAgain;
    private Button shuerterContinue;
    private int errorCount;
    private TextView timeShuerterOver;
    private String timeCount;
    /**
     * Elapsed seconds counted by the game's timer, sent to the server as the "times" value.
     */
    private long mTimeCount;
    /**
     * Grid side length, expected to be 2 to 7; it picks the server "type" word and the size of the
     * next game.
     */
    private int num;
    private ImageView gobackShuerterOver;
    /**
     * Set before the request is sent, so repeated taps on this screen cannot send the same round
     * again.
     */
    private boolean roundPosted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shuerte_over);
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .transparentNavigationBar()   //透明导航栏
                .transparentStatusBar()
                .init();
        tvShuerteOver = (TextView) findViewById(R.id.tv_shuerte_over);
        shuerterAgain = (Button) findViewById(R.id.shuerter_again);
        shuerterContinue = (Button) findViewById(R.id.shuerter_continue);
        timeShuerterOver = (TextView) findViewById(R.id.time_shuerter_over);
        gobackShuerterOver = (ImageView) findViewById(R.id.goback_shuerter_over);
        Intent intent = getIntent();
        errorCount = intent.getIntExtra("errorCount", 0);
        timeCount = intent.getStringExtra("time");
        // Defaults to 1 when the extra is absent, while errorCount defaults to 0 and num defaults
        // to 2.
        mTimeCount = intent.getLongExtra("timeCount", 1);
        tvShuerteOver.setText("出错" + errorCount + "次");
        timeShuerterOver.setText(timeCount);
        num = intent.getIntExtra("num", 2);
        shuerterAgain.setOnClickListener(this);
        shuerterContinue.setOnClickListener(this);
        gobackShuerterOver.setOnClickListener(this);


    }

    /**
     * Maps num to a word, for example 4 to "four"; any value outside 2 to 7 keeps the default
     * "two". Sends the type, the error count and the seconds as text (37 becomes "37"). A success
     * is only logged and a failure is ignored. Because roundPosted is already true by then, a
     * failed post is never retried from this screen.
     */
    private void postHttp() {
        if (roundPosted) {
            return;
        }
        roundPosted = true;
        String type = "two";
        if (num == 2) {
            type = "two";
        } else if (num == 3) {
            type = "three";
        } else if (num == 4) {
            type = "four";
        } else if (num == 5) {
            type = "five";
        } else if (num == 6) {
            type = "six";
        } else if (num == 7) {
            type = "seven";
        }
        HttpUtils httpUtils = new HttpUtils(this);
        String url = "https://service.example/patient/Game/saveSchulteData";
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("errornum", errorCount);
        Log.i("xbc", "postHttp: "+mTimeCount);
        map.put("times", mTimeCount + "");
        httpUtils.request(url, map, new Callback() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String json, String code, Object data) {
                Log.i("xbc", "onSucceed: " + json);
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
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.shuerter_again:
                postHttp();
                // The new game gets the same size; this screen finishes so it does not remain
                // under the new round.
                intent = new Intent(this, ShuerterGameActivity.class);
                intent.putExtra("num", num);
                startActivity(intent);
                finish();
                break;

            case R.id.shuerter_continue:
                // Size 7 is the largest grid. The result is posted and a toast is shown, but the
                // screen stays open; roundPosted stops later taps from posting again.
                if (num == 7) {
                    postHttp();
                    Toast.makeText(this, "您已经通关啦！！！", Toast.LENGTH_SHORT).show();
                    break;
                }
                postHttp();
                intent = new Intent(this, ShuerterGameActivity.class);
                // Advances one size, for example from a 3×3 grid to a 4×4 grid.
                intent.putExtra("num", num + 1);
                startActivity(intent);
                finish();
                break;

            case R.id.goback_shuerter_over:
                // Leaves without calling postHttp, so this round is not sent.
                finish();
                break;

        }
    }

}
