/*
 * Runs a timed maze game on a 6×6 grid: the player holds one of four buttons to step a sprite
 * through the maze while a scripted AI sprite walks its own route, and the player must reach the
 * ball first. initView draws one of five boards at random and hands its Box list to MyAdapter, and
 * the adapter's onChanged callback then passes back the cell positions. onChanged calls one of
 * getPathList1–5, which place the sprites and start the AI animator set. Each movement tick finds
 * the cell under the player, checks that cell's wall flags and calls throughMethods, which starts
 * reset on a win; an AI route that ends untouched starts failureReset. A 600-second clock ends the
 * game with a save request and a popup, and the shared flags isOver and isOk keep these paths from
 * colliding.
 */
package com.welmedex.HyperactivityPatient.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zhouwei.library.CustomPopWindow;
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.yanzhenjie.nohttp.rest.Response;
import com.welmedex.HyperactivityPatient.BaseActivity;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.model.EventBusModel;
import com.welmedex.HyperactivityPatient.utils.HttpUtils;
import com.welmedex.HyperactivityPatient.utils.SPUtils;
import com.welmedex.HyperactivityPatient.utils.game.ConversionUtil;
import com.welmedex.HyperactivityPatient.utils.game.TimeTransformationUtil;
import com.welmedex.HyperactivityPatient.utils.http.Callback;
import com.welmedex.HyperactivityPatient.view.MyGameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements MyAdapter's OnPointClick and OnChanged so the adapter can report taps and cell
 * positions back here; View.OnClickListener serves the instructions view.
 */
public class MyGameActivity extends BaseActivity implements View.OnClickListener, MyAdapter.OnPointClick, MyAdapter.OnChanged {
    @BindView(R.id.goback_mygame)
    ImageView gobackMygame;
    @BindView(R.id.mygame_time)
    TextView mygameTime;
    @BindView(R.id.mygame_score)
    TextView mygameScore;
    @BindView(R.id.mygame_level)
    TextView mygameLevel;
    @BindView(R.id.myGameLayout)
    MyGameLayout myGameLayout;
    @BindView(R.id.game_top)
    ImageView gameTop;
    @BindView(R.id.game_bottom)
    ImageView gameBottom;
    @BindView(R.id.game_left)
    ImageView gameLeft;
    @BindView(R.id.game_right)
    ImageView gameRight;
    /**
     * myText shows the tapped point reported through OnPointClick; mygameinTv opens the
     * instructions popup when clicked.
     */
    private TextView mygameinTv, myText;
    /**
     * Player sprite; the movement code moves it only by rewriting its RelativeLayout top and left
     * margins, and getPathList methods set its start margins.
     */
    ImageView imageview;
    /**
     * Target marker; throughMethods compares the player's right edge with its window x, and both
     * popups are anchored to it.
     */
    private ImageView ballView;
    /**
     * AI sprite; getPathList methods set its start cell through margins, then animate translationX
     * and translationY one cell per step.
     */
    ImageView imageviewAi;
    private RecyclerView myRecyclerview;
    private MyAdapter adapter;
    /**
     * Fires once per second for the game clock; it is cancelled and set to null at zero so
     * onDestroy skips it.
     */
    private Timer downTimer;
    /**
     * 600 means a ten-minute game; the value is shown, then lowered by one per tick until it
     * reaches 0.
     */
    private int downCount = 600;      //倒计时秒数

    /**
     * Minutes and seconds of the current downCount, kept only to build the clock text.
     */
    private long minutes, seconds;
    /**
     * Player sprite size in px, refreshed on every movement tick before the cell search.
     */
    private int width;
    private int height;
    private int startX;
    private int startY;
    /**
     * Grid index 0–35 of the cell last found under the player; throughMethods compares it with the
     * current board's target cell.
     */
    private int currentIndex;
    /**
     * Raised by one per win and never lowered; allScore and the rotation tier in rotating derive
     * from it, while nowLevel picks the board.
     */
    private int level = 1;          //初始化当前关卡等级为1
    /**
     * Reused buffer for the player's window position, overwritten on every movement tick.
     */
    private int[] location = new int[2];
    /**
     * Used as the period in ms of the direction timers; each tick steps 10 px, so 20 ms gives
     * about 500 px per second.
     */
    private int speed = 20;              //小人移动的速度
    /**
     * Count of ticks of the rotation timer; particular counts (3, 9, 13) start the rotations.
     */
    private int mTimeCurren;              //当前时间段
    /**
     * Cell positions in route order, cleared and refilled by whichever getPathList method runs;
     * shared by all five.
     */
    private List<int[]> mPathList = new ArrayList();
    private AnimatorSet mAnimatorSet;
    /**
     * The AI's running route; cancelling it with isOk set marks its end as deliberate rather than
     * a loss.
     */
    private AnimatorSet mAnimatorSet2;
    /**
     * Main-thread handler for clock updates and the one-second round restarts; onDestroy clears
     * everything posted to it.
     */
    private Handler mHandler = new Handler();
    /**
     * setDuration on the set applies this to every step, so a 15-step route takes 15 × 1200 =
     * 18,000 ms and a 14-step one 16,800 ms.
     */
    private long animatorDuration = 1200;           //AI每步移动时长

