/*
 * Runs a timed catch game: a 400 ms timer spawns falling radish or bomb images, and a 100 ms timer
 * plus every drag move test each falling item against the player icon and add its value to the
 * score. A one-second countdown ends the round after about 30 seconds. At the end it uploads the
 * score and bomb deductions, then shows a result popup. The popup restarts this activity with the
 * same level or the next one. The spawn step appends to three parallel collections, and the
 * collision passes read them by the same index. An instructions popup appears automatically once
 * per stored user id.
 */
package com.welmedex.HyperactivityPatient.activity.game;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.ActionBar;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;

import com.example.zhouwei.library.CustomPopWindow;
import com.gyf.barlibrary.ImmersionBar;
import com.yanzhenjie.nohttp.rest.Response;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.utils.HttpUtils;
import com.welmedex.HyperactivityPatient.utils.SPUtils;
import com.welmedex.HyperactivityPatient.utils.game.ConversionUtil;
import com.welmedex.HyperactivityPatient.utils.game.TimeTransformationUtil;
import com.welmedex.HyperactivityPatient.utils.http.Callback;
import com.welmedex.HyperactivityPatient.view.game.Scroll;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Timer tasks only post runnables to handler, so every read and write of these fields happens on
 * the main thread and no locking is used.
 */
public class RabbitWithRadish extends AppCompatActivity {

    private ImageView gobackGame;
    private TextView title_game;
    private RelativeLayout gamePigRl;

    /**
     * timer spawns items every 400 ms, upTimer runs the collision pass every 100 ms and downTimer
     * ticks the countdown every 1000 ms; all three are cancelled together when the round ends and
     * again in onDestroy.
     */
    private Timer timer, upTimer, downTimer;
    /**
     * imgList, numList and map (keyed by count) each get one entry per spawned item within the
     * same runnable, so index i names the same item in all three. Caught views leave the layout
     * but stay in the lists, which keeps the indexes aligned.
     */
    private List<ImageView> imgList = new ArrayList<>();
    /**
     * Scratch values that each collision pass overwrites; iconSize is 80 dp converted to pixels,
     * and iconWidth/iconHeight hold the current item's pixel size.
     */
    private int viewX, viewY, iconX, iconY, iconSize, iconWidth, iconHeight,px;
    /**
     * Reused buffers for getLocationInWindow: coordinates receives the player icon's window
     * position, coordinates2 each falling item's, so both sides are compared in the same
     * coordinate space.
     */
    private int[] coordinates = new int[2];
    private int[] coordinates2 = new int[2];
    private Random random = new Random();
    /**
     * Built with no looper argument while the activity is constructed on the main thread, so
     * runnables posted from Timer threads run there and may touch views.
     */
    private Handler handler = new Handler();
    private Scroll game_icon;
    private TextView score;
    /**
     * Running score; bombs subtract 100, so it can go negative.
     */
    private int nums = 0;
    private ArrayList<Integer> numList = new ArrayList<>();
    private TextView tv_timeRabbit;
    /**
     * Pixel size of the most recently spawned item, copied into map before the next spawn
     * overwrites it.
     */
    private int width = 0, height = 0;
    private Button btnAgain;

