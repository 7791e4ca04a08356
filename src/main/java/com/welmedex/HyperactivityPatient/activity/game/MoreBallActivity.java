/*
 * Runs a timed ball-tracking round. initView binds the views and creates the countdown timer.
 * initData reads the level, the counts and the remaining seconds from the launching intent, sizes
 * the ball view, and starts a once-per-second tick that updates the clock and opens the game-over
 * popup at zero. Taps reach onTouchEvent, which copies the ball view's counters and, once a
 * round's picks are complete, calls nextLevels or lastLevels. The game-over popup sends the totals
 * to the server, and an instructions popup opens automatically once per user id, keyed through
 * SPUtils.
 */
package com.welmedex.HyperactivityPatient.activity.game;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.zhouwei.library.CustomPopWindow;
import com.gyf.barlibrary.ImmersionBar;
import com.yanzhenjie.nohttp.rest.Response;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.utils.HttpUtils;
import com.welmedex.HyperactivityPatient.utils.SPUtils;
import com.welmedex.HyperactivityPatient.utils.game.TimeTransformationUtil;
import com.welmedex.HyperactivityPatient.utils.http.Callback;
import com.welmedex.HyperactivityPatient.view.game.EndlessBallView2;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

//多球追踪
public class MoreBallActivity extends AppCompatActivity {

