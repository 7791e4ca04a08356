/*
 * Runs a timed grid game in which the player walks a raccoon from the bottom-left cell to the
 * top-right home cell while avoiding hidden traps, then taps the cells where the traps were. Each
 * round, resetRecyclerView builds a num-by-num board and getRandomTrap picks the trap cells. The
 * adapter callback then flashes each trap in turn while itemClick blocks touches. The item-click
 * listener drives two phases, switched by isOkSelect: walking, then trap guessing, which scores
 * hits and misses and starts a new round three seconds later. Every five finished rounds the board
 * grows by one, and a 300-second countdown ends the game by posting the results and showing a
 * game-over popup.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhouwei.library.CustomPopWindow;
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.yanzhenjie.nohttp.rest.Response;
import com.welmedex.HyperactivityPatient.BaseActivity;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.adapter.RaccoonAdapter;
import com.welmedex.HyperactivityPatient.bean.RaccoonBean;
import com.welmedex.HyperactivityPatient.utils.HttpUtils;
import com.welmedex.HyperactivityPatient.utils.SPUtils;
import com.welmedex.HyperactivityPatient.utils.game.AnimatorUtil;
import com.welmedex.HyperactivityPatient.utils.game.ConversionUtil;
import com.welmedex.HyperactivityPatient.utils.game.RandomUtil;
import com.welmedex.HyperactivityPatient.utils.game.TimeTransformationUtil;
import com.welmedex.HyperactivityPatient.utils.http.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RaccoonGoHomeActivity extends BaseActivity {

    @BindView(R.id.goback_game)
    ImageView gobackGame;
    @BindView(R.id.title_game)
    TextView titleGame;
    @BindView(R.id.game_bg)
    RelativeLayout gameBg;
    @BindView(R.id.reccoon_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.raccoon_instructions)
    TextView raccoonInstructions;
    @BindView(R.id.raccoon_score)
    TextView raccoonScore;
    @BindView(R.id.raccoon_time)
    TextView raccoonTime;
    @BindView(R.id.raccoon_ll)
    LinearLayout raccoonLl;

    private RaccoonAdapter mRaccoonAdapter;
    private GridLayoutManager mGridLayoutManager;
    private List<RaccoonBean> list = new ArrayList<>();
    /**
     * Side length of the square board, also reported as the level; it starts at 4, which gives 2
     * traps, and rises by one after every five finished rounds.
     */
    private int num = 4;
    /**
     * Raccoon position, counted row by row from 0 at the top-left. Each reset sets it to num * num
     * - num, the first cell of the last row (12 on a 4-by-4 board).
     */
    private int currentIndex = 12;
    /**
     * Trap positions for the current round, filled by getRandomTrap and read by the preview
     * callback and the guessing phase.
     */
    private int mRandomArray[];
    private ImageView mImageView;
    private boolean mIsTheWay;
    /**
     * False while the player walks the raccoon; true once it reaches home, after which taps are
     * read as trap guesses.
     */
    private boolean isOkSelect = false;
    private int trapSelectCount = 0;
    /**
     * Traps stepped on during this round; the second one ends the round.
     */
    private int trapCount = 0;
    private Toast toast;
    private int nowSuccessCount = 0;
    private Timer mTimer;
    /**
     * Index of the next preview animator to start; mAnimatorList holds one fade animator per trap
     * and is cleared once all of them have started.
     */
    private int animatorIndex = 0;
    private List<ObjectAnimator> mAnimatorList = new ArrayList<>();
    /**
     * Returned from the touch interceptor, so while it is true every touch on the grid is
     * swallowed. It stays true during the trap preview and the three-second pause before a reset,
     * and only the finished preview sets it to false.
     */
    private boolean itemClick = true;
    /**
     * Correct and wrong guesses in this round, plus the positions already guessed, which are used
     * to reject repeated taps.
     */
    private int trapSelectYesCount = 0;
    private int trapSelectErrorCount = 0;
    private List<Integer> yesLsit = new ArrayList<>();
    private List<Integer> errorLsit = new ArrayList<>();
    /**
     * Net score carried across rounds: plus one for each newly found trap, minus one for each new
     * wrong guess.
     */
    private int score = 0;
    private long minutes, seconds;
    private Timer mDownTimer;
    /**
     * Seconds left in the game, counted down once per second from 300.
     */
    private int downTime = 300;
    private List<View> mViewList = new ArrayList<>();
    /**
     * Running total of wrong guesses, kept as a non-positive number and shown on the game-over
     * popup.
     */
    private int unScore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_raccoon_go_home;
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).transparentNavigationBar().transparentStatusBar().init();
        titleGame.setText("小浣熊回家");
        hideTitleBar();
        resetRecyclerView();
        // Ticks once a second, starting immediately. Each tick is posted to the UI thread because
        // TimerTask runs on a background thread and views must be changed on the main thread.
        mDownTimer = new Timer();
        mDownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // time[0] and time[1] are used as the minutes and seconds of downTime.
                        long[] time = TimeTransformationUtil.transfom(downTime);
                        minutes = time[0];
                        seconds = time[1];
                        if (raccoonTime != null) {
                            // The four branches pad each part to two digits, so 4 minutes and 7
                            // seconds show as "04:07", while 12 and 30 show as "12:30".
                            if (minutes >= 10 && seconds < 10) {
                                raccoonTime.setText(minutes + ":0" + seconds);
                            } else if (minutes >= 10 && seconds >= 10) {
                                raccoonTime.setText(minutes + ":" + seconds);
                            } else if (minutes < 10 && seconds >= 10) {
                                raccoonTime.setText("0" + minutes + ":" + seconds);
                            } else if (minutes < 10 && seconds < 10) {
                                raccoonTime.setText("0" + minutes + ":0" + seconds);
                            }
                        }
                        // The tick that sees 0 displays that time first, then cancels the timer,
                        // posts the results once and opens the game-over popup. Nulling the field
                        // tells onDestroy the timer has already stopped.
                        if (downTime == 0) {
                            mDownTimer.purge();
                            mDownTimer.cancel();
                            mDownTimer = null;
                            postHttp();
                            showPopWindow();
                        } else {
                            downTime--;
                        }
                    }
                });
            }
        }, 0, 1000);

        // Lets the player reopen the instructions popup at any time.
        raccoonInstructions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInPop();
            }
        });
    }

    /**
     * Shows a full-screen game-over popup anchored on the grid, with the net score, the
     * wrong-guess total and the board size as the level. Closing it ends the activity. The retry
     * button starts a fresh instance of this activity and finishes this one, so every field starts
     * over.
     */
    private void showPopWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_game_over, null);
        // 创建PopupWindow对象，指定宽度和高度
        final PopupWindow popWnd = new PopupWindow(this);
        // 设置弹窗内容区域
        popWnd.setContentView(view);
        popWnd.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popWnd.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        popWnd.showAtLocation(mRecyclerView, Gravity.CENTER, 0, 0);

        TextView tv3 = view.findViewById(R.id.tv3_gameOver);
        TextView tv4 = view.findViewById(R.id.tv4_gameOver);
        tv3.setText(score + "");
        tv4.setText(unScore + "");

        ImageView close = view.findViewById(R.id.close_gameOver);
        Button againBtn = view.findViewById(R.id.again_btn_gameover);
        TextView game_level = view.findViewById(R.id.game_level);
        game_level.setText("level " + num);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWnd.dismiss();
                finish();
            }
        });
        againBtn.setText("重来一次");
        againBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWnd.dismiss();
                Intent intent = new Intent(RaccoonGoHomeActivity.this, RaccoonGoHomeActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Sends the final results: the score under the key "sorce", num as "scale", nowSuccessCount
     * (rounds finished at the current size) as "level", and the fixed 300-second game length as
     * "times". The response is only logged, and only on success.
     */
    private void postHttp() {
        HttpUtils httpUtils = new HttpUtils(this);
        Map<String, Object> map = new HashMap<>();
        map.put("sorce", score);
        map.put("scale", num);
        map.put("level", nowSuccessCount);
        map.put("times", 300);
        httpUtils.request("https://api.example/patient/Game/saveGameData6", map, new Callback() {
            @Override
            public void onSucceed(String json, String code, Object data) {
                Log.i("xbc", "onSucceed小浣熊回家: " + json);
            }

            @Override
            public void onFailed(int what, Response response) {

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
     * Starts a new round on a num-by-num board. It clears the walking counters, puts the raccoon
     * back on the bottom-left cell, picks traps, builds the cell list and wires a new adapter with
     * its listeners. It runs at start-up and three seconds after each round ends, on the UI thread
     * in both cases.
     */
    private void resetRecyclerView() {
        isOkSelect = false;
        trapCount = 0;
        trapSelectCount = 0;
        mGridLayoutManager = new GridLayoutManager(this, num);
        list.clear();
        // Must be set before getRandomTrap, which keeps traps off this start cell and its
        // neighbours.
        currentIndex = num * num - num;
        getRandomTrap();
        mRaccoonAdapter = new RaccoonAdapter(list, num);
        mRecyclerView.setAdapter(mRaccoonAdapter);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRaccoonAdapter.bindToRecyclerView(mRecyclerView);
        // The four parity cases cover every column/row combination, so each cell gets exactly one
        // bean before the trap loop below reads list.get(j). The flag forms a checkerboard: false
        // where column and row parity match, true otherwise. On a 4-by-4 board, cell 5 (column 1,
        // row 1) gets false and cell 1 (column 1, row 0) gets true.
        for (int j = 0; j < num * num; j++) {
            //第一个方块
            if ((j % num) % 2 == 0 && (j / num) % 2 == 0) {
                list.add(new RaccoonBean(j, false));
            } else
                //第二个
                if ((j % num) % 2 == 0 && (j / num) % 2 == 1) {
                    list.add(new RaccoonBean(j, true));
                } else
                    //第三个
                    if ((j % num) % 2 == 1 && (j / num) % 2 == 1) {
                        list.add(new RaccoonBean(j, false));
                    } else
                        //第四个
                        if ((j % num) % 2 == 1 && (j / num) % 2 == 0) {
                            list.add(new RaccoonBean(j, true));
                        }
            //陷阱
            for (int i : mRandomArray) {
                // Marks the cell as a trap when its index was drawn.
                if (j == i) {
                    list.get(j).setTrap(true);
                }
            }
        }
        // The adapter was handed list while it was still empty, so it is told to redraw once the
        // cells exist.
        mRaccoonAdapter.notifyDataSetChanged();
        mRaccoonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guessing phase: tapping a trap cell reveals it and scores a point, tapping any
                // other cell costs a point, and repeating either kind of tap only shows the "选过了"
                // toast.
                if (isOkSelect == true) {
                    // After the trap loop, isYes is true if the tapped cell is a trap, whether new
                    // or already found; the miss branch below runs only while it is still false.
                    boolean isYes = false;
                    for (int i : mRandomArray) {
                        if (position == i) {
                            for (Integer a : yesLsit) {
                                if (a == position) {
                                    ToastUtil.toastShortMessage("选过了！！！");
                                    isYes = true;
                                    break;
                                } else {
                                    isYes = false;
                                }
                            }
                            if (isYes == false) {
                                // Fades in the trap image in this cell and records the position so
                                // that a second tap is rejected.
                                ImageView imageView = (ImageView) adapter.getViewByPosition(position, R.id.item_raccoon_home_iv_trap);
                                AnimatorUtil.startAlphaAnima(imageView, 0f, 1f);
                                imageView.setVisibility(View.VISIBLE);
                                trapSelectYesCount++;
                                yesLsit.add(position);
                                score++;
                                isYes = true;
                            }
                        }
                    }

                    if (isYes != true) {
                        for (Integer a : errorLsit) {
                            if (a == position) {
                                ToastUtil.toastShortMessage("选过了！！！");
                                isYes = true;
                                break;
                            } else {
                                isYes = false;
                            }
                        }

                        // A new miss is counted, recorded, and lowers both score and unScore.
                        if (isYes == false) {
                            trapSelectErrorCount++;
                            errorLsit.add(position);
                            score--;
                            unScore--;
                            showToastWindow("error");
                        }
                    }

                    raccoonScore.setText("" + score);

                    // The round is won once all num - 2 traps are found (both traps on a 4-by-4
                    // board). Either ending adds a marker to raccoonLl, counts the round in
                    // nowSuccessCount and clears the guess lists. itemClick then blocks taps
                    // during the three-second pause before resetRecyclerView.
                    if (trapSelectYesCount == num - 2) {
                        addCountView();
                        //进行消失，3秒后重开游戏，判断等级,加成功次数
                        nowSuccessCount++;
                        trapSelectErrorCount = 0;
                        trapSelectYesCount = 0;
                        errorLsit.clear();
                        yesLsit.clear();
                        // The fifth finished round at this size grows the board and clears the
                        // round markers. Because num changes before the delayed reset runs, the
                        // next round is built one cell wider with one more trap.
                        if (nowSuccessCount == 5) {
                            itemClick = true;
                            num++;
                            nowSuccessCount = 0;
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(3000);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            resetRecyclerView();
                                        }
                                    });
                                }
                            }).start();
                            clearCountView();
                        } else {
                            itemClick = true;
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(3000);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            resetRecyclerView();
                                        }
                                    });
                                }
                            }).start();
                        }
                    } else if (trapSelectErrorCount == 2) {
                        // Two new wrong guesses end the round as a loss, which still counts toward
                        // the five rounds needed to grow the board. When the board does not grow,
                        // trapShow is called on the adapter before the pause.
                        addCountView();
                        itemClick = true;
                        trapSelectErrorCount = 0;
                        trapSelectYesCount = 0;
                        nowSuccessCount++;
                        errorLsit.clear();
                        yesLsit.clear();
                        if (nowSuccessCount == 5) {
                            itemClick = true;
                            num++;
                            nowSuccessCount = 0;
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(3000);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            resetRecyclerView();
                                        }
                                    });
                                }
                            }).start();
                            clearCountView();
                        } else {
                            itemClick = true;
                            mRaccoonAdapter.trapShow();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(3000);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            resetRecyclerView();
                                        }
                                    });
                                }
                            }).start();
                        }
                    }
                }


                // Walking phase: only taps on the four orthogonal neighbours of currentIndex are
                // handled. Because positions run row by row, a step of ±1 can wrap into another
                // row. The two checks reject a left step from column 0 and a right step from the
                // last column, so on a 4-by-4 board cell 4 cannot step to 3 and cell 3 cannot step
                // to 4. In the guessing phase the !isOkSelect check makes this block do nothing.
                if ((position == currentIndex + 1) || (position == currentIndex - 1) ||
                        (position == currentIndex + num) || (position == currentIndex - num)) {
                    if (currentIndex % num == 0 && position == currentIndex - 1) {
                        return;
                    }

                    if ((currentIndex + 1) % num == 0 && (currentIndex + 1) == position) {
                        return;
                    }

                    if (!isOkSelect) {
                        // Moves the raccoon by showing its image only in the new cell. Cells whose
                        // views are not laid out return null and are skipped.
                        currentIndex = position;
                        for (int i = 0; i < list.size(); i++) {
                            mImageView = (ImageView) adapter.getViewByPosition(i, R.id.item_raccoon_iv);
                            if (mImageView != null) {
                                if (i == position) {
                                    mImageView.setVisibility(View.VISIBLE);
                                } else {
                                    mImageView.setVisibility(View.GONE);
                                }
                            }
                        }
                        // Stepping on a trap shows the trap toast. The second trap this round
                        // calls trapShow, blocks touches and restarts after three seconds, so the
                        // round is lost with no guessing phase.
                        if (list.get(position).isTrap()) {
                            trapCount++;
                            showToastWindow("trap");
                            if (trapCount == 2) {
                                // 所有陷阱爆炸
                                itemClick = true;
                                mRaccoonAdapter.trapShow();
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Thread.sleep(3000);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                resetRecyclerView();
                                            }
                                        });
                                    }
                                }).start();
                            }
                        }

                        // Reaching cell num - 1, the top-right home, hides the raccoon everywhere,
                        // swaps the home cell's picture and shows the "over" toast asking for the
                        // trap positions. isOkSelect then turns later taps into guesses.
                        if (currentIndex == num - 1) {
                            for (int i = 0; i < list.size(); i++) {
                                mImageView = (ImageView) adapter.getViewByPosition(i, R.id.item_raccoon_iv);
                                mImageView.setVisibility(View.GONE);
                                if (i == num - 1) {
                                    ImageView imageView = (ImageView) adapter.getViewByPosition(i, R.id.item_raccoon_home_iv);
                                    imageView.setImageDrawable(getDrawable(R.drawable.home_over_bg));
                                }
                            }
                            //弹窗为游戏结束
                            showToastWindow("over");
                            isOkSelect = true;
                        }
                    }
                }

            }
        });

        // Once the adapter reports its view holders, indexed by cell position, this builds one
        // 2000 ms fade-in-and-out animator per trap cell. A timer then starts them one at a time,
        // every 2 seconds, so each trap flashes in turn.
        mRaccoonAdapter.setRacconInterface(new RaccoonAdapter.RacconInterface() {
            @Override
            public void getBaseViewHolders(List<BaseViewHolder> holders) {
                Log.i("xbc", "resetRecyclerView: " + holders.size());
                for (int i = 0; i < mRandomArray.length; i++) {
                    ImageView imageView = holders.get(mRandomArray[i]).getView(R.id.item_raccoon_home_iv_trap);
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imageView, "alpha", 0f, 1f, 0f);
                    objectAnimator.setDuration(2000);
                    mAnimatorList.add(objectAnimator);
                }

                mTimer = new Timer();
                mTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // With 2 traps, the ticks at 0 s and 2 s start the two flashes.
                                // The tick at 4 s cancels the timer and sets itemClick to false,
                                // which first lets the player move.
                                if (animatorIndex < mRandomArray.length) {
                                    mAnimatorList.get(animatorIndex).start();
                                    animatorIndex++;
                                } else {
                                    animatorIndex = 0;
                                    mAnimatorList.clear();
                                    mTimer.cancel();
                                    itemClick = false;
                                }
                            }
                        });
                    }
                }, 0, 2000);
            }
        });
        // Returning true from onInterceptTouchEvent claims the whole gesture, and the empty
        // onTouchEvent drops it, so no cell receives clicks while itemClick is true.
        mRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                return itemClick;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }

    /**
     * Fades the game background from opaque to invisible over one second at a constant rate; the
     * listener hooks are empty.
     */
    private void setresetDissmissAnimation() {
        AlphaAnimation animation = new AlphaAnimation(1, 0);
        animation.setDuration(1000);
        animation.setInterpolator(new LinearInterpolator());
        gameBg.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Shows a 250-by-180 dp custom toast centred on screen, first cancelling any toast still
     * showing so rapid events do not queue. "trap" keeps the layout's own image and text, "over"
     * and "error" replace them, and any other type shows nothing.
     */
    private void showToastWindow(String type) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ConversionUtil.dip2px(this, 250),
                ConversionUtil.dip2px(this, 180));

        View toastRoot = LayoutInflater.from(this).inflate(R.layout.
                toast_layout, null);
        RelativeLayout relativeLayout = toastRoot.findViewById(R.id.toast_rl);
        relativeLayout.setLayoutParams(layoutParams);


        if (toast != null) {
            toast.cancel();
        }
        toast = new Toast(this);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(toastRoot);
        toast.getView().setLayoutParams(layoutParams);
        ImageView iv = toastRoot.findViewById(R.id.toast_iv);
        TextView textView = toastRoot.findViewById(R.id.toast_tv);
        if (type.equals("trap")) {
            toast.show();
        } else if (type.equals("over")) {
            iv.setImageDrawable(getResources().getDrawable(R.drawable.home_bg));
            textView.setText("请选择陷阱位置");
            toast.show();
        } else if (type.equals("error")) {
            textView.setText("你选错啦");
            toast.show();
        }
    }

    private void clearCountView() {
        raccoonLl.removeAllViews();
    }

    /**
     * Appends one 30-by-30 pixel marker with the trap background for each finished round at the
     * current board size; clearCountView empties the row when the board grows.
     */
    private void addCountView() {
        View view = new View(this);
        view.setBackground(getDrawable(R.drawable.trap_bg));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(30, 30);
        view.setLayoutParams(layoutParams);
        raccoonLl.addView(view);
        mViewList.add(view);
    }

    /**
     * Draws num - 2 trap positions (num - 4 + 2) over cells 0 to num * num - 1. It redraws the
     * whole set by recursion whenever any drawn cell is one of these: the start cell, its right or
     * upper neighbour, the home cell num - 1, home's left neighbour (num - 2) or home's lower
     * neighbour (2 * num - 1). On a 4-by-4 board starting at 12, the excluded cells are 12, 13, 8,
     * 3, 2 and 7, leaving ten cells.
     */
    private void getRandomTrap() {
        mIsTheWay = false;
        mRandomArray = RandomUtil.randomArray(0, num * num - 1, num - 4 + 2);
        for (int i = 0; i < mRandomArray.length; i++) {
            if (mRandomArray[i] == currentIndex + 1 || mRandomArray[i] == currentIndex - num ||
                    mRandomArray[i] == num - 2 || mRandomArray[i] == num + num - 1 || mRandomArray[i] ==
                    currentIndex || mRandomArray[i] == num - 1) {
                mIsTheWay = true;
                break;
            }
        }
        if (mIsTheWay) {
            getRandomTrap();
        }
    }

    /**
     * Builds a layout animation in which each child fades in while sliding up from one of its own
     * heights below, over 400 ms. Children start in order, each half the duration (200 ms) after
     * the previous one.
     */
    protected LayoutAnimationController getAnimationController() {
        AnimationSet set = new AnimationSet(true);
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(400);
        set.addAnimation(animation);

        Animation animation1 = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f
        );
        animation1.setDuration(400);
        set.addAnimation(animation1);

        LayoutAnimationController LAC = new LayoutAnimationController(set, 0.5f);

        LAC.setOrder(LayoutAnimationController.ORDER_NORMAL);
        return LAC;
    }

    /**
     * Stops the countdown before closing, so no further ticks run after the screen is left.
     */
    @OnClick({R.id.goback_game})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goback_game:
                mDownTimer.cancel();
                finish();
                break;
        }
    }

    /**
     * Stops the countdown if it is still running; once the game has ended the field is already
     * null and this is skipped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDownTimer != null) {
            mDownTimer.purge();
            mDownTimer.cancel();
            mDownTimer = null;
        }
    }

    /**
     * Each time the window gains focus, the instructions popup opens unless the flag stored under
     * "raccoon" plus the user id is set. showInPop sets that flag, so each user sees the popup
     * automatically only once.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            boolean isRacconIn = SPUtils.getBoolean(this, "raccoon" + SPUtils.getString(this, "userid"));
            if (!isRacconIn) {
                showInPop();
            }
        }
    }
    /**
     * Shows the instructions over the grid with a dimmed background. Outside touches do not
     * dismiss it; only its close button does. Opening it also records the per-user flag checked in
     * onWindowFocusChanged.
     */
    private void showInPop() {
        final CustomPopWindow mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(R.layout.raccoon_in)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.2f)
                .setOutsideTouchable(false)
                .enableOutsideTouchableDissmiss(false)
                .create()
                .showAtLocation(mRecyclerView, Gravity.CENTER, 0, 0);
        SPUtils.put(this, "raccoon" + SPUtils.getString(this, "userid"), true);
        mCustomPopWindow.getPopupWindow().getContentView().findViewById(R.id.more_ball_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindow.dissmiss();
            }
        });
    }


    /**
     * EventBus subscriber for String events delivered on the main thread; the body takes no
     * action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMsg(String info) {

    }
}