    private Map<Integer, int[]> map = new ArrayMap<>();
    private TextView allScore;
    private int count = 0;
    private PopupWindow popWnd;
    /**
     * Base fall duration in ms of the latest spawn, 2000 or 3000 depending on the kind drawn.
     */
    private int time = 5000;
    /**
     * Number of items spawned so far; each spawn's fall is shortened by 5 ms for every earlier
     * spawn.
     */
    private int speed = 0;
    private TextView tv_targetRabbit;
    private TextView rabbitInTv;
    private View contentView;
    private TextView deductScore;
    private ImageView closeRbt;
    /**
     * Bomb deductions as a positive total: each caught bomb adds 100, shown in the result popup
     * and uploaded as "loses".
     */
    private int points;
    /**
     * Seconds left in the round; starts at 30 and the countdown lowers it once per tick until it
     * reaches 0.
     */
    private long downCount = 30;
    private TextView rab_tv_points;
    private TextView tv_levelRabbit;
    private int level = 1;
    private long minutes;
    private long seconds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pig_catch_apple);

        ImmersionBar.with(this).
                statusBarColor(R.color.transparent).
                transparentNavigationBar().
                transparentStatusBar().
                init();
        rabbitInTv = findViewById(R.id.rabbit_instructions);
        game_icon = findViewById(R.id.game_icon);
        gamePigRl = findViewById(R.id.game_pig_rl);
        score = findViewById(R.id.score);
        gobackGame = findViewById(R.id.goback_game);
        title_game = findViewById(R.id.title_game);
        tv_timeRabbit = findViewById(R.id.tv_time_rabbit);
        tv_targetRabbit = findViewById(R.id.tv_target_rabbit);
        tv_levelRabbit = findViewById(R.id.tv_level_rabbit);
        rab_tv_points = findViewById(R.id.rab_tv_points);
        downTimer = new Timer();
        timer = new Timer();
        upTimer = new Timer();
        title_game.setText("兔子接萝卜");
        // The level extra defaults to 1. Levels 1 to 11 get a target of 2000 + 200 × (level − 1),
        // e.g. level 4 gives 2600; 0, negatives and 12 or more fall to the default branch with
        // level 11's label and 4000. The target text is later read back with Integer.parseInt, so
        // it must stay plain digits.
        level = getIntent().getIntExtra("level", 1);
        Log.i("xbc", "onCreate: "+level);
        switch (level) {
            case 1:
                tv_levelRabbit.setText(R.string.level_1);
                tv_targetRabbit.setText("2000");
                break;
            case 2:
                tv_levelRabbit.setText(R.string.level_2);
                tv_targetRabbit.setText("2200");
                break;
            case 3:
                tv_levelRabbit.setText(R.string.level_3);
                tv_targetRabbit.setText("2400");
                break;
            case 4:
                tv_levelRabbit.setText(R.string.level_4);
                tv_targetRabbit.setText("2600");
                break;
            case 5:
                tv_levelRabbit.setText(R.string.level_5);
                tv_targetRabbit.setText("2800");
                break;
            case 6:
                tv_levelRabbit.setText(R.string.level_6);
                tv_targetRabbit.setText("3000");
                break;
            case 7:
                tv_levelRabbit.setText(R.string.level_7);
                tv_targetRabbit.setText("3200");
                break;
            case 8:
                tv_levelRabbit.setText(R.string.level_8);
                tv_targetRabbit.setText("3400");
                break;
            case 9:
                tv_levelRabbit.setText(R.string.level_9);
                tv_targetRabbit.setText("3600");
                break;
            case 10:
                tv_levelRabbit.setText(R.string.level_10);
                tv_targetRabbit.setText("3800");
                break;
            case 11:
                tv_levelRabbit.setText(R.string.level_11);
                tv_targetRabbit.setText("4000");
                break;
            default:
                tv_levelRabbit.setText(R.string.level_11);
                tv_targetRabbit.setText("4000");
                break;
        }


        // Finishing leads to onDestroy, which cancels the timers.
        gobackGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Spawn task: starts at once and repeats every 400 ms, so a 30 s round spawns about 76
        // items. The work is posted to handler because views must be created and added on the main
        // thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @RequiresApi(api = Build.VERSION_CODES.M)
                    @Override
                    public void run() {
                        // nextInt(5) gives each of the five kinds a 1-in-5 chance; each branch
                        // sets the item's value, pixel size and base fall time, and x == 4 is the
                        // −100 bomb.
                        int x = random.nextInt(5);
                        ImageView imageView = new ImageView(RabbitWithRadish.this);
                        if (x == 0) {
                            imageView.setImageResource(R.drawable.daluobo);
                            numList.add(50);
                           width = ConversionUtil.dip2px(RabbitWithRadish.this, 53);
                           height = ConversionUtil.dip2px(RabbitWithRadish.this, 83);
                            time = 2000;
                        } else if (x == 1) {
                            imageView.setImageResource(R.drawable.luobo);
                            numList.add(20);
                            time = 3000;
                           width = ConversionUtil.dip2px(RabbitWithRadish.this, 24);
                           height = ConversionUtil.dip2px(RabbitWithRadish.this, 56);
                        } else if (x == 2) {
                            imageView.setImageResource(R.drawable.dajinluobo);
                            numList.add(100);
                            time = 2000;
                           width = ConversionUtil.dip2px(RabbitWithRadish.this, 53);
                           height = ConversionUtil.dip2px(RabbitWithRadish.this, 83);
                        } else if (x == 3) {
                            imageView.setImageResource(R.drawable.jinluobo);
                            numList.add(70);
                            time = 2000;
                           width = ConversionUtil.dip2px(RabbitWithRadish.this, 42);
                           height = ConversionUtil.dip2px(RabbitWithRadish.this, 66);
                        } else {
                            imageView.setImageResource(R.drawable.zhadan);
                            numList.add(-100);
                            time = 3000;
                           width = ConversionUtil.dip2px(RabbitWithRadish.this, 37);
                           height = ConversionUtil.dip2px(RabbitWithRadish.this, 56);
                        }
                        // count starts at 0 and rises once per spawn, just as imgList grows once
                        // at the add below, so map key i matches imgList index i.
                        map.put(count++, new int[]{width, height});
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                                (width, height);
                        // A view not yet laid out reports getLeft() as 0, so the margin is a
                        // random 0 to 899 px from the left.
                        layoutParams.leftMargin = imageView.getLeft() + random.nextInt(900);
                        imageView.setLayoutParams(layoutParams);
                        gamePigRl.addView(imageView);

                        // Linear drop by 3000 px. Duration is time − speed × 5: the 20th spawn
                        // (speed 19) of a 3000 ms kind falls in 2905 ms, and near the round's end
                        // (speed about 75) a 2000 ms kind falls in 1625 ms.
                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imageView, "translationY", 0, 3000);
                        objectAnimator.setDuration(time - speed * 5);
                        objectAnimator.setInterpolator(new LinearInterpolator());
                        objectAnimator.start();
                        imgList.add(imageView);
                        // Incremented after the duration is set, so the first item falls at its
                        // full base time.
                        speed++;
                        objectAnimator.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                // The view leaves the layout when its fall ends, but its entries
                                // stay in the three collections.
                                gamePigRl.removeView(imageView);
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {

                            }
                        });

                    }
                });
            }
        }, 0, 400);
        // Collision pass on a 100 ms timer; it catches items that fall onto the icon while it is
        // not moving, since the touch path below only runs on move events.
        upTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        iconSize = ConversionUtil.dip2px(RabbitWithRadish.this, 80);
                        game_icon.getLocationInWindow(coordinates);
                        iconX = coordinates[0];
                        iconY = coordinates[1];
                        for (int i = 0; i < imgList.size(); i++) {
                            imgList.get(i).getLocationInWindow(coordinates2);
                            viewX = coordinates2[0];
                            viewY = coordinates2[1];
                            // The pixel size stored at spawn time, looked up by the same index as
                            // imgList.
                            int[] ints = map.get(i);
                            iconWidth = ints[0];
                            iconHeight = ints[1];
                            // Five point tests, and the first that passes catches the item. They
                            // check, in order: the icon's top-left corner strictly inside the
                            // item's box; its top-right corner (iconX + iconSize) inside, edges
                            // included; its top-centre point; a mixed quarter/half horizontal
                            // test; and its bottom-left corner strictly inside. A catch removes
                            // the view, adds the item's value to nums, counts bombs into points
                            // and flashes the value.
                            if (iconX < viewX + iconWidth && iconX > viewX && iconY < viewY + iconHeight && iconY > viewY) {
                                gamePigRl.removeView(imgList.get(i));
                                nums = nums + numList.get(i);
                                if (numList.get(i) == -100) {
                                    points = points + 100;
                                }
                                showNum(i);
                            } else if (iconX + iconSize <= viewX + iconWidth && iconX + iconSize >= viewX && iconY <= viewY + iconHeight && iconY >= viewY) {
                                gamePigRl.removeView(imgList.get(i));
                                nums = nums + numList.get(i);
                                if (numList.get(i) == -100) {
                                    points = points + 100;
                                }
                                showNum(i);
                            } else if (iconX + iconSize / 2 <= viewX + iconWidth && iconX + iconSize / 2 >= viewX && iconY <= viewY + iconHeight && iconY >= viewY) {
                                gamePigRl.removeView(imgList.get(i));
                                nums = nums + numList.get(i);
                                if (numList.get(i) == -100) {
                                    points = points + 100;
                                }

                                showNum(i);
                            } else if (iconX + iconSize / 4 <= viewX + iconWidth && iconX + iconSize / 2 >= viewX && iconY <= viewY + iconHeight && iconY >= viewY) {
                                gamePigRl.removeView(imgList.get(i));
                                nums = nums + numList.get(i);
                                if (numList.get(i) == -100) {
                                    points = points + 100;
                                }

                                showNum(i);
                            } else if (iconX < viewX + iconWidth && iconX > viewX && iconY + iconSize < viewY + iconHeight && iconY + iconSize > viewY) {
                                gamePigRl.removeView(imgList.get(i));
                                nums = nums + numList.get(i);
                                if (numList.get(i) == -100) {
                                    points = points + 100;
                                }

                                showNum(i);
                            }
                            score.setText(nums + "");
                        }
                    }
                });
            }
        }, 0, 100);

        // Runs the same five tests on every ACTION_MOVE so catches register during a drag without
        // waiting for the 100 ms pass; any edit to the tests has to be made in both places.
        game_icon.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        iconSize = ConversionUtil.dip2px(RabbitWithRadish.this, 80);
                        v.getLocationInWindow(coordinates);
                        iconX = coordinates[0];
                        iconY = coordinates[1];
                        for (int i = 0; i < imgList.size(); i++) {
                            imgList.get(i).getLocationInWindow(coordinates2);
                            viewX = coordinates2[0];
                            viewY = coordinates2[1];
                            int[] ints = map.get(i);
                            iconWidth = ints[0];
                            iconHeight = ints[1];
                            if (iconX < viewX + iconWidth && iconX > viewX && iconY < viewY + iconHeight && iconY > viewY) {
                                gamePigRl.removeView(imgList.get(i));
                                nums = nums + numList.get(i);
                                if (numList.get(i) == -100) {
                                    points = points + 100;
                                }
                                showNum(i);
                            } else if (iconX + iconSize <= viewX + iconWidth && iconX + iconSize >= viewX && iconY <= viewY + iconHeight && iconY >= viewY) {
                                gamePigRl.removeView(imgList.get(i));
                                nums = nums + numList.get(i);
                                if (numList.get(i) == -100) {
                                    points = points + 100;
                                }
                                showNum(i);
                            } else if (iconX + iconSize / 2 <= viewX + iconWidth && iconX + iconSize / 2 >= viewX && iconY <= viewY + iconHeight && iconY >= viewY) {
                                gamePigRl.removeView(imgList.get(i));
                                nums = nums + numList.get(i);
                                if (numList.get(i) == -100) {
                                    points = points + 100;
                                }
                                showNum(i);
                            } else if (iconX + iconSize / 4 <= viewX + iconWidth && iconX + iconSize / 2 >= viewX && iconY <= viewY + iconHeight && iconY >= viewY) {
                                gamePigRl.removeView(imgList.get(i));
                                nums = nums + numList.get(i);
                                if (numList.get(i) == -100) {
                                    points = points + 100;
                                }
                                showNum(i);
                            } else if (iconX < viewX + iconWidth && iconX > viewX && iconY + iconSize < viewY + iconHeight && iconY + iconSize > viewY) {
                                gamePigRl.removeView(imgList.get(i));
                                nums = nums + numList.get(i);
                                if (numList.get(i) == -100) {
                                    points = points + 100;
                                }
                                showNum(i);
                            }
                        }
                        score.setText(nums + "");
                        break;
                }
                // Not consuming the event lets it continue to the view's own touch handling.
                return false;
            }

        });

        // Countdown tick: it starts immediately, so the display first shows 30 s and the round
        // ends on the tick that finds downCount at 0, about 30 s later.
        downTimer.schedule(new TimerTask() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Each of minutes and seconds is padded to two digits; if transfom returns
                        // 0 minutes and 5 seconds, the text becomes 00:05.
                        long[] transfom = TimeTransformationUtil.transfom(downCount);
                        minutes = transfom[0];
                        seconds = transfom[1];
                        if (minutes >= 10 && seconds < 10) {
                            tv_timeRabbit.setText(minutes + ":0" + seconds);
                        } else if (minutes >= 10 && seconds >= 10) {
                            tv_timeRabbit.setText(minutes + ":" + seconds);
                        } else if (minutes < 10 && seconds >= 10) {
                            tv_timeRabbit.setText("0" + minutes + ":" + seconds);
                        } else if (minutes < 10 && seconds < 10) {
                            tv_timeRabbit.setText("0" + minutes + ":0" + seconds);
                        }
                        // The upload reads nums and points first. Cancelling the timers then stops
                        // spawning and the timed collision pass, though falling animations already
                        // started keep running.
                        if (downCount == 0) {
                            postHttp();
                            downTimer.cancel();
                            upTimer.cancel();
                            timer.cancel();
                            contentView = LayoutInflater.from(RabbitWithRadish.this
                            ).inflate(R.layout.pop_game_over, null);
                            popWnd = new PopupWindow(RabbitWithRadish.this);
                            popWnd.setContentView(contentView);
                            //设置宽度
                            popWnd.setWidth(ActionBar.LayoutParams.MATCH_PARENT);
                            //设置高度
                            popWnd.setHeight(ActionBar.LayoutParams.MATCH_PARENT);
                            // A full-size popup anchored below the title shows the total score,
                            // the bomb deductions and the level label.
                            popWnd.showAsDropDown(title_game);
                            allScore = contentView.findViewById(R.id.tv3_gameOver);
                            deductScore = contentView.findViewById(R.id.tv4_gameOver);
                            allScore.setText(nums + "");
                            deductScore.setText(points + "");
                            closeRbt = contentView.findViewById(R.id.close_gameOver);
                            btnAgain = contentView.findViewById(R.id.again_btn_gameover);
                            TextView game_level = contentView.findViewById(R.id.game_level);
                            game_level.setText(tv_levelRabbit.getText().toString());
                            closeRbt.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    popWnd.dismiss();
                                    finish();
                                }
                            });


                            // The label is chosen by comparing the final score with the displayed
                            // target; meeting the target exactly counts as passing.
                            if (nums >= Integer.parseInt(tv_targetRabbit.getText().toString())) {
                                btnAgain.setText("下一关");
                            } else {
                                btnAgain.setText("重来一次");
                            }

                            btnAgain.setOnClickListener(new View.OnClickListener() {
                                @RequiresApi(api = Build.VERSION_CODES.M)
                                @Override
                                public void onClick(View v) {
                                    // The click compares the label text, so these literals must
                                    // match the ones set above exactly. Either branch starts a new
                                    // instance of this activity and finishes the current one, so
                                    // the next round begins with fresh fields, timers and score.
                                    if (btnAgain.getText().toString().equals("下一关")) {
                                        Intent intent = new Intent(RabbitWithRadish.this, RabbitWithRadish.class);
                                        intent.putExtra("level", level+1);
                                        startActivity(intent);
                                        finish();
                                    } else if (btnAgain.getText().toString().equals("重来一次")) {
                                        Intent intent = new Intent(RabbitWithRadish.this, RabbitWithRadish.class);
                                        intent.putExtra("level", level);
                                        startActivity(intent);
                                        finish();
                                    }

                                }
                            });

                        } else {
                            // Only lowered on ticks that don't end the round, so the end branch
                            // runs on the single tick where the count is already 0.
                            downCount--;
                        }
                    }
                });
            }
        }, 0, 1000);

        // Tapping the instructions text reopens the same popup at any time.
        rabbitInTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInPop();
            }
        });

    }

    /**
     * Posts three form fields: the score, the bomb deductions and a fixed "30" that matches the
     * starting value of downCount. Success and failure are only logged, and the request is not
     * retried.
     */
    private void postHttp() {

        HttpUtils httpUtils = new HttpUtils(RabbitWithRadish.this);
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("score", nums + "");
        stringMap.put("loses", points + "");
        stringMap.put("times", "30");
        httpUtils.request("https://api.example/patient/Game/saveGameData4", stringMap, new Callback() {
            @Override
            public void onSucceed(String json, String code, Object data) {
                Log.i("xbc", "onSucceed: "+json);
            }

            @Override
            public void onFailed(int what, Response response) {
                Log.e("xbc", "onFailed: saveGameData4 request " + what + " failed, score " + nums + " not saved");
            }

            @Override
            public void onFinish(int what) {

            }

            @Override
            public void onStart(int what) {

            }
        });
    }

    /**
     * 分数加减动画
     */
    private void showNum(int i) {
        // Positive values show in white with a leading "+"; bombs show in red as their own text,
        // e.g. "-100". The alpha animates 0 → 1 → 0 over 1500 ms on one shared TextView, so a
        // later catch overwrites the text of an earlier one.
        if (numList.get(i) > 0) {
            rab_tv_points.setTextColor(getColor(R.color.white));
            rab_tv_points.setText("+" + String.valueOf(numList.get(i)));
        } else {
            rab_tv_points.setTextColor(getColor(R.color.red));
            rab_tv_points.setText("" + String.valueOf(numList.get(i)));
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(rab_tv_points, "alpha", 0f, 1f, 0f);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(1500);
        animator.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any further spawn, collision or countdown work from being posted once
        // the activity is gone.
        timer.cancel();
        upTimer.cancel();
        downTimer.cancel();
        // popWnd is set only when a round ends, hence the null check.
        if (popWnd != null) {
            popWnd.dismiss();
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
            // The key is "moreball" plus the stored user id, so the instructions open
            // automatically the first time each user's window gains focus; showInPop writes the
            // flag that stops later repeats.
            if (hasFocus &&!SPUtils.getBoolean(this,"moreball"+ SPUtils.getString(this,"userid"))) {
                showInPop();
            }
    }

    /**
     * 显示游戏说明弹窗
     */
    private void showInPop() {
        // Dims the background to 0.2 alpha and ignores outside touches, so the close view inside
        // the layout dismisses it; it is centred in the window via rab_tv_points.
        CustomPopWindow mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(R.layout.rabbit_in)
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.2f)//控制亮度
                .setOutsideTouchable(false)
                .enableOutsideTouchableDissmiss(false)
                .create()
                .showAtLocation(rab_tv_points, Gravity.CENTER, 0, 0);

        // The flag is written on every show, tapped or automatic, so either one stops the
        // automatic display from then on.
        SPUtils.put(this,"moreball"+ SPUtils.getString(this,"userid"),true);
        View inflate1 = mCustomPopWindow.getPopupWindow().getContentView();
        View closeView = inflate1.findViewById(R.id.more_ball_close);

        // mCustomPopWindow is effectively final, which lets this anonymous listener capture it.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCustomPopWindow.dissmiss();
            }
        });

    }
}