    /**
     * Multiple-ball tracking game. Each level shows levels + 7 balls, and a round needs levels + 1
     * picks. All picks right moves up one level, up to 20. A second miss in a row drops one level. Every
     * level change restarts this activity and passes the remaining time and counts as extras.
     */
    private View contentView;
    private ImageView mCloseBtn;
    private PopupWindow popWnd;
    private TextView mYesScore;
    private TextView mErrorScore;
    private TextView tvMallballLevel;
    private RelativeLayout ballGameRl;
    private ImageView gobackGame;
    private TextView titleGame;
    private LinearLayout llMallball;
    private TextView tvTimeMallball;
    private EndlessBallView2 mallballEb;
    private Timer downTimer;
    private TextView tv1;
    private TextView tv2;
    private ImageView icon1;
    private ImageView icon2;
    private Button btnAgain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_ball);
        //沉浸式体验
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .transparentNavigationBar()
                .transparentStatusBar()
                .init();
        // initView must run first, because initData uses the ball view, the level label and the
        // downTimer it assigns.
        initView();
        initData();

        // Registered after initView has assigned moreBalltvIn; tapping it reopens the instructions
        // popup at any time.
        moreBalltvIn.setOnClickListener(new View.OnClickListener() {//点击玩法说明
            @Override
            public void onClick(View v) {
                showInPop();
            }
        });
    }

    private int time = 5;
    /**
     * Created on the main thread when the activity is constructed; the timer task posts through it
     * so that view updates leave the Timer's background thread.
     */
    private Handler handle = new Handler();
    /**
     * Seconds left on the clock; initData replaces it with the time extra, or 300 when that extra
     * is absent.
     */
    private int downCount = 300;
    /**
     * The latest minutes and seconds from TimeTransformationUtil, used only to format the clock
     * text.
     */
    private long minutes;
    private long seconds;
    /**
     * initData configures the ball view only for values 1 to 20, and nextLevels never raises it
     * above 20.
     */
    private int levels = 1;
    /**
     * Totals carried across restarts through extras and refreshed from the ball view on every
     * touch down.
     */
    private int yesCount = 0;
    private int errorCount = 0;
    /**
     * True only in an instance that lastLevels started after a first miss; lastLevels reads it to
     * choose between replaying the level and dropping one.
     */
    private boolean demotion;

    private void initData() {
        // Each extra falls back to a fresh-start value, so an intent with no extras gives level 1,
        // zero counts, demotion false and 300 s.
        downCount = getIntent().getIntExtra("time", 300);
        yesCount = getIntent().getIntExtra("yesCount", yesCount);
        errorCount = getIntent().getIntExtra("errorCount", errorCount);

        levels = getIntent().getIntExtra("levels", levels);
        demotion = getIntent().getBooleanExtra("demotion", demotion);

        // The ball count is levels + 7; for example, level 5 gives 12. Each branch also restores
        // the carried counters into the view and shows that level's label. A levels value outside
        // 1–20 matches no branch, so none of these setters run.
        if (levels == 2) {
            mallballEb.setCount(9);
            mallballEb.setYesCount(yesCount);
            mallballEb.setErrorCount(errorCount);
            tvMallballLevel.setText(getString(R.string.level_2));

        } else if (levels == 3) {
            mallballEb.setCount(10);
            mallballEb.setYesCount(yesCount);
            mallballEb.setErrorCount(errorCount);
            tvMallballLevel.setText(getString(R.string.level_3));
        } else if (levels == 4) {
            mallballEb.setCount(11);
            mallballEb.setYesCount(yesCount);
            mallballEb.setErrorCount(errorCount);
            tvMallballLevel.setText(getString(R.string.level_4));
        } else if (levels == 5) {
            mallballEb.setCount(12);
            mallballEb.setYesCount(yesCount);
            mallballEb.setErrorCount(errorCount);
            tvMallballLevel.setText(getString(R.string.level_5));
        } else if (levels == 6) {
            mallballEb.setCount(13);
            mallballEb.setYesCount(yesCount);
            mallballEb.setErrorCount(errorCount);
            tvMallballLevel.setText(getString(R.string.level_6));
        } else if (levels == 7) {
            mallballEb.setCount(14);
            mallballEb.setYesCount(yesCount);
            mallballEb.setErrorCount(errorCount);
            tvMallballLevel.setText(getString(R.string.level_7));
        } else if (levels == 8) {
            mallballEb.setCount(15);
            mallballEb.setYesCount(yesCount);
            mallballEb.setErrorCount(errorCount);
            tvMallballLevel.setText(getString(R.string.level_8));
        } else if (levels == 9) {
            mallballEb.setCount(16);
            mallballEb.setYesCount(yesCount);
            mallballEb.setErrorCount(errorCount);
            tvMallballLevel.setText(getString(R.string.level_9));
        } else if (levels == 10) {
            mallballEb.setCount(17);
            mallballEb.setYesCount(yesCount);
            mallballEb.setErrorCount(errorCount);
            tvMallballLevel.setText(getString(R.string.level_10));
        } else if (levels == 11) {
            mallballEb.setCount(18);
            mallballEb.setYesCount(yesCount);
            mallballEb.setErrorCount(errorCount);
            tvMallballLevel.setText(getString(R.string.level_11));
        } else if (levels == 12) {
            mallballEb.setCount(19);
            mallballEb.setYesCount(yesCount);
            mallballEb.setErrorCount(errorCount);
            tvMallballLevel.setText(getString(R.string.level_12));
        } else if (levels == 13) {
            mallballEb.setCount(20);
            mallballEb.setYesCount(yesCount);
            mallballEb.setErrorCount(errorCount);
            tvMallballLevel.setText(getString(R.string.level_13));
        } else if (levels == 14) {
            mallballEb.setCount(21);
            mallballEb.setYesCount(yesCount);
            mallballEb.setErrorCount(errorCount);
            tvMallballLevel.setText(getString(R.string.level_14));
        } else if (levels == 15) {
            mallballEb.setCount(22);
            mallballEb.setYesCount(yesCount);
            mallballEb.setErrorCount(errorCount);
            tvMallballLevel.setText(getString(R.string.level_15));
        } else if (levels == 16) {
            mallballEb.setCount(23);
            mallballEb.setYesCount(yesCount);
            mallballEb.setErrorCount(errorCount);
            tvMallballLevel.setText(getString(R.string.level_16));
        } else if (levels == 17) {
            mallballEb.setCount(24);
            mallballEb.setYesCount(yesCount);
            mallballEb.setErrorCount(errorCount);
            tvMallballLevel.setText(getString(R.string.level_17));
        } else if (levels == 18) {
            mallballEb.setCount(25);
            mallballEb.setYesCount(yesCount);
            mallballEb.setErrorCount(errorCount);
            tvMallballLevel.setText(getString(R.string.level_18));
        } else if (levels == 19) {
            mallballEb.setCount(26);
            mallballEb.setYesCount(yesCount);
            mallballEb.setErrorCount(errorCount);
            tvMallballLevel.setText(getString(R.string.level_19));
        } else if (levels == 20) {
            mallballEb.setCount(27);
            mallballEb.setYesCount(yesCount);
            mallballEb.setErrorCount(errorCount);
            tvMallballLevel.setText(getString(R.string.level_20));
        } else if (levels == 1) {
            mallballEb.setCount(8);
            mallballEb.setYesCount(yesCount);
            mallballEb.setErrorCount(errorCount);
            tvMallballLevel.setText(getString(R.string.level_1));
        }

        // Fixed-rate task with no initial delay: it fires on the Timer's thread every 1000 ms and
        // hands its work to the main thread through handle.
        downTimer.schedule(new TimerTask() {
            @Override
            public void run() {

                handle.post(new Runnable() {
                    @Override
                    public void run() {

                        // ls[0] is taken as minutes and ls[1] as seconds.
                        long[] ls = TimeTransformationUtil.transfom(downCount);
                        minutes = ls[0];
                        seconds = ls[1];
                        // Pads each part to two digits; for example, 4 min 7 s shows 04:07 and 12
                        // min 30 s shows 12:30.
                        if (minutes >= 10 && seconds < 10) {
                            tvTimeMallball.setText(minutes + ":0" + seconds);
                        } else if (minutes >= 10 && seconds >= 10) {
                            tvTimeMallball.setText(minutes + ":" + seconds);
                        } else if (minutes < 10 && seconds >= 10) {
                            tvTimeMallball.setText("0" + minutes + ":" + seconds);
                        } else if (minutes < 10 && seconds < 10) {
                            tvTimeMallball.setText("0" + minutes + ":0" + seconds);
                        }
                        // The value is shown before it is decremented, so a round starting at 300
                        // shows every value down to zero, and the popup opens on the tick that
                        // shows zero, about 300 s after the first tick.
                        if (downCount == 0) {
                            shoDialog();
                        } else {
                            downCount -= 1;
                        }

                    }
                });
            }
        }, 0, 1000);


    }

    /**
     * Ends the round: it sends the result, cancels the countdown so no further ticks are
     * scheduled, then builds and shows the result popup.
     */
    private void shoDialog() {

        postHttp();
        downTimer.cancel();
        contentView = LayoutInflater.from(this).inflate(R.layout.pop_game_over, null);
        popWnd = new PopupWindow(this);
        popWnd.setContentView(contentView);
        popWnd.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popWnd.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // MATCH_PARENT on both axes makes the popup fill the available width and height, shown as
        // a drop-down from the title view.
        popWnd.showAsDropDown(titleGame);
        mYesScore = contentView.findViewById(R.id.tv3_gameOver);
        mErrorScore = contentView.findViewById(R.id.tv4_gameOver);
        // These are the last values copied from the ball view in onTouchEvent, or the values
        // carried in by extras if no touch came since the restart.
        mYesScore.setText(yesCount + "");
        mErrorScore.setText(errorCount + "");
        mCloseBtn = contentView.findViewById(R.id.close_gameOver);
        mCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWnd.dismiss();
                finish();

            }
        });
        btnAgain = contentView.findViewById(R.id.again_btn_gameover);
        btnAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a new instance with no extras, so play begins again at level 1 with zero
                // counts and 300 s.
                startActivity(new Intent(MoreBallActivity.this, MoreBallActivity.class));
                finish();
            }
        });
        TextView tv_level = contentView.findViewById(R.id.game_level);
        tv1 = contentView.findViewById(R.id.tv1_gameOver);
        tv2 = contentView.findViewById(R.id.tv2_gameOver);
        icon1 = contentView.findViewById(R.id.icon1_gameOver);
        icon2 = contentView.findViewById(R.id.icon2_gameOver);
        icon1.setImageResource(R.mipmap.game_yesicon_qingse);
        icon2.setImageResource(R.mipmap.game_erroricon_qingse);
        tv1.setText("正确次数");
        tv2.setText("错误次数");
        // Copies the level label that initData set for the current level.
        tv_level.setText(tvMallballLevel.getText());

    }

    /**
     * Posts the level and the two counts as string form fields; times is always the string 300,
     * whatever time this instance started with. Only onSucceed does anything, and it just logs the
     * result string.
     */
    private void postHttp() {
        HttpUtils httpUtils = new HttpUtils(this);
        Map<String, String> map = new HashMap<>();
        map.put("level", String.valueOf(levels));
        map.put("rightnum", yesCount + "");
        map.put("errornum", errorCount + "");
        map.put("times", "300");
        httpUtils.request("https://api.example/patient/Game/saveGameData2", map, new Callback() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String result, String code, Object data) {
                Log.i("xbc", "onSucceed: " + result);
            }

            @Override
            public void onFailed(int what, Response response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });


    }

    private TextView moreBalltvIn;

    private void initView() {
        moreBalltvIn = (TextView) findViewById(R.id.more_ball_instructions);
        ballGameRl = (RelativeLayout) findViewById(R.id.ballGame_rl);
        gobackGame = (ImageView) findViewById(R.id.goback_game);
        titleGame = (TextView) findViewById(R.id.title_game);
        llMallball = (LinearLayout) findViewById(R.id.ll_mallball);
        tvTimeMallball = (TextView) findViewById(R.id.tv_time_mallball);
        tvMallballLevel = (TextView) findViewById(R.id.tv_mallball_level);
        mallballEb = (EndlessBallView2) findViewById(R.id.mallball_eb);
        // Created here, scheduled in initData, and cancelled by shoDialog or onDestroy.
        downTimer = new Timer();
        titleGame.setText("多球追踪");
        // The back arrow only finishes; onDestroy then stops the timers.
        gobackGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

    }

    /**
     * Stops the ball view's timers and the countdown so no tick runs after the activity is gone.
     * It also dismisses a result popup that is still showing, so the popup does not outlive the
     * activity's window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mallballEb.cancelTimer();
        downTimer.cancel();
        mallballEb.recyclerTimer();
        if (popWnd != null && popWnd.isShowing()) {
            popWnd.dismiss();
        }
    }

    private boolean isYes;


    private void nextLevels() {
        // The incremented level, at most 20, is passed on. demotion is not passed, so the next
        // level starts with demotion false.
        if (levels < 20) {
            levels++;
        }

        // The current downCount goes into the intent, so the clock keeps running from where it
        // stood instead of restarting at 300; the counts and the new level are carried the same
        // way.
        finish();
        startActivity(new Intent(MoreBallActivity.this, MoreBallActivity.class)
                .putExtra("time", downCount)
                .putExtra("yesCount", yesCount)
                .putExtra("errorCount", errorCount)
                .putExtra("levels", levels)
        );

    }

    /**
     * A first miss replays the same level with demotion true. A miss in that replay drops one
     * level (never below 1) and starts with demotion false, since that extra is not passed. For
     * example, at level 5: miss → level 5 again, miss → level 4. A fully correct round in the
     * replay goes to level 6 through nextLevels instead.
     */
    private void lastLevels() {
        if (demotion) {
            if (levels > 1)
                levels--;
            finish();
            startActivity(new Intent(MoreBallActivity.this, MoreBallActivity.class)
                    .putExtra("time", downCount)
                    .putExtra("yesCount", yesCount)
                    .putExtra("errorCount", errorCount)
                    .putExtra("levels", levels)
            );

        } else {                 //第一次答错
            // Passed on so the replay knows a miss has already happened at this level.
            demotion = true;
            finish();
            startActivity(new Intent(MoreBallActivity.this, MoreBallActivity.class)
                    .putExtra("time", downCount)
                    .putExtra("yesCount", yesCount)
                    .putExtra("errorCount", errorCount)
                    .putExtra("levels", levels)
                    .putExtra("demotion", demotion)
            );
        }


    }

    /**
     * Handles only ACTION_DOWN. The yes and error totals are copied from the ball view before
     * anything is judged, so they stay current even when no level change follows.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            yesCount = mallballEb.getYesCount();
            isYes = mallballEb.isYes();

            errorCount = mallballEb.getErrorCount();


            // isCount gates the judging. Inside it, a round is judged only when clickCount equals
            // levels + 1; for example, level 3 needs 4 picks. The round passes only if rightCount
            // is also 4; any lower value calls lastLevels.
            boolean c = mallballEb.isCount();
            int rightCount = mallballEb.getRightCount();
            int clickCount = mallballEb.getClickCount();
            Log.i("xbc", "onTouchEvent: 选中小球:" + c);
            if (c) {
                // These are separate ifs checked in order, and levels can change inside one of
                // them. A later block still cannot fire on the same touch: after 3 → 4 the level-4
                // block wants 5 picks, not the 4 already counted, and a drop only moves levels to
                // a block already passed.
                if (levels == 1) {
                    if (clickCount == 2) {
                        if (rightCount == clickCount) {
                            nextLevels();

                        } else {
                            lastLevels();
                        }
                    }

                }

                if (levels == 2) {
                    if (clickCount == 3) {
                        if (rightCount == clickCount) {
                            nextLevels();

                        } else {
                            lastLevels();
                        }

                    }
                }
                if (levels == 3) {
                    if (clickCount == 4) {
                        if (rightCount == clickCount) {
                            nextLevels();

                        } else {
                            lastLevels();
                        }

                    }
                }
                if (levels == 4) {
                    if (clickCount == 5) {
                        if (rightCount == clickCount) {
                            nextLevels();

                        } else {
                            lastLevels();
                        }

                    }
                }
                if (levels == 5) {
                    if (clickCount == 6) {
                        if (rightCount == clickCount) {
                            nextLevels();

                        } else {
                            lastLevels();
                        }

                    }
                }
                if (levels == 6) {
                    if (clickCount == 7) {
                        if (rightCount == clickCount) {
                            nextLevels();

                        } else {
                            lastLevels();
                        }

                    }
                }
                if (levels == 7) {
                    if (clickCount == 8) {
                        if (rightCount == clickCount) {
                            nextLevels();

                        } else {
                            lastLevels();
                        }

                    }
                }
                if (levels == 8) {
                    if (clickCount == 9) {
                        if (rightCount == clickCount) {
                            nextLevels();

                        } else {
                            lastLevels();
                        }

                    }
                }
                if (levels == 9) {
                    if (clickCount == 10) {
                        if (rightCount == clickCount) {
                            nextLevels();

                        } else {
                            lastLevels();
                        }

                    }
                }
                if (levels == 10) {
                    if (clickCount == 11) {
                        if (rightCount == clickCount) {
                            nextLevels();

                        } else {
                            lastLevels();
                        }

                    }
                }
                if (levels == 11) {
                    if (clickCount == 12) {
                        if (rightCount == clickCount) {
                            nextLevels();

                        } else {
                            lastLevels();
                        }

                    }
                }
                if (levels == 12) {
                    if (clickCount == 13) {
                        if (rightCount == clickCount) {
                            nextLevels();

                        } else {
                            lastLevels();
                        }

                    }
                }
                if (levels == 13) {
                    if (clickCount == 14) {
                        if (rightCount == clickCount) {
                            nextLevels();

                        } else {
                            lastLevels();
                        }

                    }
                }
                if (levels == 14) {
                    if (clickCount == 15) {
                        if (rightCount == clickCount) {
                            nextLevels();

                        } else {
                            lastLevels();
                        }

                    }
                }
                if (levels == 15) {
                    if (clickCount == 16) {
                        if (rightCount == clickCount) {
                            nextLevels();

                        } else {
                            lastLevels();
                        }

                    }
                }
                if (levels == 16) {
                    if (clickCount == 17) {
                        if (rightCount == clickCount) {
                            nextLevels();

                        } else {
                            lastLevels();
                        }

                    }
                }
                if (levels == 17) {
                    if (clickCount == 18) {
                        if (rightCount == clickCount) {
                            nextLevels();

                        } else {
                            lastLevels();
                        }

                    }
                }
                if (levels == 18) {
                    if (clickCount == 19) {
                        if (rightCount == clickCount) {
                            nextLevels();

                        } else {
                            lastLevels();
                        }

                    }
                }
                if (levels == 19) {
                    if (clickCount == 20) {
                        if (rightCount == clickCount) {
                            nextLevels();

                        } else {
                            lastLevels();
                        }

                    }
                }
                if (levels == 20) {
                    if (clickCount == 21) {
                        if (rightCount == clickCount) {
                            nextLevels();

                        } else {
                            lastLevels();
                        }

                    }
                }

            }
        }

        // Returns true for every event, including ones that are not ACTION_DOWN.
        return true;
    }




    /**
     * Runs each time the window gains focus. The instructions open when the per-user flag read
     * from SPUtils is false, and showInPop sets that flag to true, so after the first showing the
     * popup does not open on its own again for that user id.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            boolean isIn = SPUtils.getBoolean(this, "moreball" + SPUtils.getString(this, "userid"));
            if (!isIn) {
                showInPop();
            }
        }

    }

    /**
     * Shows the instructions centred over the game layout with the background dimmed; touches
     * outside do not dismiss it, so only its close button closes it.
     */
    private void showInPop() {

        final CustomPopWindow mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(R.layout.more_ball_in)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.2f)
                .setOutsideTouchable(false)
                .enableOutsideTouchableDissmiss(false)
                .create()
                .showAtLocation(ballGameRl, Gravity.CENTER, 0, 0);

        // The flag is stored as soon as the popup is shown, whether it was opened by a focus
        // change or by tapping the instructions label.
        SPUtils.put(MoreBallActivity.this, "moreball" + SPUtils.getString(this, "userid"), true);

        mCustomPopWindow.getPopupWindow().getContentView().findViewById(R.id.more_ball_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindow.dissmiss();
            }
        });

    }
}
