/*
 * Runs one Schulte round on a num×num grid holding the numbers 1 to num² in random order, which
 * the user must tap in ascending order. count holds the next expected number. A correct tap marks
 * its cell and advances count, and a wrong tap shows a toast and raises errorCount. The first
 * correct tap starts a Timer that fires once per second; each tick raises timeCount and posts an
 * mm:ss label update through handler. After the last number, the results go to ShuerteOverActivity
 * and the timer is cancelled.
 */
package com.welmedex.HyperactivityPatient.activity.game;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.adapter.game.ShuerterAdapter;
import com.welmedex.HyperactivityPatient.utils.game.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class ShuerterGameActivity extends AppCompatActivity implements View.OnClickListener{

    private RecyclerView rvShuerter;
    private ShuerterAdapter shuerterAdapter;
    /**
     * Grid side length, taken from the intent before initView. It also serves as the column count
     * of the grid layout.
     */
    private int num=2;
    private ImageView gobackShuerter;
    private TextView tvTimeShuerter;
    /**
     * Next number the user must tap, starting at 1. It exceeds the list size only after every
     * number has been tapped.
     */
    private int count=1;
    private ToastUtil toast;
    private int errorCount=0;
    private List<Integer> shuerterList = new ArrayList<>();
    /**
     * Whole seconds since the first correct tap, raised on the timer thread.
     */
    private long timeCount=0;
    /**
     * Created in initView. It must exist before the item listener can schedule on it, and it is
     * cancelled on completion, on back, and in onDestroy.
     */
    private Timer timer;
    /**
     * Created during construction on the main thread, so the runnables posted to it run on that
     * thread, where the label may be changed.
     */
    private Handler handler =new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shuerter_game);
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .transparentNavigationBar()
                .transparentStatusBar()
                .init();
        shuerterList.clear();
        Intent intent = getIntent();
        num = intent.getIntExtra("num", 2);
        // Order matters: initData uses the adapter, the views and the timer that initView creates.
        initView();
        initData();

    }

    private void initData() {
        // Fills the same list instance that was passed to the adapter in initView, then tells the
        // adapter to refresh.
        List<Integer> random = getRandom(num);
        for (int i = 0; i < random.size(); i++) {
            shuerterList.add(random.get(i));
        }
        shuerterAdapter.notifyDataSetChanged();
        shuerterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {

                // The Integer from the list is unboxed and compared by value with count.
                if (shuerterList.get(position) == count) {
                    // The timer starts only on the first correct tap, so wrong taps before it do
                    // not start the clock.
                    if (count==1){//第一次点击的时候开始计时
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                timeCount++;
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Examples: 7 becomes "00:07" and 42 becomes "00:42". For
                                        // 75, transfom gives 1 and 15, so the label is "01:15".
                                        // For 605 it gives 10 and 5, so the label is "10:05".
                                        if (timeCount<10) {
                                            tvTimeShuerter.setText("00:0"+ timeCount);
                                        }else if(timeCount<60){
                                            tvTimeShuerter.setText("00:"+ timeCount);
                                        }else if (timeCount>=60){
                                            long[] transfom = transfom(timeCount);//时间转换工具
                                            long min = transfom[0];
                                            long sec = transfom[1];
                                            if (min>=10&&sec<10){
                                                tvTimeShuerter.setText(min+":0"+sec);
                                            }else if (min>=10&&sec>=10){
                                                tvTimeShuerter.setText(min+":"+sec);
                                            }else if (min<10&&sec>=10){
                                                tvTimeShuerter.setText("0"+min+":"+sec);
                                            }else if (min<10&&sec<10){
                                                tvTimeShuerter.setText("0"+min+":0"+sec);
                                            }
                                        }
                                    }
                                });
                            }
                        },0,1000);
                    }
                    // Advances before the completion check below, so tapping the last number
                    // pushes count past the list size.
                    count++;
                    View viewByPosition = rvShuerter.getChildAt(position);
                    final RelativeLayout rlItem = (RelativeLayout) viewByPosition.findViewById(R.id.rl_item);
                    if (num==5){
                        rlItem.setBackground(getDrawable(R.drawable.win5_bg));
                    }else if (num==6){
                        rlItem.setBackground(getDrawable(R.drawable.win6_bg));
                    }else if (num==7){
                        rlItem.setBackground(getDrawable(R.drawable.win7_bg));
                    }else {
                        rlItem.setBackground(getDrawable(R.drawable.win_bg));
                    }
                    TextView textView = (TextView) viewByPosition.findViewById(R.id.shuerte_item_text);
                    textView.setTextColor(ContextCompat.getColor(ShuerterGameActivity.this, R.color.winTextColor));
                    // Returns true for every touch, so this cell consumes its touches once it has
                    // been found.
                    rlItem.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            return true;
                        }
                    });
                }else{
                    // Wrong tap: a centred toast is shown, errorCount rises, and count stays the
                    // same.
                    toast = ToastUtil.makeText(getApplicationContext(), "点错了", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    errorCount++;
                }
                // Example: for num 3 the list holds 9 numbers, and after 9 is tapped count is 10,
                // which is greater than 9. Only a correct tap can reach this condition.
                if (count>shuerterList.size()){
                    count=1;
                    Intent intent = new Intent(ShuerterGameActivity.this, ShuerteOverActivity.class);
                    intent.putExtra("errorCount",errorCount);
                    intent.putExtra("num",num);
                    intent.putExtra("time",tvTimeShuerter.getText());
                    intent.putExtra("timeCount",timeCount);
                    startActivity(intent);
                    // Cancelling stops further ticks after the final time has been copied into the
                    // intent.
                    timer.cancel();
                    finish();
                }

            }
        });
        gobackShuerter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                // Stops the timer when the user leaves mid-round; no result is sent to the result
                // screen in this case.
                timer.cancel();
            }
        });


    }

    private void initView() {
        gobackShuerter = (ImageView) findViewById(R.id.goback_shuerter);
        rvShuerter = (RecyclerView) findViewById(R.id.rv_shuerter);
        shuerterAdapter = new ShuerterAdapter(shuerterList);
        rvShuerter.setLayoutManager(new GridLayoutManager(this,num));
        rvShuerter.setAdapter(shuerterAdapter);

        tvTimeShuerter = (TextView) findViewById(R.id.tv_time_shuerter);
        timer = new Timer();
    }

    /**
     * 生成随机数并返回
     */
    private List<Integer> getRandom(int num) {
        Random random = new Random();
        Map<Integer, Integer> map = new HashMap<Integer, Integer>();
        List<Integer> result=new ArrayList<>();
        int nu=num*num;
        for(int i=0;i<nu;i++){
            int rand = 0;
            //如果存在重复的，继续循环
            do {
                rand = random.nextInt(nu) + 1;
            } while (map.get(rand) != null);
            map.put(rand, rand);
            result.add(new Integer(rand));
        }
        return result;
    }
    /**
     * Returns minutes and seconds of the part below one hour. For example, 125 gives {2, 5}.
     */
    public long[] transfom(long mss)
    {
        long hours=mss/3600;
        long remainSeconds= mss%3600;
        long minutes = remainSeconds / 60;
        long seconds = remainSeconds % 60;
        long[] longs = new long[2];
        longs[0]=minutes;
        longs[1]=seconds;
        return longs;


    }


    @Override
    public void onClick(View view) {
        int id = view.getId();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Timer.cancel has no extra effect when the timer was already cancelled, so a round that
        // was cancelled earlier can safely be cancelled again here.
        timer.cancel();
    }
}