    /**
     * reset multiplies this by level − 1, so it is the worth of each win, not a running total.
     */
    private int score = 100;        //当前赢次加分
    private Thread mThread;
    /**
     * Movement timer of whichever direction button is held; each new press closes the old one
     * first.
     */
    private Timer mTimer;
    /**
     * Timer of the board rotations started by rotating; a new call cancels the previous one.
     */
    private CountDownTimer countDownTimer;
    /**
     * One Box per grid cell in the same index order as the adapter's position list; its isToUp,
     * isToDown, isToLeft and isToRight flags decide whether a move out of that cell is allowed.
     */
    private List<Box> mMap;
    /**
     * True during the one-second pause after a win or loss; touch handlers ignore new presses and
     * throughMethods stops checking.
     */
    private boolean isOver = false;      //默认非失败状态
    /**
     * One-shot marker read by the AI's end listener: set just before a deliberate cancel so the
     * end is not treated as a loss, then cleared by that listener.
     */
    private boolean isOk = false;       //默认非成功状态
    /**
     * Recomputed from level in reset instead of being added to, and sent by postSaveHttp.
     */
    private long allScore = 0;             //总分数
    /**
     * Grows by 100 per loss in failureReset and is shown in the game-over popup; allScore is not
     * lowered by it.
     */
    private long mLoseScore;             //失败扣分
    /**
     * Board number 1–5 on screen; onChanged picks the route builder by it and throughMethods picks
     * the target cell by it.
     */
    private int nowLevel;               //当前对应关卡


    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_mygame;
    }

    @Override
    protected void initHttpData() {

    }

    /**
     * Sets up views, draws the first board and starts the clock. The board reaches the adapter
     * through setBoxes, and the AI starts only when the adapter reports positions to onChanged;
     * the four direction listeners and the clock set up here stay in place across all later
     * rounds.
     */
    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true)  //状态栏字体是深色，不写默认为亮色
                .fitsSystemWindows(false)
                .init();
        hideTitleBar();
        // The back arrow simply closes the activity; onDestroy then stops the timers and
        // animations.
        gobackMygame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //初始化组件
        myText = (TextView) findViewById(R.id.myText);
        // onClick dispatches by id and handles only mygame_instructions, so this registration
        // leaves taps on myText without effect there.
        myText.setOnClickListener(this);
        mygameinTv = (TextView) findViewById(R.id.mygame_instructions);
        // The sprites, ball and grid are looked up inside myGameLayout, so the rotations that
        // rotating applies to that layout carry them along.
        ballView = (ImageView) myGameLayout.findViewById(R.id.game_iv_foodball);
        imageview = (ImageView) myGameLayout.findViewById(R.id.game_iv);
        imageviewAi = (ImageView) myGameLayout.findViewById(R.id.game_iv_ai);
        myRecyclerview = (RecyclerView) myGameLayout.findViewById(R.id.game_rv);
        // 设置布局管理器
        GridLayoutManager layoutManager = new GridLayoutManager(this, 6);
        // Six spans make the 36-cell grid that every loop below indexes 0–35, with row = index / 6
        // and column = index % 6; cell 32, for example, is row 5, column 2.
        myRecyclerview.setLayoutManager(layoutManager);

        adapter = new MyAdapter(this);
        // Only this first adapter gets the point-click listener; the adapters built in reset and
        // failureReset get only OnChanged.
        adapter.setOnPointClick(this);
        // Routes the adapter's cell positions to onChanged, which places the sprites and starts
        // the AI for this board.
        adapter.setOnChanged(this);
        myRecyclerview.setAdapter(adapter);

        //说明按钮
        mygameinTv.setOnClickListener(this);

        //加载关卡
        int board = new Random().nextInt(5);
        // nextInt(5) gives 0–4, so board is 1–5 and exactly one board branch runs. reset() and
        // failureReset() repeat the draw, so the board can repeat between rounds.
        board = board + 1;
        // Each branch pairs a board number with its BoxInitUtil layout; nowLevel must agree with
        // mMap because onChanged and throughMethods select the route and the target cell from it.
        if (board == 1) {
            nowLevel = 1;
            mMap = BoxInitUtil.boxinit1();
            adapter.setBoxes(mMap);
        } else if (board == 2) {
            nowLevel = 2;
            mMap = BoxInitUtil.boxinit2();
            adapter.setBoxes(mMap);
        } else if (board == 3) {
            nowLevel = 3;
            mMap = BoxInitUtil.boxinit3();
            adapter.setBoxes(mMap);
        } else if (board == 4) {
            nowLevel = 4;
            mMap = BoxInitUtil.boxinit4();
            adapter.setBoxes(mMap);
        } else if (board == 5) {
            nowLevel = 5;
            mMap = BoxInitUtil.boxinit5();
            adapter.setBoxes(mMap);
        }

        //上
        gameTop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Presses during the reset pause are ignored, but the listener still returns true
                // so later events of the gesture, such as ACTION_UP, keep coming here.
                if (!isOver)
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // Cancels a timer left by another button first, so a new press always
                            // replaces the previous direction instead of adding to it.
                            closeTimer();
                            mTimer = new Timer();
                            // Starts at once and repeats every speed ms; the Timer thread only
                            // posts work, since the views may be changed only on the UI thread.
                            mTimer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // wide is 58 dp in px, treated as one cell's side in
                                            // every position test, e.g. 174 px at 3× density.
                                            int wide = ConversionUtil.dip2px(MyGameActivity.this, 58);
                                            imageview.getLocationInWindow(location);

                                            // Size is read each tick because x1 and y1, the right
                                            // and bottom edges, are derived from it.
                                            height = imageview.getHeight();
                                            width = imageview.getWidth();

                                            int x0 = location[0];
                                            int y0 = location[1];
                                            int x1 = x0 + width;
                                            int y1 = y0 + height;
                                            // Window-space top-left corners of the 36 cells,
                                            // indexed like mMap.
                                            List<int[]> indexList = adapter.getIndexList();
                                            // Cells are scanned in index order, so the first match
                                            // is the cell holding the player's bottom edge: with
                                            // rows starting at y 0, 174 and 348, a sprite spanning
                                            // y 200–340 fails row 0 (340 > 174) and matches row 1
                                            // (340 ≤ 348).
                                            for (int j = 0; j < 36; j++) {
                                                // An exception for one cell, such as a shorter
                                                // position list, only skips that cell.
                                                try {
                                                    int[] point = indexList.get(j);
                                                    int x2 = point[0];
                                                    int y2 = point[1];
                                                    int x3 = x2 + wide;
                                                    int y3 = y2 + wide;

                                                    //判断小人大小是否在格子内
                                                    if (x0 >= x2 && x1 <= x3 && x1 <= x3 && y1 <= y3) {
                                                        // currentIndex must be set before throughMethods,
                                                        // which compares it with the board's target index.
                                                        currentIndex = j;
                                                        // The win check runs before the wall check, so
                                                        // arriving in the target cell counts even if its
                                                        // upward side is closed.
                                                        throughMethods(x1);
                                                        Box box = mMap.get(j);
                                                        // Unlike moving down, a closed upward side blocks
                                                        // every step while the sprite is fully inside the
                                                        // cell, not just the step across its edge.
                                                        if (box.isToUp()) {
                                                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageview.getLayoutParams();
                                                            // The new margin is the current top minus 10 px, so
                                                            // each tick lifts the sprite by 10 px.
                                                            layoutParams.topMargin = imageview.getTop() - 10;
                                                            imageview.setLayoutParams(layoutParams);
                                                            // break leaves the scan so the move after the loop
                                                            // also runs; getTop() has not changed before the
                                                            // next layout pass, so it writes the same margin
                                                            // again.
                                                            break;
                                                        }
                                                        // Closed side: the tick ends without moving.
                                                        return;
                                                    }
                                                } catch (Exception e) {
                                                }

                                            }
                                            // Reached after a break or when no cell fully contains
                                            // the sprite, e.g. while it straddles two columns; in
                                            // that second case the step is taken with no wall
                                            // check.
                                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageview.getLayoutParams();
                                            layoutParams.topMargin = imageview.getTop() - 10;
                                            imageview.setLayoutParams(layoutParams);
                                        }
                                    });
                                }
                            }, 0, speed);
                            break;
                        // Release or cancel ends the stepping; without it the timer would keep
                        // moving the sprite.
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            closeTimer();
                            break;

                    }
                // Returning true claims the gesture so this button also receives the release.
                return true;
            }
        });

        //下
        gameBottom.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!isOver)
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            closeTimer();
                            mTimer = new Timer();
                            mTimer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Same cell size and position readings as the upward
                                            // handler; only the decision after a match differs.
                                            int wide = ConversionUtil.dip2px(MyGameActivity.this, 58);
                                            imageview.getLocationInWindow(location);

                                            height = imageview.getHeight();
                                            width = imageview.getWidth();

                                            int x0 = location[0];
                                            int y0 = location[1];
                                            int x1 = x0 + width;
                                            int y1 = y0 + height;
                                            List<int[]> indexList = adapter.getIndexList();
                                            // Unlike the other three directions, no move follows
                                            // this loop, so a sprite that matches no cell does not
                                            // move down.
                                            for (int j = 0; j < 36; j++) {
                                                try {
                                                    int[] point = indexList.get(j);
                                                    int x2 = point[0];
                                                    int y2 = point[1];
                                                    int x3 = x2 + wide;
                                                    int y3 = y2 + wide;

                                                    //判断小人大小是否在格子内
                                                    if (x0 >= x2 && x1 <= x3 && x1 <= x3 && y1 <= y3) {
                                                        Box box = mMap.get(j);

                                                        currentIndex = j;
                                                        // As in every direction, the win check runs before
                                                        // any wall test.
                                                        throughMethods(x1);
                                                        Log.i("xbc", "onTouch: " + j);
                                                        // Bottom row (indices 30–35) has no cell below, so
                                                        // the sprite may step only while its bottom is at
                                                        // least 10 px above the cell's bottom: with the cell
                                                        // bottom at 474, a bottom of 460 moves (470 ≤ 474),
                                                        // 466 stops.
                                                        if (j >= 30) {
                                                            // y4 is the same cell bottom as y3.
                                                            int y4 = indexList.get(j)[1] + wide;
                                                            if (y1 + 10 <= y3 && y1 <= y4) {
                                                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageview.getLayoutParams();
                                                                layoutParams.topMargin = imageview.getTop() + 10;
                                                                imageview.setLayoutParams(layoutParams);
                                                            }
                                                            return;
                                                        } else {
                                                            int y4 = indexList.get(j)[1] + wide;
                                                            // While a full 10 px step stays inside the cell,
                                                            // moving down needs no flag; only a step that would
                                                            // cross the cell's bottom consults isToDown.
                                                            if (y1 + 10 <= y3) {
                                                                if (y1 <= y4) {
                                                                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageview.getLayoutParams();
                                                                    layoutParams.topMargin = imageview.getTop() + 10;
                                                                    imageview.setLayoutParams(layoutParams);
                                                                }
                                                                return;
                                                            } else {
                                                                // With cell top 300 and wide 174, a bottom of 466
                                                                // fails 476 ≤ 474, so isToDown alone decides whether
                                                                // the sprite enters the row below.
                                                                if (box.isToDown()) {
                                                                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageview.getLayoutParams();
                                                                    layoutParams.topMargin = imageview.getTop() + 10;
                                                                    imageview.setLayoutParams(layoutParams);

                                                                }
                                                                // Every branch returns, so one matched cell settles
                                                                // the tick.
                                                                return;
                                                            }

                                                        }
                                                    }
                                                } catch (Exception e) {
                                                }

                                            }
                                        }
                                    });
                                }
                            }, 0, speed);
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            closeTimer();
                            break;

                    }
                return true;
            }
        });

        //左
        gameLeft.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!isOver)
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            closeTimer();
                            mTimer = new Timer();
                            mTimer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            int wide = ConversionUtil.dip2px(MyGameActivity.this, 58);
                                            imageview.getLocationInWindow(location);

                                            height = imageview.getHeight();
                                            width = imageview.getWidth();

                                            int x0 = location[0];
                                            int y0 = location[1];
                                            int x1 = x0 + width;
                                            int y1 = y0 + height;
                                            List<int[]> indexList = adapter.getIndexList();
                                            for (int j = 0; j < 36; j++) {
                                                try {
                                                    int[] point = indexList.get(j);
                                                    int x2 = point[0];
                                                    int y2 = point[1];
                                                    int x3 = x2 + wide;
                                                    int y3 = y2 + wide;

                                                    //判断小人大小是否在格子内
                                                    if (x0 >= x2 && x1 <= x3 && x1 <= x3 && y1 <= y3) {
                                                        // Set before throughMethods reads it, as in the
                                                        // other directions.
                                                        currentIndex = j;
                                                        Box box = mMap.get(j);
                                                        throughMethods(x1);
                                                        // A closed left side stops all leftward steps while
                                                        // the sprite is fully inside this cell.
                                                        if (box.isToLeft()) {
                                                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageview.getLayoutParams();
                                                            layoutParams.leftMargin = imageview.getLeft() - 10;
                                                            imageview.setLayoutParams(layoutParams);
                                                            // Leaves the scan so the shared move below runs,
                                                            // writing the same getLeft() − 10 value.
                                                            break;
                                                        }
                                                        return;
                                                    }
                                                } catch (Exception e) {
                                                }
                                            }
                                            // Also runs when the sprite straddles two columns and
                                            // no cell matches, so crossing a column boundary is
                                            // not checked.
                                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageview.getLayoutParams();
                                            layoutParams.leftMargin = imageview.getLeft() - 10;
                                            imageview.setLayoutParams(layoutParams);
                                        }
                                    });
                                }
                            }, 0, speed);
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            closeTimer();
                            break;

                    }
                return true;
            }
        });

        //右
        gameRight.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!isOver)
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            closeTimer();
                            mTimer = new Timer();
                            mTimer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            int wide = ConversionUtil.dip2px(MyGameActivity.this, 58);
                                            imageview.getLocationInWindow(location);

                                            height = imageview.getHeight();
                                            width = imageview.getWidth();

                                            int x0 = location[0];
                                            int y0 = location[1];
                                            int x1 = x0 + width;
                                            int y1 = y0 + height;
                                            List<int[]> indexList = adapter.getIndexList();
                                            for (int j = 0; j < 36; j++) {
                                                try {
                                                    int[] point = indexList.get(j);
                                                    int x2 = point[0];
                                                    int y2 = point[1];
                                                    int x3 = x2 + wide;
                                                    int y3 = y2 + wide;

                                                    //判断小人大小是否在格子内
                                                    if (x0 >= x2 && x1 <= x3 && x1 <= x3 && y1 <= y3) {
                                                        currentIndex = j;
                                                        Box box = mMap.get(j);
                                                        // Logs the flag that decides the move below.
                                                        Log.i("xbc", "onTouch: " + box.isToRight());
                                                        throughMethods(x1);
                                                        // An open right side lets the step through; a closed
                                                        // one returns without moving.
                                                        if (box.isToRight()) {
                                                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageview.getLayoutParams();
                                                            layoutParams.leftMargin = imageview.getLeft() + 10;
                                                            imageview.setLayoutParams(layoutParams);
                                                            break;
                                                        }
                                                        return;
                                                    }
                                                } catch (Exception e) {
                                                }
                                            }
                                            // Moves right by 10 px from the current left, after a
                                            // break or when no cell fully contains the sprite.
                                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageview.getLayoutParams();
                                            layoutParams.leftMargin = imageview.getLeft() + 10;
                                            imageview.setLayoutParams(layoutParams);
                                        }
                                    });
                                }
                            }, 0, speed);
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            closeTimer();
                            break;
                    }
                return true;
            }
        });

        //时间递减
        downTimer = new Timer();
        // Repeats every 1000 ms starting now; the TimerTask runs on a background thread and hands
        // each tick to mHandler.
        downTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Posting to mHandler keeps the clock text and the end-of-game steps on the main
                // thread.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // transfom returns minutes at index 0 and seconds at index 1 for the
                        // current downCount.
                        long[] times = TimeTransformationUtil.transfom(downCount);
                        minutes = times[0];
                        seconds = times[1];
                        // The bound clock view is checked before use.
                        if (mygameTime != null) {
                            // Pads each part below 10 with a leading zero: minutes 9 and seconds 5
                            // show 09:05, minutes 10 and seconds 30 show 10:30.
                            if (minutes >= 10 && seconds < 10) {
                                mygameTime.setText(minutes + ":" + "0" + seconds);
                            } else if (minutes >= 10 && seconds >= 10) {
                                mygameTime.setText(minutes + ":" + seconds);
                            } else if (minutes < 10 && seconds >= 10) {
                                mygameTime.setText("0" + minutes + ":" + seconds);
                            } else if (minutes < 10 && seconds < 10) {
                                mygameTime.setText("0" + minutes + ":" + "0" + seconds);
                            }
                        }
                        // The first tick shows 600 and each later one one less, so zero comes on
                        // the 601st tick, about 600 s in; cancelling the timer here makes the save
                        // and popup happen once.
                        if (downCount == 0) {
                            downTimer.purge();
                            downTimer.cancel();
                            downTimer = null;
                            postSaveHttp();
                            showPop();
                        } else {
                            // Lowered only after display, so the shown value and the one tested
                            // against zero agree.
                            downCount--;
                        }
                    }
                });
            }
        }, 0, 1000);

    }

    //post请求
    private void postSaveHttp() {
        // Sends the total score and level when the clock ends; the response is only logged and
        // failures are not acted on.
        HttpUtils httpUtils = new HttpUtils(this);
        Map map = new HashMap();
        // allScore at this moment is (level − 1) × 100, e.g. 200 after two wins.
        map.put("score", allScore);
        map.put("level", level);
        // times is sent as the fixed string 300, not derived from downCount.
        map.put("times", "300");
        httpUtils.request("https://game-server.example/patient/Game/saveGameData5", map, new Callback() {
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


    /**
     * 展示PopupWindow  游戏结束
     */
    private void showPop() {
        // isOk is set before the cancel so the AI's end listener treats the stop as deliberate and
        // does not start failureReset behind the popup.
        isOk = true;
        if (mAnimatorSet2 != null)
            mAnimatorSet2.cancel();
        // Inflated without a parent; the PopupWindow supplies its size.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_game_over, null);
        final PopupWindow popUp = new PopupWindow(this);
        popUp.setContentView(view);
        popUp.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popUp.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Full-screen window centred on the screen, anchored to ballView's window.
        popUp.showAtLocation(ballView, Gravity.CENTER, 0, 0);
        TextView resultScore = view.findViewById(R.id.tv3_gameOver);
        TextView resultTime = view.findViewById(R.id.tv4_gameOver);
        ImageView popBg = view.findViewById(R.id.iv_gameOver_bg);
        popBg.setImageDrawable(getResources().getDrawable(R.drawable.mygame_green_bg));
        resultScore.setText("" + allScore);
        // The second value shown is mLoseScore, the 100-per-loss total.
        resultTime.setText("" + mLoseScore);
        ImageView close = view.findViewById(R.id.close_gameOver);
        close.setImageDrawable(getResources().getDrawable(R.drawable.mygame_green_close));
        Button again = view.findViewById(R.id.again_btn_gameover);
        again.setBackground(getResources().getDrawable(R.drawable.mygame_green_re_bg));
        TextView levels = view.findViewById(R.id.game_level);
        // Copies the level label as currently shown, e.g. Level: 3 after two wins.
        levels.setText(mygameLevel.getText().toString());

        // Closing leaves the game entirely; onDestroy then stops the remaining timers.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popUp.dismiss();
                finish();
            }
        });

        again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Play again finishes this activity and starts a fresh one, so every field, timer
                // and the 600 s clock start over.
                popUp.dismiss();
                finish();
                Intent intent = new Intent(MyGameActivity.this, MyGameActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 通关的判断
     *
     * @param X1 小人右边缘的横坐标
     */
    private void throughMethods(int X1) {
        // Skipped during the reset pause, so one arrival cannot start reset twice while the
        // direction timer is still ticking.
        if (isOver)
            return;
        // Local array, separate from the field of the same name; it holds only ballView's window
        // position.
        int[] location = new int[2];
        ballView.getLocationInWindow(location);

        // Each board is won in one cell of column 2: cell 2 (row 0) for board 1, 20 (row 3) for
        // board 3, 26 (row 4) for board 4 and 32 (row 5) for boards 2 and 5, matching the rows the
        // getPathList methods give the ball. A win also needs the player's right edge at or past
        // the ball's left x.
        if (nowLevel == 2) {        //第二关的判断
            if (currentIndex == 32) {
                if (X1 >= location[0]) {
                    ToastUtil.toastShortMessage("真棒");
                    reset();
                }
            }
        } else if (nowLevel == 3) {     //第三关的判断
            if (currentIndex == 20) {
                if (X1 >= location[0]) {
                    ToastUtil.toastShortMessage("真棒");
                    reset();
                }
            }
        } else if (nowLevel == 4) {     //第四关的判断
            if (currentIndex == 26) {
                if (X1 >= location[0]) {
                    ToastUtil.toastShortMessage("真棒");
                    reset();
                }
            }
        } else if (nowLevel == 5) {     //第五关的判断
            if (currentIndex == 32) {
                if (X1 >= location[0]) {
                    ToastUtil.toastShortMessage("真棒");
                    reset();
                }
            }
        } else if (nowLevel == 1) {     //第一关的判断
            if (currentIndex == 2) {
                if (X1 >= location[0]) {
                    ToastUtil.toastShortMessage("到了");
                    reset();
                }
            }
        }
    }

    /**
     * 通关重置方法
     */
    private void reset() {
        // Both flags come first: isOver blocks touches and repeat wins during the pause, and isOk
        // makes the cancel below count as deliberate.
        isOk = true;
        isOver = true;
        // Stops the held direction so the sprite does not keep stepping while the next board is
        // built.
        closeTimer();
        if (mAnimatorSet2 != null)
            mAnimatorSet2.cancel();

        // level counts wins plus one and is never lowered.
        level++; //+1
        mygameLevel.setText("Level: " + level);         //当前关卡等级
        // Derived rather than added: after the first win level is 2 and allScore 100; after the
        // third, level 4 and 300.
        allScore = (level - 1) * score;               //+分数
        mygameScore.setText("分数: " + allScore);


        // Cleared so the next board does not start with the old board's cell index.
        currentIndex = 0;
        // Waits 1000 ms before building the next board; posting through mHandler lets onDestroy
        // drop it if the activity closes first.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A fresh adapter replaces the old one; its position report reaches onChanged,
                // which places the sprites and restarts the AI for the new board.
                adapter = new MyAdapter(MyGameActivity.this);
                myRecyclerview.setAdapter(adapter);
                adapter.setOnChanged(MyGameActivity.this);
                //加载关卡
                int board = new Random().nextInt(5);
                board = board + 1;
                // The board is drawn again at random, so a win can be followed by the same board.
                if (board == 1) {
                    nowLevel = 1;
                    mMap = BoxInitUtil.boxinit1();
                    adapter.setBoxes(mMap);
                } else if (board == 2) {
                    nowLevel = 2;
                    mMap = BoxInitUtil.boxinit2();
                    adapter.setBoxes(mMap);
                } else if (board == 3) {
                    nowLevel = 3;
                    mMap = BoxInitUtil.boxinit3();
                    adapter.setBoxes(mMap);
                } else if (board == 4) {
                    nowLevel = 4;
                    mMap = BoxInitUtil.boxinit4();
                    adapter.setBoxes(mMap);
                } else if (board == 5) {
                    nowLevel = 5;
                    mMap = BoxInitUtil.boxinit5();
                    adapter.setBoxes(mMap);
                }
                // Input resumes only once the new board is in place.
                isOver = false;
                // rotating resets this as well; the count restarts for the new round.
                mTimeCurren = 0;
                // Passes level, the number of wins plus one, so the rotations follow progress
                // rather than which board was drawn.
                rotating(level);
            }
        }, 1000);
    }


    /**
     * 随机过自动旋转
     */
    private void rotating(int currentLevel) {
        // Cancels the previous schedule so two timers never count into mTimeCurren at once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        mTimeCurren = 0;
        // Levels 1 and 2 match no branch below, so no rotation timer starts.
        if (myGameLayout != null) {

            // Levels 3–4: a single 90° turn at the third tick.
            if (currentLevel == 3 || currentLevel == 4) {
                // A 14 s window with 1 s ticks; each tick raises mTimeCurren by one.
                countDownTimer = new CountDownTimer(14000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        mTimeCurren++;
                        if (3 == mTimeCurren) {
                            // The pivot is the layout's own centre (0.5, 0.5 of its size).
                            Animation animation = new RotateAnimation(0, 90,
                                    Animation.RELATIVE_TO_SELF, 0.5f,
                                    Animation.RELATIVE_TO_SELF, 0.5f);
                            // fillAfter keeps the final angle drawn after the 1000 ms turn instead
                            // of snapping back.
                            animation.setFillAfter(true);
                            animation.setDuration(1000);
                            animation.setInterpolator(new AccelerateInterpolator());
                            myGameLayout.startAnimation(animation);
                        }
                    }

                    @Override
                    public void onFinish() {
                        mTimeCurren = 0;
                    }
                };
                countDownTimer.start();
            }
            // Levels 5–6 repeat the 90° turn at tick 3 and add a second turn at tick 9.
            if (currentLevel == 5 || currentLevel == 6) {
                countDownTimer = new CountDownTimer(14000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        mTimeCurren++;
                        if (3 == mTimeCurren) {
                            Animation animation = new RotateAnimation(0, 90,
                                    Animation.RELATIVE_TO_SELF, 0.5f,
                                    Animation.RELATIVE_TO_SELF, 0.5f);
                            animation.setFillAfter(true);
                            animation.setDuration(1000);
                            animation.setInterpolator(new AccelerateInterpolator());
                            myGameLayout.startAnimation(animation);
                        }

                        // This RotateAnimation starts from 0°, so it replaces the 90° pose with a
                        // fresh turn to 180° rather than adding to it.
                        if (9 == mTimeCurren) {
                            Animation animation = new RotateAnimation(0, 180,
                                    Animation.RELATIVE_TO_SELF, 0.5f,
                                    Animation.RELATIVE_TO_SELF, 0.5f);
                            animation.setFillAfter(true);
                            animation.setDuration(1000);
                            animation.setInterpolator(new AccelerateInterpolator());
                            myGameLayout.startAnimation(animation);
                        }
                    }

                    @Override
                    public void onFinish() {
                        mTimeCurren = 0;
                    }
                };
                countDownTimer.start();
            }
            // Level 7 and above add a third turn at tick 13, again from 0° to 180°.
            if (currentLevel >= 7) {
                countDownTimer = new CountDownTimer(14000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        mTimeCurren++;
                        if (3 == mTimeCurren) {
                            Animation animation = new RotateAnimation(0, 90,
                                    Animation.RELATIVE_TO_SELF, 0.5f,
                                    Animation.RELATIVE_TO_SELF, 0.5f);
                            animation.setFillAfter(true);
                            animation.setDuration(1000);
                            animation.setInterpolator(new AccelerateInterpolator());
                            myGameLayout.startAnimation(animation);
                        }
                        if (9 == mTimeCurren) {
                            Animation animation = new RotateAnimation(0, 180,
                                    Animation.RELATIVE_TO_SELF, 0.5f,
                                    Animation.RELATIVE_TO_SELF, 0.5f);
                            animation.setFillAfter(true);
                            animation.setDuration(1000);
                            animation.setInterpolator(new AccelerateInterpolator());
                            myGameLayout.startAnimation(animation);
                        }
                        if (13 == mTimeCurren) {
                            Animation animation = new RotateAnimation(0, 180,
                                    Animation.RELATIVE_TO_SELF, 0.5f,
                                    Animation.RELATIVE_TO_SELF, 0.5f);
                            animation.setFillAfter(true);
                            animation.setDuration(1000);
                            animation.setInterpolator(new AccelerateInterpolator());
                            myGameLayout.startAnimation(animation);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Clears the tick count when the 14 s window ends.
                        mTimeCurren = 0;
                    }
                };
                countDownTimer.start();
            }
        }
    }


    /**
     * 失败Reset方法
     */
    private void failureReset() {
        // isOver blocks input during the 1000 ms pause; unlike reset, level and allScore stay as
        // they are.
        isOver = true;
        // Each loss adds 100 to the total shown in the game-over popup.
        mLoseScore += 100;
        currentIndex = 0;
        // Same one-second delay and board rebuild as reset, posted through mHandler so onDestroy
        // can drop it.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The new adapter's position report reaches onChanged and starts the next route.
                adapter = new MyAdapter(MyGameActivity.this);
                myRecyclerview.setAdapter(adapter);
                adapter.setOnChanged(MyGameActivity.this);
                //加载关卡
                int board = new Random().nextInt(5);
                board = board + 1;
                if (board == 1) {
                    nowLevel = 1;
                    mMap = BoxInitUtil.boxinit1();
                    adapter.setBoxes(mMap);
                } else if (board == 2) {
                    nowLevel = 2;
                    mMap = BoxInitUtil.boxinit2();
                    adapter.setBoxes(mMap);
                } else if (board == 3) {
                    nowLevel = 3;
                    mMap = BoxInitUtil.boxinit3();
                    adapter.setBoxes(mMap);
                } else if (board == 4) {
                    nowLevel = 4;
                    mMap = BoxInitUtil.boxinit4();
                    adapter.setBoxes(mMap);
                } else if (board == 5) {
                    nowLevel = 5;
                    mMap = BoxInitUtil.boxinit5();
                    adapter.setBoxes(mMap);
                }
                isOver = false;
                // Passes the unchanged level, so after a loss the rotations stay as strong as
                // before.
                rotating(level);
            }
        }, 1000);
    }

    /**
     * Board 4: player in cell 30 (row 5, column 0), AI in cell 35, ball on row 4. The AI's 15
     * steps visit 29, 28, 22, 23, 17, 11, 5, 4, 3, 9, 10, 16, 15, 21 and 27, ending beside target
     * 26 after 18 s.
     */
    private List<int[]> getPathList4(List<int[]> list) {
        // Sets nowLevel to match the board this method lays out.
        nowLevel = 4;
        // The shared route list is emptied before this board's cells are added.
        mPathList.clear();
        int wide = ConversionUtil.dip2px(MyGameActivity.this, 58);

        // Records cell positions in route order, starting with the AI's start cell 35.
        int[] in = list.get(35);
        mPathList.add(in);
        in = list.get(29);
        mPathList.add(in);
        in = list.get(28);
        mPathList.add(in);
        in = list.get(22);
        mPathList.add(in);
        in = list.get(23);
        mPathList.add(in);
        in = list.get(17);
        mPathList.add(in);
        in = list.get(11);
        mPathList.add(in);
        in = list.get(5);
        mPathList.add(in);
        in = list.get(4);
        mPathList.add(in);
        in = list.get(3);
        mPathList.add(in);
        in = list.get(9);
        mPathList.add(in);
        in = list.get(10);
        mPathList.add(in);
        in = list.get(18);
        mPathList.add(in);
        in = list.get(15);
        mPathList.add(in);
        in = list.get(21);
        mPathList.add(in);
        in = list.get(27);
        mPathList.add(in);

        // Only indexes 30 and 35 act; the margins come from multiples of wide, and x0 and y0 feed
        // only the log.
        for (int i = 0; i < list.size(); i++) {
            int[] ints = list.get(i);
            int x0 = ints[0];
            int y0 = ints[1];
            //设置玩家与AI的起始位置
            if (i == 30) {
                int height = imageview.getHeight();

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageview.getLayoutParams();
                // topMargin wide × 5 puts the player on row 5; its left margin is half its own
                // width.
                layoutParams.topMargin = wide * 5;
                layoutParams.leftMargin = imageview.getWidth() / 2;
                Log.i("xbc", "getPathList2: " + x0 + "======y" + y0);
                imageview.setLayoutParams(layoutParams);
            }
            if (i == 35) {
                int height = imageviewAi.getHeight();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageviewAi.getLayoutParams();
                // Both margins wide × 5 give row 5, column 5, cell 35.
                layoutParams.topMargin = layoutParams.leftMargin = wide * 5;
                Log.i("xbc", "getPathList22: " + y0 + "======y" + y0);
                imageviewAi.setLayoutParams(layoutParams);
            }
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ballView.getLayoutParams();
        // Ball on row 4, the row of target cell 26.
        layoutParams.topMargin = wide * 4;
        ballView.setLayoutParams(layoutParams);

        final List<Animator> animttorlist = new ArrayList<>();
        mAnimatorSet2 = new AnimatorSet();
        // Each single-value ObjectAnimator starts from whatever translation the previous step
        // left, so only end offsets are listed, measured from the margin start: move1 to −wide in
        // Y takes the AI from 35 to 29, and move2 to −wide in X takes it to 28.
        ObjectAnimator move1 = ObjectAnimator.ofFloat(imageviewAi, "TranslationY", -wide);
        ObjectAnimator move2 = ObjectAnimator.ofFloat(imageviewAi, "TranslationX", -wide);
        ObjectAnimator move3 = ObjectAnimator.ofFloat(imageviewAi, "TranslationY", -2 * wide);
        ObjectAnimator move4 = ObjectAnimator.ofFloat(imageviewAi, "TranslationX", 0);
        ObjectAnimator move5 = ObjectAnimator.ofFloat(imageviewAi, "TranslationY", -3 * wide);
        ObjectAnimator move6 = ObjectAnimator.ofFloat(imageviewAi, "TranslationY", -4 * wide);
        ObjectAnimator move7 = ObjectAnimator.ofFloat(imageviewAi, "TranslationY", -5 * wide);
        ObjectAnimator move8 = ObjectAnimator.ofFloat(imageviewAi, "TranslationX", -wide);
        ObjectAnimator move9 = ObjectAnimator.ofFloat(imageviewAi, "TranslationX", -2 * wide);
        ObjectAnimator move10 = ObjectAnimator.ofFloat(imageviewAi, "TranslationY", -4 * wide);


        ObjectAnimator move11 = ObjectAnimator.ofFloat(imageviewAi, "TranslationX", -wide);
        ObjectAnimator move12 = ObjectAnimator.ofFloat(imageviewAi, "TranslationY", -3 * wide);
        ObjectAnimator move13 = ObjectAnimator.ofFloat(imageviewAi, "TranslationX", -2 * wide);


        ObjectAnimator move14 = ObjectAnimator.ofFloat(imageviewAi, "TranslationY", -2 * wide);
        ObjectAnimator move15 = ObjectAnimator.ofFloat(imageviewAi, "TranslationY", -wide);


        animttorlist.add(move1);
        animttorlist.add(move2);
        animttorlist.add(move3);
        animttorlist.add(move4);
        animttorlist.add(move5);
        animttorlist.add(move6);
        animttorlist.add(move7);
        animttorlist.add(move8);
        animttorlist.add(move9);
        animttorlist.add(move10);
        animttorlist.add(move11);
        animttorlist.add(move12);
        animttorlist.add(move13);
        animttorlist.add(move14);
        animttorlist.add(move15);
        // playSequentially runs the steps one after another in list order.
        mAnimatorSet2.playSequentially(animttorlist);
        mAnimatorSet2.setInterpolator(new LinearInterpolator());
        // Every step gets 1200 ms, so this 15-step route gives the player 18,000 ms.
        mAnimatorSet2.setDuration(animatorDuration);     //每段动画时长
        mAnimatorSet2.start();
        // onAnimationEnd runs on a natural finish and also after cancel(); isOk tells the two
        // apart.
        mAnimatorSet2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // A natural finish without a win is a loss; after a deliberate cancel the listener
                // only clears isOk so the next round starts clear.
                if (!isOk) {
                    ToastUtil.toastShortMessage("你失败了");
                    failureReset();
                } else {
                    isOk = false;
                }
            }
        });
        return mPathList;
    }

    /**
     * Board 2: player in cell 30, AI in cell 35, ball on row 5. The AI's 14 steps visit 34, 28,
     * 22, 23, 17, 11, 10, 4, 3, 9, 15, 21, 27 and 33, ending beside target 32 after 14 × 1200 =
     * 16.8 s.
     */
    private List<int[]> getPathList2(List<int[]> list) {
        nowLevel = 2;
        mPathList.clear();
        int wide = ConversionUtil.dip2px(MyGameActivity.this, 58);

        // Route cells recorded in visiting order, from the AI's start cell 35.
        int[] in = list.get(35);
        mPathList.add(in);
        in = list.get(34);
        mPathList.add(in);
        in = list.get(28);
        mPathList.add(in);
        in = list.get(22);
        mPathList.add(in);
        in = list.get(23);
        mPathList.add(in);
        in = list.get(17);
        mPathList.add(in);
        in = list.get(11);
        mPathList.add(in);
        in = list.get(10);
        mPathList.add(in);
        in = list.get(4);
        mPathList.add(in);
        in = list.get(3);
        mPathList.add(in);
        in = list.get(9);
        mPathList.add(in);
        in = list.get(15);
        mPathList.add(in);
        in = list.get(21);
        mPathList.add(in);
        in = list.get(27);
        mPathList.add(in);
        in = list.get(33);
        mPathList.add(in);

        for (int i = 0; i < list.size(); i++) {
            int[] ints = list.get(i);
            int x0 = ints[0];
            int y0 = ints[1];
            //设置玩家与AI的起始位置
            if (i == 30) {
                int height = imageview.getHeight();

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageview.getLayoutParams();
                layoutParams.topMargin = wide * 5;
                layoutParams.leftMargin = imageview.getWidth() / 2;
                Log.i("xbc", "getPathList2: " + x0 + "======y" + y0);
                imageview.setLayoutParams(layoutParams);
            }
            if (i == 35) {
                int height = imageviewAi.getHeight();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageviewAi.getLayoutParams();
                layoutParams.topMargin = layoutParams.leftMargin = wide * 5;
                Log.i("xbc", "getPathList22: " + y0 + "======y" + y0);
                imageviewAi.setLayoutParams(layoutParams);
            }
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ballView.getLayoutParams();
        // Ball on row 5, the row of target cell 32.
        layoutParams.topMargin = wide * 5;
        ballView.setLayoutParams(layoutParams);

        final List<Animator> animttorlist = new ArrayList<>();
        mAnimatorSet2 = new AnimatorSet();
        // The first step moves left along row 5, from cell 35 to 34.
        ObjectAnimator move1 = ObjectAnimator.ofFloat(imageviewAi, "TranslationX", -wide);
        ObjectAnimator move2 = ObjectAnimator.ofFloat(imageviewAi, "TranslationY", -wide);
        ObjectAnimator move3 = ObjectAnimator.ofFloat(imageviewAi, "TranslationY", -2 * wide);
        // TranslationX 0 returns the AI to column 5, taking it from 22 to 23.
        ObjectAnimator move4 = ObjectAnimator.ofFloat(imageviewAi, "TranslationX", 0);
        ObjectAnimator move5 = ObjectAnimator.ofFloat(imageviewAi, "TranslationY", -3 * wide);
        ObjectAnimator move6 = ObjectAnimator.ofFloat(imageviewAi, "TranslationY", -4 * wide);
        ObjectAnimator move7 = ObjectAnimator.ofFloat(imageviewAi, "TranslationX", -wide);
        ObjectAnimator move8 = ObjectAnimator.ofFloat(imageviewAi, "TranslationY", -5 * wide);
        ObjectAnimator move9 = ObjectAnimator.ofFloat(imageviewAi, "TranslationX", -2 * wide);


        ObjectAnimator move10 = ObjectAnimator.ofFloat(imageviewAi, "TranslationY", -4 * wide);
        ObjectAnimator move11 = ObjectAnimator.ofFloat(imageviewAi, "TranslationY", -3 * wide);
        ObjectAnimator move12 = ObjectAnimator.ofFloat(imageviewAi, "TranslationY", -2 * wide);


        ObjectAnimator move13 = ObjectAnimator.ofFloat(imageviewAi, "TranslationY", -wide);
        // TranslationY 0 brings it back to row 5 in column 3, cell 33, next to the target.
        ObjectAnimator move14 = ObjectAnimator.ofFloat(imageviewAi, "TranslationY", 0);


        animttorlist.add(move1);
        animttorlist.add(move2);
        animttorlist.add(move3);
        animttorlist.add(move4);
        animttorlist.add(move5);
        animttorlist.add(move6);
        animttorlist.add(move7);
        animttorlist.add(move8);
        animttorlist.add(move9);
        animttorlist.add(move10);
        animttorlist.add(move11);
        animttorlist.add(move12);
        animttorlist.add(move13);
        animttorlist.add(move14);
        mAnimatorSet2.playSequentially(animttorlist);
        mAnimatorSet2.setInterpolator(new LinearInterpolator());
        mAnimatorSet2.setDuration(animatorDuration);     //每段动画时长
        mAnimatorSet2.start();
        mAnimatorSet2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!isOk) {
                    ToastUtil.toastShortMessage("你失败了");
                    failureReset();
                } else {
                    isOk = false;
                }
            }
        });
        return mPathList;
    }

    /**
     * Board 3: player in cell 6 (row 1, column 0), AI in cell 11, ball on row 3. The AI's 14 steps
     * visit 5, 4, 3, 9, 10, 16, 17, 23, 29, 28, 34, 33, 27 and 21, ending beside target 20 after
     * 16.8 s.
     */
    private List<int[]> getPathList3(List<int[]> list) {
        nowLevel = 3;
        mPathList.clear();
        int wide = ConversionUtil.dip2px(MyGameActivity.this, 58);

        // Route cells recorded from the AI's start cell 11.
        int[] in = list.get(11);
        mPathList.add(in);
        in = list.get(5);
        mPathList.add(in);
        in = list.get(4);
        mPathList.add(in);
        in = list.get(3);
        mPathList.add(in);
        in = list.get(9);
        mPathList.add(in);
        in = list.get(10);
        mPathList.add(in);
        in = list.get(16);
        mPathList.add(in);
        in = list.get(17);
        mPathList.add(in);
        in = list.get(23);
        mPathList.add(in);
        in = list.get(29);
        mPathList.add(in);
        in = list.get(28);
        mPathList.add(in);
        in = list.get(34);
        mPathList.add(in);
        in = list.get(33);
        mPathList.add(in);
        in = list.get(27);
        mPathList.add(in);
        in = list.get(21);
        mPathList.add(in);

        for (int i = 0; i < list.size(); i++) {
            int[] ints = list.get(i);
            int x0 = ints[0];
            int y0 = ints[1];
            //设置玩家与AI的起始位置
            if (i == 6) {
                int height = imageview.getHeight();

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageview.getLayoutParams();
                // topMargin wide puts the player on row 1.
                layoutParams.topMargin = wide;
                layoutParams.leftMargin = imageview.getWidth() / 2;
                imageview.setLayoutParams(layoutParams);
            }
            if (i == 11) {
                int height = imageviewAi.getHeight();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageviewAi.getLayoutParams();
                // Row 1, column 5: cell 11.
                layoutParams.topMargin = wide;
                layoutParams.leftMargin = wide * 5;
                imageviewAi.setLayoutParams(layoutParams);
            }
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ballView.getLayoutParams();
        // Ball on row 3, the row of target cell 20.
        layoutParams.topMargin = wide * 3;
        ballView.setLayoutParams(layoutParams);

        final List<Animator> animttorlist = new ArrayList<>();
        mAnimatorSet2 = new AnimatorSet();
        // Offsets are measured from row 1, so −wide reaches row 0 and positive values reach the
        // rows below, e.g. wide × 3 is row 4.
        ObjectAnimator move2 = ObjectAnimator.ofFloat(imageviewAi, "TranslationY", -wide);
        ObjectAnimator move3 = ObjectAnimator.ofFloat(imageviewAi, "TranslationX", -wide);
        ObjectAnimator move4 = ObjectAnimator.ofFloat(imageviewAi, "TranslationX", -2 * wide);
        // TranslationY 0 returns to row 1, taking the AI from 3 to 9.
        ObjectAnimator move5 = ObjectAnimator.ofFloat(imageviewAi, "TranslationY", 0);
        ObjectAnimator move6 = ObjectAnimator.ofFloat(imageviewAi, "TranslationX", -wide);
        ObjectAnimator move7 = ObjectAnimator.ofFloat(imageviewAi, "TranslationY", wide);
        ObjectAnimator move8 = ObjectAnimator.ofFloat(imageviewAi, "TranslationX", 0);
        ObjectAnimator move9 = ObjectAnimator.ofFloat(imageviewAi, "TranslationY", 2 * wide);
        ObjectAnimator move10 = ObjectAnimator.ofFloat(imageviewAi, "TranslationY", 3 * wide);
        ObjectAnimator move11 = ObjectAnimator.ofFloat(imageviewAi, "TranslationX", -wide);
        ObjectAnimator move12 = ObjectAnimator.ofFloat(imageviewAi, "TranslationY", 4 * wide);
        ObjectAnimator move13 = ObjectAnimator.ofFloat(imageviewAi, "TranslationX", -2 * wide);
        ObjectAnimator move14 = ObjectAnimator.ofFloat(imageviewAi, "TranslationY", 3 * wide);
        ObjectAnimator move15 = ObjectAnimator.ofFloat(imageviewAi, "TranslationY", 2 * wide);


        animttorlist.add(move2);
        animttorlist.add(move3);
        animttorlist.add(move4);
        animttorlist.add(move5);
        animttorlist.add(move6);
        animttorlist.add(move7);
        animttorlist.add(move8);
        animttorlist.add(move9);
        animttorlist.add(move10);
        animttorlist.add(move11);
        animttorlist.add(move12);
        animttorlist.add(move13);
        animttorlist.add(move14);
        animttorlist.add(move15);
        mAnimatorSet2.playSequentially(animttorlist);
        mAnimatorSet2.setInterpolator(new LinearInterpolator());
        mAnimatorSet2.setDuration(animatorDuration);     //每段动画时长
        mAnimatorSet2.start();
        mAnimatorSet2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!isOk) {
                    ToastUtil.toastShortMessage("你失败了");
                    failureReset();
                } else {
                    isOk = false;
                }
            }
        });
        return mPathList;
    }


    /**
     * Board 1: player and AI both on row 1 (cells 6 and 11), ball near the top. The AI's 15 steps
     * visit 5, 4, 10, 16, 17, 23, 29, 28, 34, 33, 27, 21, 15, 9 and 3, ending beside target 2
     * after 18 s.
     */
    private List<int[]> getPathList1(List<int[]> list) {
        nowLevel = 1;
        mPathList.clear();
        int wide = ConversionUtil.dip2px(MyGameActivity.this, 58);

        // Route cells recorded from the AI's start cell 11.
        int[] in = list.get(11);
        mPathList.add(in);
        in = list.get(5);
        mPathList.add(in);
        in = list.get(4);
        mPathList.add(in);
        in = list.get(10);
        mPathList.add(in);
        in = list.get(16);
        mPathList.add(in);
        in = list.get(17);
        mPathList.add(in);
        in = list.get(23);
        mPathList.add(in);
        in = list.get(29);
        mPathList.add(in);
        in = list.get(28);
        mPathList.add(in);
        in = list.get(34);
        mPathList.add(in);
        in = list.get(33);
        mPathList.add(in);
        in = list.get(27);
        mPathList.add(in);
        in = list.get(21);
        mPathList.add(in);
        in = list.get(15);
        mPathList.add(in);
        in = list.get(9);
        mPathList.add(in);
        in = list.get(3);
        mPathList.add(in);


        for (int i = 0; i < list.size(); i++) {
            int[] ints = list.get(i);
            int x0 = ints[0];
            int y0 = ints[1];
            //设置玩家与AI的起始位置
            if (i == 6) {
                int height = imageview.getHeight();

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageview.getLayoutParams();
                layoutParams.topMargin = wide;
                // Left margin is a fixed 11 px, as on board 5, while boards 2–4 use half the
                // sprite's width.
                layoutParams.leftMargin = 11;
                imageview.setLayoutParams(layoutParams);
            }
            if (i == 11) {
                int height = imageviewAi.getHeight();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageviewAi.getLayoutParams();
                // Row 1, column 5: cell 11.
                layoutParams.topMargin = wide;
                layoutParams.leftMargin = wide * 5;
                imageviewAi.setLayoutParams(layoutParams);
            }
        }

        final List<Animator> animttorlist = new ArrayList<>();
        // Half of 345 dp, about 172 dp, becomes the ball's left margin.
        int width1 = ConversionUtil.dip2px(MyGameActivity.this, 345);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ballView.getLayoutParams();
        // A fixed 30 px top margin keeps the ball on row 0, the row of target cell 2.
        layoutParams.topMargin = 30;
        layoutParams.leftMargin = width1 / 2;
        ballView.setLayoutParams(layoutParams);

        mAnimatorSet2 = new AnimatorSet();
        // The first step lifts the AI to row 0, cell 5.
        ObjectAnimator move1 = ObjectAnimator.ofFloat(imageviewAi, "TranslationY", -wide);
        ObjectAnimator move2 = ObjectAnimator.ofFloat(imageviewAi, "TranslationX", -wide);
        // TranslationY 0 returns it to row 1, taking it from 4 to 10.
        ObjectAnimator move3 = ObjectAnimator.ofFloat(imageviewAi, "TranslationY", 0);
        ObjectAnimator move4 = ObjectAnimator.ofFloat(imageviewAi, "TranslationY", wide);
        ObjectAnimator move5 = ObjectAnimator.ofFloat(imageviewAi, "TranslationX", 0);
        ObjectAnimator move6 = ObjectAnimator.ofFloat(imageviewAi, "TranslationY", 2 * wide);
        ObjectAnimator move7 = ObjectAnimator.ofFloat(imageviewAi, "TranslationY", 3 * wide);
        ObjectAnimator move8 = ObjectAnimator.ofFloat(imageviewAi, "TranslationX", -wide);
        ObjectAnimator move9 = ObjectAnimator.ofFloat(imageviewAi, "TranslationY", 4 * wide);
        ObjectAnimator move10 = ObjectAnimator.ofFloat(imageviewAi, "TranslationX", -2 * wide);
        ObjectAnimator move11 = ObjectAnimator.ofFloat(imageviewAi, "TranslationY", 3 * wide);
        ObjectAnimator move12 = ObjectAnimator.ofFloat(imageviewAi, "TranslationY", 2 * wide);
        ObjectAnimator move13 = ObjectAnimator.ofFloat(imageviewAi, "TranslationY", wide);
        ObjectAnimator move14 = ObjectAnimator.ofFloat(imageviewAi, "TranslationY", 0);
        ObjectAnimator move15 = ObjectAnimator.ofFloat(imageviewAi, "TranslationY", -wide);


        animttorlist.add(move1);
        animttorlist.add(move2);
        animttorlist.add(move3);
        animttorlist.add(move4);
        animttorlist.add(move5);
        animttorlist.add(move6);
        animttorlist.add(move7);
        animttorlist.add(move8);
        animttorlist.add(move9);
        animttorlist.add(move10);
        animttorlist.add(move11);
        animttorlist.add(move12);
        animttorlist.add(move13);
        animttorlist.add(move14);
        animttorlist.add(move15);
        mAnimatorSet2.playSequentially(animttorlist);
        mAnimatorSet2.setInterpolator(new LinearInterpolator());
        mAnimatorSet2.setDuration(animatorDuration);     //每段动画时长
        mAnimatorSet2.start();
        mAnimatorSet2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!isOk) {
                    ToastUtil.toastShortMessage("你失败了");
                    failureReset();
                } else {
                    isOk = false;
                }
            }
        });
        return mPathList;
    }

    /**
     * Board 5: player in cell 18 (row 3, column 0), AI in cell 23, ball on row 5. The AI's 14
     * steps visit 29, 28, 22, 16, 17, 11, 5, 4, 10, 9, 15, 21, 27 and 33, ending beside target 32
     * after 16.8 s.
     */
    private List<int[]> getPathList5(List<int[]> list) {
        nowLevel = 5;
        mPathList.clear();
        int wide = ConversionUtil.dip2px(MyGameActivity.this, 58);

        // Route cells recorded from the AI's start cell 23.
        int[] in = list.get(23);
        mPathList.add(in);
        in = list.get(29);
        mPathList.add(in);
        in = list.get(28);
        mPathList.add(in);
        in = list.get(22);
        mPathList.add(in);
        in = list.get(16);
        mPathList.add(in);
        in = list.get(17);
        mPathList.add(in);
        in = list.get(11);
        mPathList.add(in);
        in = list.get(5);
        mPathList.add(in);
        in = list.get(4);
        mPathList.add(in);
        in = list.get(10);
        mPathList.add(in);
        in = list.get(9);
        mPathList.add(in);
        in = list.get(15);
        mPathList.add(in);
        in = list.get(21);
        mPathList.add(in);
        in = list.get(27);
        mPathList.add(in);
        in = list.get(33);
        mPathList.add(in);


        for (int i = 0; i < list.size(); i++) {
            int[] ints = list.get(i);
            int x0 = ints[0];
            int y0 = ints[1];
            //设置玩家与AI的起始位置
            if (i == 18) {
                int height = imageview.getHeight();

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageview.getLayoutParams();
                // topMargin wide × 3 puts the player on row 3.
                layoutParams.topMargin = wide * 3;
                layoutParams.leftMargin = 11;
                imageview.setLayoutParams(layoutParams);
            }
            if (i == 23) {
                int height = imageviewAi.getHeight();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageviewAi.getLayoutParams();
                // Row 3, column 5: cell 23.
                layoutParams.topMargin = wide * 3;
                layoutParams.leftMargin = wide * 5;

                imageviewAi.setLayoutParams(layoutParams);
            }
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ballView.getLayoutParams();
        // Ball on row 5, the row of target cell 32.
        layoutParams.topMargin = wide * 5;
        ballView.setLayoutParams(layoutParams);

        final List<Animator> animttorlist = new ArrayList<>();
        mAnimatorSet2 = new AnimatorSet();
        // Offsets are measured from row 3, so +wide moves down to row 4 (23 to 29) and −3 × wide
        // up to row 0.
        ObjectAnimator move1 = ObjectAnimator.ofFloat(imageviewAi, "TranslationY", wide);
        ObjectAnimator move2 = ObjectAnimator.ofFloat(imageviewAi, "TranslationX", -wide);
        ObjectAnimator move3 = ObjectAnimator.ofFloat(imageviewAi, "TranslationY", 0);
        ObjectAnimator move4 = ObjectAnimator.ofFloat(imageviewAi, "TranslationY", -wide);
        ObjectAnimator move5 = ObjectAnimator.ofFloat(imageviewAi, "TranslationX", 0);
        ObjectAnimator move6 = ObjectAnimator.ofFloat(imageviewAi, "TranslationY", -2 * wide);
        ObjectAnimator move7 = ObjectAnimator.ofFloat(imageviewAi, "TranslationY", -3 * wide);
        ObjectAnimator move8 = ObjectAnimator.ofFloat(imageviewAi, "TranslationX", -wide);
        ObjectAnimator move9 = ObjectAnimator.ofFloat(imageviewAi, "TranslationY", -2 * wide);
        ObjectAnimator move10 = ObjectAnimator.ofFloat(imageviewAi, "TranslationX", -2 * wide);
        ObjectAnimator move11 = ObjectAnimator.ofFloat(imageviewAi, "TranslationY", -wide);
        ObjectAnimator move12 = ObjectAnimator.ofFloat(imageviewAi, "TranslationY", 0);
        ObjectAnimator move13 = ObjectAnimator.ofFloat(imageviewAi, "TranslationY", wide);
        ObjectAnimator move14 = ObjectAnimator.ofFloat(imageviewAi, "TranslationY", 2 * wide);

        animttorlist.add(move1);
        animttorlist.add(move2);
        animttorlist.add(move3);
        animttorlist.add(move4);
        animttorlist.add(move5);
        animttorlist.add(move6);
        animttorlist.add(move7);
        animttorlist.add(move8);
        animttorlist.add(move9);
        animttorlist.add(move10);
        animttorlist.add(move11);
        animttorlist.add(move12);
        animttorlist.add(move13);
        animttorlist.add(move14);
        mAnimatorSet2.playSequentially(animttorlist);
        mAnimatorSet2.setInterpolator(new LinearInterpolator());
        mAnimatorSet2.setDuration(animatorDuration);     //每段动画时长
        mAnimatorSet2.start();
        // Only onAnimationEnd is overridden; it still runs after cancel, so isOk works here as on
        // the other boards.
        mAnimatorSet2.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // A natural finish without a win counts as a loss and schedules failureReset.
                if (!isOk) {
                    ToastUtil.toastShortMessage("你失败了");
                    failureReset();
                } else {
                    isOk = false;
                }
            }
        });
        return mPathList;
    }

    @Override
    public void OnPointClick(int[] position) {
        // Shows the adapter's reported point in myText.
        myText.setText("中心点4dp,此时位置:X=" + position[0] + ";Y=" + position[1] + ";");
    }


    /**
     * Does nothing when no movement timer is set.
     */
    private void closeTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            // Nulling the field lets the next press and later calls see that no timer is running.
            mTimer.purge();
            mTimer = null;
        }
    }

    /**
     * Only the instructions view is handled; other clicks fall through the switch.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mygame_instructions:      //说明
                showInPop();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields declared above to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * 适配器数据回调,返回各格子的位置集合
     * @param list1
     */
    @Override
    public void onChanged(List<int[]> list1) {
        // Clears the AI's leftover translation first; getPathList sets its start by margins, and
        // every step's end offset is measured from zero.
        imageviewAi.setTranslationX(0);
        imageviewAi.setTranslationY(0);
        // Dispatches on nowLevel, so nowLevel must already hold the drawn board when the adapter
        // reports its positions.
        if (nowLevel == 1) {
            getPathList1(list1);
        } else if (nowLevel == 2) {
            getPathList2(list1);
        } else if (nowLevel == 3) {
            getPathList3(list1);
        } else if (nowLevel == 4) {
            getPathList4(list1);
        } else if (nowLevel == 5) {
            getPathList5(list1);     //第五关路径
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the held direction timer, the rotation timer, queued posts, the clock and the AI,
        // so nothing touches views after destroy.
        closeTimer();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Drops the delayed reset and failure runnables and any clock updates still queued.
        mHandler.removeCallbacksAndMessages(null);
        if (downTimer != null) {
            downTimer.purge();
            downTimer.cancel();
            downTimer = null;
        }
        if (mAnimatorSet2 != null) {
            // Setting isOk before cancel keeps the end listener from calling failureReset, which
            // would post a new runnable after the queue was cleared.
            isOk = true;
            mAnimatorSet2.cancel();
        }
    }

    /**
     * Instructions popup that stays up until its close view is tapped: outside taps neither pass
     * through nor dismiss it.
     */
    private void showInPop() {
        CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(R.layout.mygame_layout_in)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.2f)
                .setOutsideTouchable(false)
                .enableOutsideTouchableDissmiss(false)
                .create()
                .showAtLocation(ballView, Gravity.CENTER, 0, 0);
        // Stores a seen flag under mygame plus the user id, so onWindowFocusChanged stops opening
        // the popup automatically for that user.
        SPUtils.put(MyGameActivity.this, "mygame"+SPUtils.getString(MyGameActivity.this,"userid"), true);
        // The close view inside the popup is the only way shown to dismiss it.
        customPopWindow.getPopupWindow().getContentView().findViewById(R.id.more_ball_close)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customPopWindow.dissmiss();
                    }
                });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus gain; the instructions open while the stored flag for this user
        // reads false, and showInPop sets it at once.
        if (hasFocus && !SPUtils.getBoolean(MyGameActivity.this, "mygame"+SPUtils.getString(MyGameActivity.this,"userid"))) {
            showInPop();
        }
    }


    /**
     * 消息通知
     *
     * @param model EventBusModel
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void main4OnReceiveMessage(EventBusModel model) {
    }


}
