/*
 * Shows the training games for a chosen day, how much time was spent, and how many games are still
 * pending. onCreate binds views, styles the status bar, builds the adapter and calendar in
 * initView, then requests today's games. getHttpData posts the date, fills the shared list,
 * updates the counters, and reattaches the click handlers, which map game ids 1–6 to game screens.
 * today holds the last requested date, and onResume requests that date again, so the list reloads
 * whenever the screen returns to the front, including right after onCreate.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.yanzhenjie.nohttp.rest.Response;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.activity.game.MemoryMatrixActivity;
import com.welmedex.HyperactivityPatient.activity.game.MoreBallActivity;
import com.welmedex.HyperactivityPatient.activity.game.RabbitWithRadish;
import com.welmedex.HyperactivityPatient.activity.game.ShuerterActivity;
import com.welmedex.HyperactivityPatient.adapter.AttentionAdapter;
import com.welmedex.HyperactivityPatient.game.MyGameActivity;
import com.welmedex.HyperactivityPatient.model.AttentionModel;
import com.welmedex.HyperactivityPatient.utils.HttpUtils;
import com.welmedex.HyperactivityPatient.utils.http.Callback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import noman.weekcalendar.WeekCalendar;
import noman.weekcalendar.listener.OnDateClickListener;

import org.joda.time.DateTime;

public class AttentionActivity extends AppCompatActivity {
    @BindView(R.id.attention_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.attention_tv_date)
    TextView mAttentionTvDate;
    @BindView(R.id.attention_time)
    TextView attentionTime;
    @BindView(R.id.attention_iv)
    ImageView attentionIv;
    @BindView(R.id.record_medicine_back_click)
    ImageView backImg;
    @BindView(R.id.att_data_show)
    LinearLayout attDataShow;
    @BindView(R.id.att_data)
    LinearLayout attData;
    @BindView(R.id.att_num)
    TextView attNum;

    private WeekCalendar recordMedicineWeekCalendar;
    private AttentionAdapter attentionAdapter;
    /**
     * Owned by the adapter as its data. It is cleared and refilled in place, never replaced.
     */
    private List<AttentionModel.DataBean.GamesBean> list = new ArrayList<>();
    /**
     * Last requested date as "yyyy-MM-dd", set in onCreate and on each calendar click.
     */
    private String today;
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attention);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent) //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true) //状态栏字体是深色，不写默认为亮色
                .fitsSystemWindows(true)
                .init();
        // Must precede getHttpData, which sets a listener on the adapter created here.
        initView();

        @SuppressLint({"NewApi", "LocalSuppress"}) SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String format = dateFormat.format(new Date(System.currentTimeMillis()));
        getHttpData(format);
        // Set before onResume runs, so onResume's request uses today's date.
        today = format;
        // Shows a plain "yyyy-MM-dd" date, without the weekday suffix that calendar clicks add.
        mAttentionTvDate.setText( format);
    }

    /**
     * Fetches the games for date s (for example "yyyy-MM-dd" text). Each call also replaces the
     * item, popup and back click listeners.
     */
    private void getHttpData(String s) {
        HttpUtils httpUtils = new HttpUtils(this);
        Map<String, String> map = new HashMap<>();
        map.put("diarydate", s);
        httpUtils.request("https://app.example/patient/Trains/daygame", map, new Callback() {
            @Override
            public void onSucceed(String result, String code, Object extra) {
                Log.i("Xbc", "onSucceed: "+result);
                AttentionModel attentionModel = JSON.parseObject(result, AttentionModel.class);
                AttentionModel.DataBean data = attentionModel.getData();
                attentionTime.setText("今天已用时:" + data.getGame_times());

                List<AttentionModel.DataBean.GamesBean> games = data.getGames();
                // Counts games whose status is not "Y". For example, 4 games with 1 marked "Y"
                // shows "3项待完成".
                int num = games.size();
                for (int i = 0; i < games.size(); i++) {
                    if (games.get(i).getStatus().equals("Y")) {
                        num--;
                    }
                }
                attNum.setText(num + "项待完成");
                list.clear();
                list.addAll(games);
                attentionAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onFinish(int what) {

            }
        });

        // Maps a row's gameid to its game screen. Any id outside 1–6 does nothing.
        attentionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int gameid = list.get(position).getGameid();
                if (gameid == 1) {
                    startActivity(new Intent(AttentionActivity.this, ShuerterActivity.class));
                } else if (gameid == 2) {
                    startActivity(new Intent(AttentionActivity.this, MoreBallActivity.class));
                } else if (gameid == 3) {
                    startActivity(new Intent(AttentionActivity.this, MemoryMatrixActivity.class));

                } else if (gameid == 4) {
                    startActivity(new Intent(AttentionActivity.this, RabbitWithRadish.class));
                } else if(gameid==5){
                    startActivity(new Intent(AttentionActivity.this, MyGameActivity.class));
                }else if(gameid==6){
                    //       浣熊回家游戏
                    startActivity(new Intent(AttentionActivity.this, RaccoonGoHomeActivity.class));

                }
            }
        });
        // Each tap inflates a new 500×200 px focusable popup below the icon, which closes on an
        // outside touch.
        attentionIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View inflate = View.inflate(AttentionActivity.this, R.layout.pop_attention, null);
                popupWindow = new PopupWindow(inflate, 500, 200, true);
                popupWindow.setContentView(inflate);
                popupWindow.setOutsideTouchable(true);
                popupWindow.showAsDropDown(v);
            }
        });

        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        attentionAdapter = new AttentionAdapter(list);
        recordMedicineWeekCalendar = (WeekCalendar) findViewById(R.id.record_medicine_weekCalendar);
        //  RecyclerView的处理
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(attentionAdapter);
        //  获取日历对应日期的点击事件
        recordMedicineWeekCalendar.setOnDateClickListener(new OnDateClickListener() {
            @Override
            public void onDateClick(DateTime dateTime) {
                String s = dateTime.toString("yyyy-MM-dd");
                today = s;
                @SuppressLint({"NewApi", "LocalSuppress"}) SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String format = dateFormat.format(new Date(System.currentTimeMillis()));
                Date date;
                try {
                    date = dateFormat.parse(s);
                    // A future date shows attDataShow. A past date shows attData. For today both
                    // checks run and the second one leaves attData showing.
                    if (!date.before(dateFormat.parse(format))) {
                        attDataShow.setVisibility(View.VISIBLE);
                        attData.setVisibility(View.GONE);
                    } else {
                        attDataShow.setVisibility(View.GONE);
                        attData.setVisibility(View.VISIBLE);
                    }
                    if (s.equals(format)) {
                        attDataShow.setVisibility(View.GONE);
                        attData.setVisibility(View.VISIBLE);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                getHttpData(s);
                // Joda-Time numbers the days 1 (Monday) to 7 (Sunday), matching the cases below.
                int dayOfWeek = dateTime.getDayOfWeek();
                switch (dayOfWeek) {
                    case 1:
                        mAttentionTvDate.setText(dateTime.toString("yyyy年MM月dd日") + "星期一");
                        break;
                    case 2:
                        mAttentionTvDate.setText(dateTime.toString("yyyy年MM月dd日") + "星期二");
                        break;
                    case 3:
                        mAttentionTvDate.setText(dateTime.toString("yyyy年MM月dd日") + "星期三");
                        break;
                    case 4:
                        mAttentionTvDate.setText(dateTime.toString("yyyy年MM月dd日") + "星期四");
                        break;
                    case 5:
                        mAttentionTvDate.setText(dateTime.toString("yyyy年MM月dd日") + "星期五");
                        break;
                    case 6:
                        mAttentionTvDate.setText(dateTime.toString("yyyy年MM月dd日") + "星期六");
                        break;
                    case 7:
                        mAttentionTvDate.setText(dateTime.toString("yyyy年MM月dd日") + "星期天");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Repeats the request for the last chosen date, so the list and counters refresh whenever the
     * screen returns to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getHttpData(today);
    }
}
