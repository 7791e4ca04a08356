/*
 * Shows one day's perception-training items, lets the user pick one, watch its teaching video and
 * confirm a completed round with the server. getHttpData fetches the chosen day's items into the
 * shared list, and the adapter displays them in a horizontal row or a three-column grid. Clicking
 * an item records currentPosition and installs a selection callback; that callback copies the
 * selected row's video, sportid and level into fields. The video popup reads url, and postHttp
 * reads sportid and level, so both depend on an item having been selected first. postHttp submits
 * for diarydate and then reloads the list for date.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.yanzhenjie.nohttp.rest.Response;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.adapter.FeelSportAdapter;
import com.welmedex.HyperactivityPatient.model.FeelSaveModel;
import com.welmedex.HyperactivityPatient.model.FeelTrainingModel;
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
import org.joda.time.DateTimeConstants;

/*
 *感知觉训练
 * */
public class FeelTrainingActivity extends AppCompatActivity {

    /**
     * These views are filled by ButterKnife.bind in onCreate, so they are null before that call
     * and must not be touched earlier.
     */
    @BindView(R.id.rl_data)
    RelativeLayout relativeLayout;
    @BindView(R.id.feel_img_ll)
    RelativeLayout relativeLayoutImg;
    @BindView(R.id.feel_date)
    TextView mFeelTvData;
    @BindView(R.id.feel_unNum)
    TextView feelUnNum;
    @BindView(R.id.feel_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.fell_an)
    ImageView fellAn;
    @BindView(R.id.feel_training_donum)
    TextView feelTrainingDonum;
    @BindView(R.id.feel_training_allnum)
    TextView feelTrainingAllnum;
    @BindView(R.id.item_training_clues)
    TextView itemTrainingClues;
    @BindView(R.id.feel_iv_isCheak)
    ImageView feelIvIsCheak;
    @BindView(R.id.feel_ok)
    Button feelOk;
    @BindView(R.id.feel_ll_look)
    LinearLayout feelLlLook;
    @BindView(R.id.feel_ll_unOver)
    LinearLayout feelLlUnOver;
    @BindView(R.id.feel_rl_over)
    RelativeLayout feelRlOver;
    @BindView(R.id.feel_data_show)
    LinearLayout feelDataShow;
    @BindView(R.id.fell_data2)
    LinearLayout fellData2;
    @BindView(R.id.record_medicine_back_click)
    ImageView backImg;

    /**
     * Looked up with findViewById in initView rather than bound, so it is only usable after
     * initView runs.
     */
    private WeekCalendar recordMedicineWeekCalendar;
    /**
     * Captured once in initView as the moment the screen was built; onCreate hands it to the
     * calendar as its start date.
     */
    private DateTime todyDateTime;
    private FeelSportAdapter feelSportAdapter;

