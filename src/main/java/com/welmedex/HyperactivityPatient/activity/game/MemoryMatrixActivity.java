/*
 * Runs a timed memory-grid game on an n×n RecyclerView grid, where spanCount is both the grid side
 * and the level, from 2 to 6. Each round stores target positions in the adapter and blocks input
 * for a memorizing window. The player then taps cells, and each tap adds or subtracts points. Hits
 * accumulate in yesCount, and reaching 1, 3, 6, 10 or 15 finishes a level: the grid grows by one
 * up to 6×6, and 6×6 repeats. Two misses in one round reveal the targets and redraw the round, and
 * a second failed round drops one size. The shared isItemClick flag, set by delayClick and read by
 * the grid's touch interceptor, controls when taps are allowed. A one-second timer ends the game
 * after five minutes, uploads the totals and shows a result popup, while a 200 ms timer keeps the
 * remaining-cell label current.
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
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.gyf.barlibrary.ImmersionBar;
import com.yanzhenjie.nohttp.rest.Response;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.adapter.game.MemoryAdapter;
import com.welmedex.HyperactivityPatient.utils.HttpUtils;
import com.welmedex.HyperactivityPatient.utils.SPUtils;
import com.welmedex.HyperactivityPatient.utils.game.RandomUtil;
import com.welmedex.HyperactivityPatient.utils.game.TimeTransformationUtil;
import com.welmedex.HyperactivityPatient.utils.http.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class MemoryMatrixActivity extends AppCompatActivity {

    /**
     * Holds the grid items and the current target positions (RandomIndex1 to RandomIndex5); the
     * click handler compares each tapped position with these.
     */
    private MemoryAdapter memoryAdapter;
    private RecyclerView rvMemory;
    /**
     * Created with the activity on the main thread, so Runnables posted here from Timer threads
     * run on the UI thread, where views may be changed.
     */
    private Handler handler = new Handler();
    private Random random;
    private GridLayoutManager gridLayoutManager;
    /**
     * The adapter's backing list, holding 0 to n²−1 for an n×n grid; clearList refills this same
     * instance in place rather than replacing it.
     */
    private List<Integer> memoryList = new ArrayList<>();
    /**
     * Grid side and current level, 2 to 6; it picks the click branch, the score step, the number
     * of targets and the remaining-cell offset.
     */
    private int spanCount = 2;
    private int errorCount = 0; //错误次数
    /**
     * Cumulative across levels: entering sizes 2 to 6 sets it to 0, 1, 3, 6 or 10, and a level
     * ends when it reaches 1, 3, 6, 10 or 15.
     */
    private int yesCount = 0; //正确次数
    /**
     * Total hits over the whole game; never reset by retries or level drops.
     */
    private int rightCount = 0;
    private int time = 2;
    /**
     * While true, the grid's item touch listener intercepts every touch so no cell receives taps;
     * true means locked and false means playable.
     */
    private boolean isItemClick = true;
    /**
     * Recomputed every 200 ms as the number of target cells still to find in the current round.
     */
    private int squareCount = 0;
    private TextView memoryinTv; //说明
    private TextView tvTimeMemory; //分钟
    private TextView tvNumsMemory; //分
    private Timer downTimer; //倒计时，游戏时间（5分钟）
    private TextView squareNums;  //剩余高亮方格数
    /**
     * Seconds left in the game; each countdown tick shows it, then decrements it until it is 0.
     */
    private long downTime = 5 * 60;
    private long minutes;
    private long seconds;
    private ImageView gobackGame; //退出
    private Timer timer;
    /**
     * Misses in the current round; reaching 2 triggers the reveal-and-retry path. It is cleared on
     * level-up and when that retry runs.
     */
    private int thisErrorCount = 0;
    /**
     * Failed rounds at the current size; the second one drops the grid one size and is then
     * cleared.
     */
    private int thisError = 0;
    /**
     * Running score. Each hit adds the grid side and each miss subtracts it, capped at 5 on the
     * 6×6 grid. Nothing stops it going negative.
     */
    private int fen = 0;
    private TextView titleGame;

    /**
     * Positions from the last RandomUtil.randomArray call, copied one by one into the adapter's
     * RandomIndex slots.
     */
    private int targetIndexes[];
    private PopupWindow popWnd;
    private TextView tv1;
    private TextView tv2;
    private ImageView closeIv;
    private TextView rightCountTv;
    private TextView errorCountTv;
    private Button againBtn;
    private ImageView icon1;
    private ImageView icon2;
    private ImageView gameBg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memory_matrix);
        ImmersionBar.with(this).transparentBar().init();

        // This timer refreshes the remaining-cell label and downTimer runs the countdown;
        // onDestroy cancels both.
        timer = new Timer();
        memoryinTv = findViewById(R.id.memory_instructions); //说明
        tvTimeMemory = findViewById(R.id.tv_time_memory);
        tvNumsMemory = findViewById(R.id.tv_nums_memory); //显示分数
        squareNums = findViewById(R.id.square_nums);
        gobackGame = findViewById(R.id.goback_game);
        gobackGame.setImageResource(R.mipmap.fanhui_bai);
        gobackGame.setOnClickListener(new View.OnClickListener() { //退出游戏
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        memoryinTv.setOnClickListener(new View.OnClickListener() { //说明
            @Override
            public void onClick(View view) {
                showInPop();

            }
        });

        titleGame = findViewById(R.id.title_game);
        titleGame.setText("记忆矩阵");
        titleGame.setTextColor(this.getColor(R.color.white));
        squareNums.setText("剩余高亮方格数：1");
        rvMemory = findViewById(R.id.rv_memory);

        // A zero change duration makes cells update at once instead of cross-fading when the
        // adapter is notified.
        rvMemory.getItemAnimator().setChangeDuration(0);
        downTimer = new Timer();
        // The adapter keeps a reference to memoryList, so in-place changes made by clearList show
        // up after each notify call.
        memoryAdapter = new MemoryAdapter(memoryList, rvMemory);
        random = new Random();
        gridLayoutManager = new GridLayoutManager(MemoryMatrixActivity.this, spanCount);
        // Returning isItemClick from onInterceptTouchEvent makes the RecyclerView claim every
        // touch while the flag is true. This is how the memorize and reveal pauses lock the grid.
        rvMemory.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return isItemClick;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        // Locks input for the first 2 seconds while the single 2×2 target is shown.
        delayClick(2000);
        // Fires every second starting at once, so the first tick shows 05:00 before any decrement.
        // The game ends on the tick that shows 00:00.
        downTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Index 0 of transfom's result is used as minutes and index 1 as seconds.
                        long[] dateBody = TimeTransformationUtil.transfom(downTime);
                        minutes = dateBody[0];  //分钟
                        seconds = dateBody[1]; //秒
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (tvTimeMemory != null) {
                                    //下面需要判断下精确到时位数问题
                                    if (minutes >= 10 && seconds < 10) {
                                        tvTimeMemory.setText(minutes + ":0" + seconds);
                                    } else if (minutes >= 10 && seconds >= 10) {
                                        tvTimeMemory.setText(minutes + ":" + seconds);
                                    } else if (minutes < 10 && seconds >= 10) {
                                        tvTimeMemory.setText("0" + minutes + ":" + seconds);
                                    } else if (minutes < 10 && seconds < 10) {
                                        tvTimeMemory.setText("0" + minutes + ":0" + seconds);
                                    }
                                }

                                // At zero, the countdown stops, the totals are uploaded and the
                                // result popup opens. Decrementing only in the else branch keeps
                                // downTime from going below zero.
                                if (downTime == 0) {
                                    downTimer.cancel();
                                    postHttp(true);
                                    showPopWindow();
                                } else {
                                    downTime = downTime - 1;
                                }
                            }
                        });
                    }
                });
            }
        }, 0, 1000);


        rvMemory.setLayoutManager(gridLayoutManager);
        rvMemory.setAdapter(memoryAdapter);
        memoryAdapter.bindToRecyclerView(rvMemory);

        // The first grid is 2×2, holding items 0 to 3.
        for (int i = 0; i < spanCount * spanCount; i++) {
            memoryList.add(i);
        }

        // random.nextInt(4) picks any of the four cells, 0 to 3, as the only target.
        memoryAdapter.setRandomIndex1(random.nextInt(4));

        // The list was filled after setAdapter, so this notify makes the four cells appear.
        memoryAdapter.notifyDataSetChanged();

        // Polling every 200 ms keeps the label correct after hits, retries and level drops, none
        // of which update it directly.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The offsets 14, 12, 9, 5 and 0 equal 15 minus each level's finishing
                        // total (1, 3, 6, 10, 15), so the result is that total minus yesCount. For
                        // example, 4×4 starts with yesCount 3 and shows 15−3−9 = 3; after two
                        // hits, yesCount 5 shows 1.
                        if (spanCount == 2) {
                            squareCount = 15 - yesCount - 14;
                            squareNums.setText("剩余高亮方格数: " + squareCount);
                        } else if (spanCount == 3) {
                            squareCount = 15 - yesCount - 12;
                            squareNums.setText("剩余高亮方格数: " + squareCount);
                        } else if (spanCount == 4) {
                            squareCount = 15 - yesCount - 9;
                            squareNums.setText("剩余高亮方格数: " + squareCount);
                        } else if (spanCount == 5) {
                            squareCount = 15 - yesCount - 5;
                            squareNums.setText("剩余高亮方格数: " + squareCount);
                        } else if (spanCount == 6) {
                            squareCount = 15 - yesCount - 0;
                            squareNums.setText("剩余高亮方格数: " + squareCount);
                        }
                    }
                });

            }
        }, 0, 200);

        // Judges each tap against the targets for the current spanCount and updates hits, misses
        // and score. A full set of hits moves to the next level, and a second miss in a round
        // starts the reveal-and-retry path below.
        memoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Using the adapter position as a child index matches only while every cell is
                // laid out on screen.
                ImageView iv = (ImageView) rvMemory.getChildAt(position);
                // The 2×2 level has one target, so a hit ends the level at once. itemNoClick is
                // not called because the grid is rebuilt.
                if (spanCount == 2) {
                    if (position == memoryAdapter.getRandomIndex1()) {
                        iv.setImageResource(R.drawable.yellow3_memory);
                        // spanCount is raised before the fade starts, so clearList(spanCount) in
                        // onAnimationEnd builds the 3×3 grid.
                        spanCount++;
                        fen = fen + 2;

                        // Two targets for the 3×3 grid, whose last index is 8. They are stored
                        // now, before the fade ends and the grid is rebuilt.
                        targetIndexes = RandomUtil.randomArray(0, 8, 2);
                        memoryAdapter.setRandomIndex1(targetIndexes[0]);
                        memoryAdapter.setRandomIndex2(targetIndexes[1]);
                        // Fades the grid out over one second. The end listener rebuilds it at the
                        // new size, and clearList fades it back in over another second.
                        AlphaAnimation animation = new AlphaAnimation(1, 0);
                        animation.setDuration(1000);//设置动画持续时间
                        animation.setInterpolator(new LinearInterpolator());
                        rvMemory.startAnimation(animation);
                        animation.setAnimationListener(new Animation.AnimationListener() { //监听网格是否消失，消失后清空页面
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {

                                memoryAdapter.clearHolderList();
                                clearList(spanCount);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        // This hit brings yesCount to 1, the starting value for 3×3, so that
                        // level's label shows 15−1−12 = 2.
                        yesCount++;
                        rightCount++;
                        // Locks input for 7 seconds, about two of which are taken by the fade-out
                        // and fade-in.
                        delayClick(7000);
                        // A finished level clears both per-round miss counters, so the new level
                        // starts with no misses.
                        thisErrorCount = 0;
                        thisError = 0;
                    } else {
                        // itemNoClick stops this cell from taking more taps, so one wrong cell
                        // can't be counted twice.
                        iv.setImageResource(R.drawable.graw2_memory);
                        errorCount++;
                        itemNoClick(iv);
                        thisErrorCount++;
                        fen = fen - 2;
                    }
                } else if (spanCount == 3) {
                    // yesCount enters 3×3 at 1, so the two targets bring it to 3.
                    if (position == memoryAdapter.getRandomIndex2() || position == memoryAdapter.getRandomIndex1()) {
                        iv.setImageResource(R.drawable.yellow3_memory);
                        yesCount++;
                        rightCount++;
                        itemNoClick(iv);
                        fen = fen + 3;
                        if (yesCount == 3) {
                            spanCount++;
                            AlphaAnimation animation = new AlphaAnimation(1, 0);
                            animation.setDuration(1000);//设置动画持续时间
                            animation.setInterpolator(new LinearInterpolator());
                            rvMemory.startAnimation(animation);
                            animation.setAnimationListener(new Animation.AnimationListener() { //监听网格是否消失，消失后清空页面
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {

                                    memoryAdapter.clearHolderList();
                                    clearList(spanCount);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                            // Three targets for the 4×4 grid, whose last index is 15. They are set
                            // right after the fade begins, before onAnimationEnd rebuilds the
                            // grid.
                            targetIndexes = RandomUtil.randomArray(0, 15, 3);
                            memoryAdapter.setRandomIndex1(targetIndexes[0]);
                            memoryAdapter.setRandomIndex2(targetIndexes[1]);
                            memoryAdapter.setRandomIndex3(targetIndexes[2]);
                            delayClick(10000);
                            thisErrorCount = 0;
                            thisError = 0;
                        }
                    } else {


                        fen = fen - 3;

                        itemNoClick(iv);
                        errorCount++;
                        iv.setImageResource(R.drawable.graw3_memory);
                        thisErrorCount++;
                    }
                } else if (spanCount == 4) {
                    // yesCount enters 4×4 at 3, so the three targets bring it to 6.
                    int index1 = memoryAdapter.getRandomIndex1();
                    int index2 = memoryAdapter.getRandomIndex2();
                    int index3 = memoryAdapter.getRandomIndex3();
                    if (position == index1 || position == index2  || position == index3) {
                        iv.setImageResource(R.drawable.memory_yellow_bg);
                        yesCount++;
                        rightCount++;
                        itemNoClick(iv);
                        fen = fen + 4;
                        if (yesCount == 6) {
                            spanCount++;
                            AlphaAnimation animation = new AlphaAnimation(1, 0);
                            animation.setDuration(1000);//设置动画持续时间
                            animation.setInterpolator(new LinearInterpolator());
                            rvMemory.startAnimation(animation);
                            animation.setAnimationListener(new Animation.AnimationListener() { //监听网格是否消失，消失后清空页面
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {

                                    memoryAdapter.clearHolderList();
                                    clearList(spanCount);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });


                            // Four targets for the 5×5 grid, whose last index is 24.
                            targetIndexes = RandomUtil.randomArray(0, 24, 4);
                            memoryAdapter.setRandomIndex1(targetIndexes[0]);
                            memoryAdapter.setRandomIndex2(targetIndexes[1]);
                            memoryAdapter.setRandomIndex3(targetIndexes[2]);
                            memoryAdapter.setRandomIndex4(targetIndexes[3]);
                            delayClick(14000);
                            thisErrorCount = 0;
                            thisError = 0;
                        }
                    } else {

                        fen = fen - 4;
                        itemNoClick(iv);
                        errorCount++;
                        iv.setImageResource(R.drawable.memory_gray_bg);
                        thisErrorCount++;
                    }
                } else if (spanCount == 5) {
                    // yesCount enters 5×5 at 6, so the four targets bring it to 10.
                    int index1 = memoryAdapter.getRandomIndex1();
                    int index2 = memoryAdapter.getRandomIndex2();
                    int index3 = memoryAdapter.getRandomIndex3();
                    int index4 = memoryAdapter.getRandomIndex4();
                    if (position == index1 || position == index2  || position == index3 || position == index4) {
                        iv.setImageResource(R.drawable.memory_yellow_bg);
                        yesCount++;
                        rightCount++;
                        itemNoClick(iv);//不再执行点击
                        fen = fen + 5;
                        if (yesCount == 10) {
                            spanCount++;
                            AlphaAnimation animation = new AlphaAnimation(1, 0);
                            animation.setDuration(1000);//设置动画持续时间
                            animation.setInterpolator(new LinearInterpolator());
                            rvMemory.startAnimation(animation);
                            animation.setAnimationListener(new Animation.AnimationListener() { //监听网格是否消失，消失后清空页面
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {

                                    memoryAdapter.clearHolderList();
                                    clearList(spanCount);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });


                            // Five targets for the 6×6 grid, whose last index is 35.
                            targetIndexes = RandomUtil.randomArray(0, 35, 5);
                            memoryAdapter.setRandomIndex1(targetIndexes[0]);
                            memoryAdapter.setRandomIndex2(targetIndexes[1]);
                            memoryAdapter.setRandomIndex3(targetIndexes[2]);
                            memoryAdapter.setRandomIndex4(targetIndexes[3]);
                            memoryAdapter.setRandomIndex5(targetIndexes[4]);
                            delayClick(16000);
                            thisErrorCount = 0;
                            thisError = 0;
                        }
                    } else {

                        fen = fen - 5;
                        itemNoClick(iv);
                        errorCount++;
                        iv.setImageResource(R.drawable.memory_gray_bg);
                        thisErrorCount++;
                    }
                } else if (spanCount == 6) {
                    // Top level: yesCount enters at 10 and five hits bring it to 15. Each hit
                    // scores 5, the same as on 5×5.
                    int index1 = memoryAdapter.getRandomIndex1();
                    int index2 = memoryAdapter.getRandomIndex2();
                    int index3 = memoryAdapter.getRandomIndex3();
                    int index4 = memoryAdapter.getRandomIndex4();
                    int index5 = memoryAdapter.getRandomIndex5();
                    if (position == index1 || position == index2  || position == index3 || position == index4 || position == index5) {
                        iv.setImageResource(R.drawable.memory_yellow_bg);
                        yesCount++;
                        rightCount++;
                        itemNoClick(iv);
                        fen = fen + 5;
                        if (yesCount == 15) {
                            // spanCount stays 6 and yesCount returns to 10, so finishing the top
                            // level starts another 6×6 round with five new targets.
                            yesCount = 10;
                            AlphaAnimation animation = new AlphaAnimation(1, 0);
                            animation.setDuration(1000);//设置动画持续时间
                            animation.setInterpolator(new LinearInterpolator());
                            rvMemory.startAnimation(animation);
                            animation.setAnimationListener(new Animation.AnimationListener() { //监听网格是否消失，消失后清空页面
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {

                                    memoryAdapter.clearHolderList();
                                    clearList(spanCount);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });

                            targetIndexes = RandomUtil.randomArray(0, 35, 5);
                            memoryAdapter.setRandomIndex1(targetIndexes[0]);
                            memoryAdapter.setRandomIndex2(targetIndexes[1]);
                            memoryAdapter.setRandomIndex3(targetIndexes[2]);
                            memoryAdapter.setRandomIndex4(targetIndexes[3]);
                            memoryAdapter.setRandomIndex5(targetIndexes[4]);
                            delayClick(16000);
                            thisErrorCount = 0;
                            thisError = 0;
                        }
                    } else {

                        fen = fen - 5;
                        errorCount++;
                        itemNoClick(iv);
                        thisErrorCount++;
                        iv.setImageResource(R.drawable.memory_gray_bg);
                    }

                }

                // A second miss in one round locks the grid, shows the targets through showCount,
                // and restarts the round 2 seconds later.
                if (thisErrorCount == 2) {
                    isItemClick = true;
                    //显示正确的位置
                    memoryAdapter.showCount();
                    // The sleep runs off the UI thread so the revealed targets stay on screen. The
                    // follow-up is sent back with runOnUiThread because it changes the adapter and
                    // views.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(2000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            MemoryMatrixActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Counts this failed round toward a level drop.
                                    thisError++;
                                    //点击错误次数要清空
                                    thisErrorCount = 0;
                                    // Draws new targets for the same size and sets yesCount back
                                    // to that level's starting value, so the label shows the full
                                    // count again. For example, 4×4 returns to yesCount 3 and
                                    // shows 15−3−9 = 3.
                                    if (spanCount == 2) {

                                        targetIndexes = RandomUtil.randomArray(0, 3, 1);
                                        memoryAdapter.setRandomIndex1(targetIndexes[0]);
                                        //降位也要记录0
                                        yesCount = 0;
                                        delayClick(4000);
                                    } else if (spanCount == 3) {

                                        targetIndexes = RandomUtil.randomArray(0, 8, 2);
                                        memoryAdapter.setRandomIndex1(targetIndexes[0]);
                                        memoryAdapter.setRandomIndex2(targetIndexes[1]);
                                        yesCount = 1;
                                        delayClick(9000);
                                    } else if (spanCount == 4) {

                                        targetIndexes = RandomUtil.randomArray(0, 15, 3);
                                        memoryAdapter.setRandomIndex1(targetIndexes[0]);
                                        memoryAdapter.setRandomIndex2(targetIndexes[1]);
                                        memoryAdapter.setRandomIndex3(targetIndexes[2]);
                                        yesCount = 3;
                                        delayClick(12000);
                                    } else if (spanCount == 5) {

                                        targetIndexes = RandomUtil.randomArray(0, 24, 4);
                                        memoryAdapter.setRandomIndex1(targetIndexes[0]);
                                        memoryAdapter.setRandomIndex2(targetIndexes[1]);
                                        memoryAdapter.setRandomIndex3(targetIndexes[2]);
                                        memoryAdapter.setRandomIndex4(targetIndexes[3]);
                                        yesCount = 6;
                                        delayClick(16000);
                                    } else if (spanCount == 6) {

                                        targetIndexes = RandomUtil.randomArray(0, 35, 5);
                                        memoryAdapter.setRandomIndex1(targetIndexes[0]);
                                        memoryAdapter.setRandomIndex2(targetIndexes[1]);
                                        memoryAdapter.setRandomIndex3(targetIndexes[2]);
                                        memoryAdapter.setRandomIndex4(targetIndexes[3]);
                                        memoryAdapter.setRandomIndex5(targetIndexes[4]);
                                        yesCount = 10;
                                        delayClick(18000);
                                    }
                                    // Rebuilds the grid at the same size and fades it in.
                                    memoryAdapter.clearHolderList();
                                    clearList(spanCount);

                                    // The second failed round at this size drops the grid by one,
                                    // except at 2×2, where there is no smaller size.
                                    if (thisError == 2) {

                                        //退级
                                        thisError = 0;
                                        thisErrorCount = 0;

                                        // At 2×2 the round is only redrawn; thisError was just
                                        // cleared, so two more failed rounds are needed before
                                        // anything changes.
                                        if (spanCount == 2) {
                                            targetIndexes = RandomUtil.randomArray(0, 3, 1);
                                            memoryAdapter.setRandomIndex1(targetIndexes[0]);
                                            memoryAdapter.clearHolderList();
                                            clearList(spanCount);

                                            yesCount = 0;

                                        } else {
                                            // The smaller grid is rebuilt first, then the branch
                                            // below sets its targets and starting yesCount, and
                                            // the final notify shows the result.
                                            spanCount = spanCount - 1;
                                            memoryAdapter.clearHolderList();
                                            clearList(spanCount);
                                            if (spanCount == 2) {
                                                targetIndexes = RandomUtil.randomArray(0, 3, 1);
                                                memoryAdapter.setRandomIndex1(targetIndexes[0]);
                                                yesCount = 0;
                                                delayClick(4000);
                                            } else if (spanCount == 3) {
                                                targetIndexes = RandomUtil.randomArray(0, 8, 2);
                                                memoryAdapter.setRandomIndex1(targetIndexes[0]);
                                                memoryAdapter.setRandomIndex2(targetIndexes[1]);
                                                yesCount = 1;
                                                delayClick(7000);
                                            } else if (spanCount == 4) {
                                                targetIndexes = RandomUtil.randomArray(0, 15, 3);
                                                memoryAdapter.setRandomIndex1(targetIndexes[0]);
                                                memoryAdapter.setRandomIndex2(targetIndexes[1]);
                                                memoryAdapter.setRandomIndex3(targetIndexes[2]);
                                                yesCount = 3;
                                                delayClick(9000);
                                            } else if (spanCount == 5) {

                                                targetIndexes = RandomUtil.randomArray(0, 24, 4);
                                                memoryAdapter.setRandomIndex1(targetIndexes[0]);
                                                memoryAdapter.setRandomIndex2(targetIndexes[1]);
                                                memoryAdapter.setRandomIndex3(targetIndexes[2]);
                                                memoryAdapter.setRandomIndex4(targetIndexes[3]);
                                                yesCount = 6;
                                                delayClick(12000);
                                            } else if (spanCount == 6) {

                                                targetIndexes = RandomUtil.randomArray(0, 35, 5);
                                                memoryAdapter.setRandomIndex1(targetIndexes[0]);
                                                memoryAdapter.setRandomIndex2(targetIndexes[1]);
                                                memoryAdapter.setRandomIndex3(targetIndexes[2]);
                                                memoryAdapter.setRandomIndex4(targetIndexes[3]);
                                                memoryAdapter.setRandomIndex5(targetIndexes[4]);

                                                yesCount = 6;
                                                delayClick(16000);
                                            }
                                        }
                                        // This last refresh makes the rebuilt grid reflect the
                                        // targets set after clearList.
                                        memoryAdapter.clearHolderList();
                                        memoryAdapter.notifyDataSetChanged();
                                    }
                                }
                            });
                        }
                    }).start();
                }


                // The score label updates on every tap, including the tap that triggers a reveal.
                tvNumsMemory.setText("分数:" + fen);

                Log.i("xbc", "onItemClick: 正确次数" + yesCount + "---错误次数---" + errorCount + "==本次错误==" + thisErrorCount + "本次错误次数" + thisError);
            }
        });
    }

    /**
     * Uploads the final totals: score under the key sorce, all misses, all hits and the game
     * length. Only a successful response is logged.
     */
    private void postHttp(boolean isSave){
        HttpUtils httpUtils = new HttpUtils(MemoryMatrixActivity.this);
        Map<String, Object> params = new HashMap<>();
        params.put("sorce", fen);
        params.put("errornum", errorCount);
        params.put("rightnum", rightCount);
        // The value 300 matches the initial downTime of 5 × 60 seconds.
        params.put("times","300");
        httpUtils.request("https://api.example/patient/Game/saveGameData3", params, new Callback() {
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
     * Builds the full-screen result popup showing total hits from rightCount and total misses from
     * errorCount. The close icon finishes the activity, and the again button replaces it with a
     * new instance whose counters and timers start over.
     */
    private void showPopWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_game_over, null);

        tv1 = (TextView) contentView.findViewById(R.id.tv1_gameOver);
        tv2 = (TextView) contentView.findViewById(R.id.tv2_gameOver);
        closeIv = (ImageView) contentView.findViewById(R.id.close_gameOver);
        rightCountTv = (TextView) contentView.findViewById(R.id.tv3_gameOver);
        errorCountTv = (TextView) contentView.findViewById(R.id.tv4_gameOver);
        againBtn = (Button) contentView.findViewById(R.id.again_btn_gameover);
        againBtn.setBackground(getDrawable(R.drawable.again_gameover_bg));

        gameBg = (ImageView)contentView.findViewById(R.id.iv_gameOver_bg);
        gameBg.setImageResource(R.drawable.blue_gameover_bg);

        closeIv.setImageResource(R.mipmap.blue_close_gameover);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWnd.dismiss();
                finish();
            }
        });
        rightCountTv.setTextColor(this.getColor(R.color.blue));
        errorCountTv.setText(""+errorCount);
        rightCountTv.setText(""+rightCount);

        icon1 = (ImageView)contentView.findViewById(R.id.icon1_gameOver);
        icon2 = (ImageView)contentView.findViewById(R.id.icon2_gameOver);
        icon1.setImageResource(R.mipmap.right_blue_icon);
        icon2.setImageResource(R.mipmap.jinggao_blue_icon);

        tv1.setText("正确次数");
        tv2.setText("错误次数");

        popWnd = new PopupWindow(MemoryMatrixActivity.this);
        popWnd.setContentView(contentView);

        popWnd.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popWnd.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Anchored below the title, with both dimensions set to MATCH_PARENT so it covers the
        // screen from there down.
        popWnd.showAsDropDown(titleGame);
        againBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish followed by startActivity opens a new game, and the old instance's
                // onDestroy cancels its timers.
                popWnd.dismiss();
                finish();
                startActivity(new Intent(MemoryMatrixActivity.this, MemoryMatrixActivity.class));
            }
        });
    }

    /**
     * Locks grid input for time milliseconds. A new thread sets isItemClick true, sleeps, then
     * sets it false. The method returns at once and never delays the caller.
     */
    private void delayClick(long time) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    isItemClick = true;
                    Thread.sleep(time);
                    isItemClick = false;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }

    private void itemIsClick() {
        isItemClick = false;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                isItemClick = !isItemClick;
            }
        }, 2000);

    }

    //不执行点击
    private void itemNoClick(ImageView iv) {
        // View dispatch calls an OnTouchListener before the view's own touch handling. Because
        // this one consumes every event, the cell never registers another click, so a cell that
        // was already judged is not judged again.
        iv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                return true;
            }
        });
    }

    /**
     * Sets spanCount to the given size and refills memoryList in place with 0 to n²−1. It then
     * updates the layout's column count, redraws the grid, and fades it in over one second. For
     * example, clearList(4) leaves 16 items in 4 columns. Callers set the adapter's targets
     * themselves.
     */
    private void clearList(int spanCount1) {
        spanCount = spanCount1;
        memoryList.clear();
        for (int i = 0; i < spanCount1 * spanCount1; i++) {
            memoryList.add(i);
        }
        // The column count must follow the new size, or a 16-item list would still lay out in the
        // old number of columns.
        gridLayoutManager.setSpanCount(spanCount);
        memoryAdapter.notifyDataSetChanged();

        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setDuration(1000);//设置动画持续时间
        animation.setInterpolator(new LinearInterpolator());
        rvMemory.startAnimation(animation);
    }

    /**
     * Cancels both timers so no countdown tick or label refresh runs after the activity is gone,
     * and the game-over upload can't fire late.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        if (downTimer != null) {
            downTimer.cancel();
        }
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The instructions appear on focus only while the flag stored under memory plus the user
        // id is false. showInPop sets it true, so each stored user id sees them automatically
        // once.
        if (hasFocus && !SPUtils.getBoolean(MemoryMatrixActivity.this,"memory"+SPUtils.getString(MemoryMatrixActivity.this,"userid"))) {
            showInPop();
        }
    }
    /**
     * Shows the instructions centered over the grid on a dimmed background. Outside touches don't
     * dismiss it, so the close view is the only way to close it. The instructions label calls this
     * too, so they can be reopened at any time.
     */
    private void showInPop(){
        final CustomPopWindow mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(R.layout.memory_in)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.2f)
                .setOutsideTouchable(false)
                .enableOutsideTouchableDissmiss(false)
                .create()
                .showAtLocation(rvMemory, Gravity.CENTER,0,0);

        // The seen flag is stored as soon as the popup is shown, not when it is closed.
        SPUtils.put(MemoryMatrixActivity.this,"memory"+SPUtils.getString(MemoryMatrixActivity.this,"userid"),true);
        View ok = mCustomPopWindow.getPopupWindow().getContentView().findViewById(R.id.more_ball_close);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCustomPopWindow.dissmiss();
            }
        });
    }
}