    /**
     * Backing data for feelSportAdapter; getHttpData clears and refills this same object in place,
     * so the adapter built from it sees each new day's items.
     */
    private List<FeelTrainingModel.DataBean.SportsBean> list = new ArrayList<>();
    /**
     * Whether the confirmation tick is set; it decides whether feelOk is clickable, and a
     * non-final submission resets it to false.
     */
    private boolean isClick = false;
    /**
     * Index of the selected item; the selection callback compares each bound row's position with
     * it to decide the highlight.
     */
    private int currentPosition = 0;
    /**
     * True while the grid layout is shown; each tap on fellAn flips it.
     */
    private boolean isTag = false;
    /**
     * Video of the selected item, set by the selection callback and played by the teaching-video
     * popup.
     */
    private String url;
    /**
     * Chosen day as "yyyy-MM-dd", used to reload the list after a submission; it is set to today
     * in onCreate and to the clicked day on each calendar tap.
     */
    private String date;
    /**
     * sportid and level come from the selected row; level is also replaced by the server's reply
     * after a non-final submission.
     */
    private int sportid;
    private int level;
    /**
     * Day sent as "diarydate" when submitting; it is kept equal to date wherever date is set in
     * this class.
     */
    private String diarydate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_feel_training);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();

        // initView must come first, because it creates todyDateTime and finds the calendar used on
        // the next line.
        initView();
        recordMedicineWeekCalendar.setStartDate(todyDateTime);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String content = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        // The request is asynchronous, so the list fills later; meanwhile the header shows today
        // in plain "yyyy-MM-dd" form, unlike the weekday text set on calendar clicks.
        getHttpData(content);
        diarydate = content;
        date = content;
        mFeelTvData.setText(content);
    }

    private void initView() {

        feelSportAdapter = new FeelSportAdapter(list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The adapter is bound to the RecyclerView before the horizontal manager is set, and the
        // view starts in list mode, matching isTag being false.
        feelSportAdapter.bindToRecyclerView(mRecyclerView);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(feelSportAdapter);

        recordMedicineWeekCalendar = findViewById(R.id.record_medicine_weekCalendar);
        todyDateTime = new DateTime();
        recordMedicineWeekCalendar.setOnDateClickListener(new OnDateClickListener() {
            @Override
            public void onDateClick(DateTime dateTime) {
                // Both completion panels are hidden on each day change so the previous day's state
                // is not shown; they reappear only when an item is clicked or a submission
                // succeeds.
                feelLlUnOver.setVisibility(View.GONE);
                feelRlOver.setVisibility(View.GONE);
                date = dateTime.toString("yyyy-MM-dd");
                Log.i("xbc", "onDateClick: " + date);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String content = simpleDateFormat.format(new Date(System.currentTimeMillis()));
                // Both strings are parsed with the same pattern, so the comparison works at day
                // granularity and ignores the time of day.
                try {
                    Date date1 = simpleDateFormat.parse(date);
                    Date date2 = simpleDateFormat.parse(content);
                    // 所选日期不早于当前日期
                    if (!date1.before(date2)) {
                        feelDataShow.setVisibility(View.VISIBLE);
                        fellData2.setVisibility(View.GONE);
                        relativeLayout.setVisibility(View.GONE);
                        relativeLayoutImg.setVisibility(View.GONE);
                    } else {
                        // 所选日期早于当前日期
                        feelDataShow.setVisibility(View.GONE);
                        fellData2.setVisibility(View.VISIBLE);
                        relativeLayout.setVisibility(View.VISIBLE);
                        relativeLayoutImg.setVisibility(View.VISIBLE);
                    }
                    if (date.equals(content)) {
                        feelDataShow.setVisibility(View.GONE);
                        fellData2.setVisibility(View.VISIBLE);
                        relativeLayout.setVisibility(View.VISIBLE);
                        relativeLayoutImg.setVisibility(View.VISIBLE);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                Log.i("xbc", "onDateClick: " + content);

                // Reloads the items for the clicked day, and diarydate follows so that a
                // submission is recorded against the day on screen.
                getHttpData(date);
                diarydate = date;
                // Joda's day-of-week constants run from Monday to Sunday; each case appends the
                // matching Chinese weekday name to the formatted date in the header.
                switch (dateTime.getDayOfWeek()) {
                    case DateTimeConstants.MONDAY://星期一，周一
                        mFeelTvData.setText(dateTime.toString("yyyy年MM月dd日") + "星期一");
                        break;
                    case DateTimeConstants.TUESDAY://星期二，周二
                        mFeelTvData.setText(dateTime.toString("yyyy年MM月dd日") + "星期二");
                        break;
                    case DateTimeConstants.WEDNESDAY://星期三，周三
                        mFeelTvData.setText(dateTime.toString("yyyy年MM月dd日") + "星期三");
                        break;
                    case DateTimeConstants.THURSDAY://星期四，周四
                        mFeelTvData.setText(dateTime.toString("yyyy年MM月dd日") + "星期四");
                        break;
                    case DateTimeConstants.FRIDAY://星期五，周五
                        mFeelTvData.setText(dateTime.toString("yyyy年MM月dd日") + "星期五");
                        break;
                    case DateTimeConstants.SATURDAY://星期六，周六
                        mFeelTvData.setText(dateTime.toString("yyyy年MM月dd日") + "星期六");
                        break;
                    case DateTimeConstants.SUNDAY://星期天，周日
                        mFeelTvData.setText(dateTime.toString("yyyy年MM月dd日") + "星期天");
                        break;
                    default:
                        break;
                }
            }

        });

        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    FeelTrainingActivity.this.finish();

            }
        });
        //网格布局
        fellAn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a fresh layout manager: a three-column grid when isTag becomes
                // true, otherwise a horizontal list again.
                isTag = !isTag;
                if (isTag) {
                    //网格布局
                    mRecyclerView.setLayoutManager(new GridLayoutManager(FeelTrainingActivity.this, 3));

                } else {

                    LinearLayoutManager layoutManager = new LinearLayoutManager(FeelTrainingActivity.this);
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    mRecyclerView.setLayoutManager(layoutManager);
                }

            }
        });
        //训练项目item的选中事件和切换其他点击事件
        feelSportAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The position is stored before notifyDataSetChanged so that every row rebinds
                // against the new selection.
                currentPosition = position;
                feelSportAdapter.notifyDataSetChanged();
                // The callback is replaced on every click. The selected row gets the highlight
                // background and check mark and copies its video, sportid and level into the
                // fields. Every other row gets background resource 0 and a hidden mark, so
                // recycled holders drop an old highlight.
                feelSportAdapter.setItemSelectedCallBack(new FeelSportAdapter.ItemSelectedCallBack() {
                    @Override
                    public void convert(BaseViewHolder helper, int position) {
                        FeelTrainingModel.DataBean.SportsBean sportsBean = list.get(position);
                        String s = sportsBean.toString();
                        RelativeLayout relativeLayout = helper.getView(R.id.item_training_rl);
                        ImageView imageView = helper.getView(R.id.feel_yes);
                        if (position == currentPosition) {
                            relativeLayout.setBackgroundResource(R.drawable.feel_bg);
                            imageView.setVisibility(View.VISIBLE);
                            Log.i("xbc", "convert: " + s + "position" + position);

                            FeelTrainingModel.DataBean.SportsBean sportsBean2 = list.get(position);
                            url = sportsBean2.getVideo();
                            FeelTrainingModel.DataBean.SportsBean sportsBean1 = list.get(position);
                            sportid = sportsBean1.getSportid();
                            FeelTrainingModel.DataBean.SportsBean sportsBean3 = list.get(position);
                            level = sportsBean3.getLevel();
                        } else {
                            relativeLayout.setBackgroundResource(0);
                            imageView.setVisibility(View.GONE);
                        }
                    }
                });
                //item切换点击事件
                FeelTrainingModel.DataBean.SportsBean sportsBean = list.get(position);
                // The detail panel shows the clicked item's clue text and its progress as donum
                // followed by "/num".
                itemTrainingClues.setText(sportsBean.getClues());
                feelTrainingDonum.setText(sportsBean.getDonum());
                feelTrainingAllnum.setText("/" + sportsBean.getNum());
                Log.i("xbc", "onItemClick: " + sportsBean.toString());
                // The counts arrive as strings and are parsed here. For example, num "3" with
                // donum "3" gives 3 <= 3, so the finished panel shows; donum "1" shows the
                // unfinished panel. If num is null or empty, or donum is null, neither panel
                // changes and both stay hidden from the last date click.
                if (sportsBean.getNum() != null && !sportsBean.getNum().isEmpty() && sportsBean.getDonum() != null) {
                    if (Integer.parseInt(sportsBean.getNum()) <= Integer.parseInt(sportsBean.getDonum())) {
                        feelRlOver.setVisibility(View.VISIBLE);
                        feelLlUnOver.setVisibility(View.GONE);

                    } else {
                        feelRlOver.setVisibility(View.GONE);
                        feelLlUnOver.setVisibility(View.VISIBLE);
                    }
                }


            }
        });
        //已认真看教学视频并完成设定的自动进行的切换按钮点击事件
        feelIvIsCheak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the tick state; the block below then makes the button look and act enabled
                // only while ticked.
                if (isClick == false) {
                    isClick = true;
                } else {
                    isClick = false;
                }
                if (isClick) {
                    feelOk.setBackground(getDrawable(R.drawable.feel_btn_bg2));
                    feelIvIsCheak.setBackground(getDrawable(R.drawable.add_medicine4_select));
                    feelOk.setClickable(true);
                } else {
                    feelOk.setBackground(getDrawable(R.drawable.feel_btn_bg));
                    feelIvIsCheak.setBackground(getDrawable(R.drawable.add_medicine4_unselect));
                    feelOk.setClickable(false);
                }
            }
        });
        //确认完成按钮点击事件
        feelOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                postHttp();


            }
        });
        // The confirm button starts out unclickable, so a round can only be submitted after the
        // tick is set.
        feelOk.setClickable(false);
        //观看教学视频的点击事件
        feelLlLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Builds a full-screen, focusable popup that plays the video in url, meaning the
                // item most recently selected through the callback.
                final View popView = View.inflate(FeelTrainingActivity.this, R.layout.pop_look, null);
                final PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,true);
                popupWindow.setContentView(popView);
                final GSYVideoPlayer gsyVideoPlayer = popView.findViewById(R.id.pop_gsy);
                gsyVideoPlayer.setUp(url, false,"");
                gsyVideoPlayer.startPlayLogic();

                View pop =popView.findViewById(R.id.pop_close);
                pop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The close button acts only when isStartAfterPrepared() is true;
                        // dismissing the popup also fires the listener below, which stops and
                        // releases the player again.
                        if (gsyVideoPlayer.isStartAfterPrepared()) {
                            gsyVideoPlayer.getGSYVideoManager().stop();
                            popupWindow.dismiss();
                            gsyVideoPlayer.release();
                        }
                    }
                });
                // Runs on every dismissal of the popup, including those not caused by the close
                // button, so the player is stopped and released whichever way the popup closes.
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        gsyVideoPlayer.getGSYVideoManager().stop();
                        gsyVideoPlayer.release();
                    }
                });
                // The popup is anchored to the tapped view; the fullscreen button is hidden and
                // automatic fullscreen is turned off so playback stays inside the popup.
                popupWindow.showAsDropDown(v, 0, 0, Gravity.TOP);
                gsyVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
                gsyVideoPlayer.setAutoFullWithSize(false);
            }
        });
    }

    //提交数据http
    private void postHttp() {
        HttpUtils httpUtils = new HttpUtils(this);
        Map<String, Object> params = new HashMap<>();
        params.put("diarydate", diarydate);
        params.put("sportid", sportid);
        params.put("level", level);

        httpUtils.request("https://clinic.example/patient/Trains/saveSport", params, new Callback() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String json, String code, Object data) {
                FeelSaveModel saveModel = JSON.parseObject(json, FeelSaveModel.class);
                if (saveModel.getMsg().equals("success")) {

                    FeelSaveModel.DataBean dataBean = saveModel.getData();
                    if (dataBean.getIsfinish().equals("Y")) {

                        feelLlUnOver.setVisibility(View.GONE);
                        feelRlOver.setVisibility(View.VISIBLE);
                    } else {
                        String clues = dataBean.getClues();
                        int num = dataBean.getNum();

                        int donum = dataBean.getDonum();
                        itemTrainingClues.setText(clues);
                        feelTrainingDonum.setText(donum + "");
                        feelTrainingAllnum.setText("/" + num);
                        // Storing the returned level means the next submission sends the level the
                        // server asked for, not the one read from the row.
                        level = dataBean.getLevel();
                        // Clearing the tick together with the button's look and clickability
                        // forces the user to confirm again before the next round.
                        isClick = false;
                        feelIvIsCheak.setBackgroundResource(R.drawable.add_medicine4_unselect);
                        feelOk.setBackgroundResource(R.drawable.feel_btn_bg);
                        feelOk.setClickable(false);

                    }
                    // Reloads with date so the list and the unfinished count reflect the
                    // submission.
                    getHttpData(date);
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

    //获取当天训练项目数据http
    private void getHttpData(String date) {
        HttpUtils httpUtils = new HttpUtils(this);
        Map<String, Object> params = new HashMap<>();
        params.put("diarydate", date);
        httpUtils.request("https://clinic.example/patient/Trains/daysport", params, new Callback() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String json, String code, Object data) {
                Log.i("Xbc", "onSucceed: " + json);
                FeelTrainingModel feelTrainingModel = JSON.parseObject(json, FeelTrainingModel.class);
                if (feelTrainingModel.getMsg().equals("success")) {
                    FeelTrainingModel.DataBean dataBean = feelTrainingModel.getData();
                    int unfinish = dataBean.getUnfinish();

                    feelUnNum.setText(unfinish + "项待完成");

                    List<FeelTrainingModel.DataBean.SportsBean> dataBeans = dataBean.getSports();
                    list.clear();
                    list.addAll(dataBeans);
                    feelSportAdapter.notifyDataSetChanged();
                    feelSportAdapter.autoClick();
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


    //判断第一个日期是否晚于第二个日期
    private boolean isAfter(DateTime dateTime1, DateTime dateTime2) {
        String dateTime1String = dateTime1.toString("yyyy-MM-dd");
        String dateTime2String = dateTime2.toString("yyyy-MM-dd");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date1 = null;
        Date date2 = null;
        try {
            date1 = simpleDateFormat.parse(dateTime1String);
            date2 = simpleDateFormat.parse(dateTime2String);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date1.getTime() > date2.getTime()) {
            return true;
        } else if (date1.getTime() == date2.getTime()) {
            return false;
        }
        return false;
    }

}
