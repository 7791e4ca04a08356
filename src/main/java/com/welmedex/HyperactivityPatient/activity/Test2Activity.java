/*
 * Runs one round of a timed number-crossing test, and chains rounds by relaunching itself with the
 * next "level" extra. initHttpData loads the round's instruction text, demo row, practice row and
 * page setting from the server, fills both RecyclerView adapters and adds the first NumFragment
 * page to the ViewPager. Tapping a practice item opens a popup, and its start button shows the
 * test area and starts a 180-second countdown. The next button adds one NumFragment page per step.
 * When the countdown ends, every page's select and right counts are summed into a NumGameBean,
 * stored in App.numGameBeans and under "levelN" in SPUtils; at level 4 all results are serialized
 * with Gson and posted by postTakeAll.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.yanzhenjie.nohttp.rest.Response;
import com.welmedex.HyperactivityPatient.BaseActivity;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.adapter.TestAdapter;
import com.welmedex.HyperactivityPatient.adapter.TestAdapter2;
import com.welmedex.HyperactivityPatient.bean.GameNumBean;
import com.welmedex.HyperactivityPatient.bean.MessageEvent;
import com.welmedex.HyperactivityPatient.bean.NumBean;
import com.welmedex.HyperactivityPatient.bean.NumGameBean;
import com.welmedex.HyperactivityPatient.fragment.NumFragment;
import com.welmedex.HyperactivityPatient.http.App;
import com.welmedex.HyperactivityPatient.utils.HttpUtils;
import com.welmedex.HyperactivityPatient.utils.SPUtils;
import com.welmedex.HyperactivityPatient.utils.http.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Test2Activity extends BaseActivity {
    @BindView(R.id.test_timeNum)
    TextView testTimeNum;
    /**
     * Pager adapter backed by flgList, so getItem returns the stored fragment instances
     * themselves. That is why its items can be cast back to NumFragment to read their counts.
     */
    private MyVpAdapter myVpAdapter;
    @BindView(R.id.prompt_tv)
    TextView promptTv;
    @BindView(R.id.rv_demonstration)
    RecyclerView rvDemonstration;
    @BindView(R.id.rv_test)
    RecyclerView rvTest;
    @BindView(R.id.test_ll)
    LinearLayout testLl;
    @BindView(R.id.test_rl)
    RelativeLayout testRl;
    @BindView(R.id.test_try)
    LinearLayout testTry;
    @BindView(R.id.test_data_rl)
    RelativeLayout testDataRl;
    @BindView(R.id.test_num_vp)
    ViewPager testNumVp;
    @BindView(R.id.test_tv_back)
    TextView testTvBack;
    @BindView(R.id.test_tv_next)
    TextView testTvNext;
    @BindView(R.id.test_tv_current)
    TextView testTvCurrent;
    private CountDownTimer countDownTimer;
    /**
     * One NumFragment per pager page, in page order. It grows by one page on each accepted next
     * click, and its size is reported as the page total in the round's NumGameBean.
     */
    private List<Fragment> flgList = new ArrayList<>();
    /**
     * numrs value from the server response, handed to every NumFragment created in this round.
     */
    private int num = 0;
    /**
     * Demo items shown by testAdapter in rvDemonstration, refilled on each successful load.
     */
    private List<NumBean.DataBean.NumberjxBean> slList = new ArrayList<>();
    /**
     * Practice items shown by testAdapter2; each item's rs field decides which popup a tap opens.
     */
    private List<NumBean.DataBean.NumberslBean> testList = new ArrayList<>();
    private TestAdapter testAdapter;
    private TestAdapter2 testAdapter2;
    /**
     * Summed only in the countdown's onFinish. Each round runs in a new activity instance, so
     * these start at 0 for every level.
     */
    private int selectCount = 0;
    /**
     * Round index from the "level" intent extra, 0 when absent. It selects the request parameter,
     * the SPUtils key, the App.numGameBeans slot and the level of the next launch.
     */
    private int level = 0;
    private int nums = 0;
    @BindView(R.id.lun_num)
    TextView lunNum;
    @BindView(R.id.lun_lin)
    LinearLayout lunLin;
    private int currentPosition = 0;
    private List<Integer> clickList = new ArrayList<>();
    private int rightCount = 0;
    /**
     * Set only in the level-4 branch of onFinish, then sent by postTakeAll as the "gamers" value.
     */
    private String json = "";
    private List<NumGameBean> gameList = new ArrayList<>();
    private NumGameBean[] numBeans = new NumGameBean[4];

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_test2;
    }

    @Override
    protected void initView() {
        setMyTitle("数字划消测试");
        level = getIntent().getIntExtra("level", 0);
        // 180000 ms total with 1000 ms ticks, a three-minute round. onTick shows whole seconds by
        // integer division, so l = 179500 shows "179秒".
        countDownTimer = new CountDownTimer(180000, 1000) {
            @Override
            public void onTick(long l) {
                // The view field is null once the binding's unbind has cleared it; the timer then
                // cancels itself instead of writing to a released view.
                if (testTimeNum != null) {
                    testTimeNum.setText(l / 1000 + "秒");
                } else {
                    countDownTimer.cancel();
                }
            }

            @Override
            public void onFinish() {
                // Same guard: with the views cleared, no result is recorded and no further round
                // is started.
                if (testTimeNum != null) {
                    // Two passes over every page: the first sums selections, the second sums right
                    // answers. For example, three pages with 2, 1 and 3 selections give
                    // selectCount 6.
                    for (int i = 0; i < flgList.size(); i++) {
                        NumFragment fragment = (NumFragment) myVpAdapter.getItem(i);
                        int selectCounts = fragment.getSelectCount();
                        selectCount += selectCounts;
                    }
                    for (int i = 0; i < flgList.size(); i++) {
                        NumFragment fragment = (NumFragment) myVpAdapter.getItem(i);
                        int rt = fragment.getRightCount();
                        rightCount += rt;
                    }

                    // Levels 0 to 3 each record their bean and then replace this activity with a
                    // new one at level + 1, so a full run passes through 0, 1, 2, 3 and 4. Only
                    // level 4 serializes and submits instead of relaunching.
                    if (level == 0) {
                        NumGameBean numGameBean = new NumGameBean(selectCount, rightCount, level, flgList.size());
                        gameList.add(numGameBean);
                        App.numGameBeans[0]=numGameBean;
                        // The bean's trimmed toString text is kept under a per-level key, such as
                        // "level0" for the first round.
                        SPUtils.put(App.getInstance(),"level0",numGameBean.toString().trim());
                        startActivity(new Intent(Test2Activity.this, Test2Activity.class).putExtra("level", 1));
                        finish();
                    } else if (level == 1) {
                        NumGameBean numGameBean = new NumGameBean(selectCount, rightCount, level, flgList.size());
                        gameList.add(numGameBean);
                        App.numGameBeans[1]=numGameBean;
                        SPUtils.put(App.getInstance(),"level1",numGameBean.toString().trim());
                        startActivity(new Intent(Test2Activity.this, Test2Activity.class).putExtra("level", 2));
                        finish();
                    } else if (level == 2) {
                        NumGameBean numGameBean = new NumGameBean(selectCount, rightCount, level, flgList.size());
                        gameList.add(numGameBean);
                        App.numGameBeans[2]=numGameBean;
                        SPUtils.put(App.getInstance(),"level2",numGameBean.toString().trim());
                        startActivity(new Intent(Test2Activity.this, Test2Activity.class).putExtra("level", 3));
                        finish();
                    } else if (level == 3) {
                        NumGameBean numGameBean = new NumGameBean(selectCount, rightCount, level, flgList.size());
                        App.numGameBeans[3]=numGameBean;
                        SPUtils.put(App.getInstance(),"level3",numGameBean.toString().trim());
                        startActivity(new Intent(Test2Activity.this, Test2Activity.class).putExtra("level", 4));
                        finish();
                    }else if (level == 4) {
                        NumGameBean numGameBean = new NumGameBean(selectCount, rightCount, level, flgList.size());
                        App.numGameBeans[4]=numGameBean;
                        SPUtils.put(App.getInstance(),"level4",numGameBean.toString().trim());
                        // Serializes the whole App.numGameBeans array into one JSON string, which
                        // postTakeAll sends.
                        json = new Gson().toJson(App.numGameBeans);
                        postTakeAll();
                    }
                }
            }
        };
        // The adapter is attached while flgList is still empty, so the pager shows no pages until
        // initHttpData adds the first one and notifies it.
        myVpAdapter = new MyVpAdapter(getSupportFragmentManager());
        testNumVp.setAdapter(myVpAdapter);
        getHttpData();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Horizontal list for rvTest. rvDemonstration is given its own manager in initHttpData,
        // because one LayoutManager can be attached to only one RecyclerView.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        testAdapter = new TestAdapter(this, slList);
        testAdapter2 = new TestAdapter2(this, testList);
        rvTest.setLayoutManager(layoutManager);
        testAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                NumBean.DataBean.NumberslBean bean = testList.get(i);
                Log.i("xbc", "onItemClick: " + bean.getRs());
                // Only an rs of exactly "Y" counts as right. Any other value opens the
                // wrong-answer popup.
                if (bean.getRs().equals("Y")) {
                    showPopWindow(true);
                } else {
                    showPopWindow(false);
                }
            }
        });
    }

    /**
     * Sends every level's result as one JSON string under "gamers". On success it opens
     * SportActivity with the url returned by the server and finishes. On failure a message is
     * shown and the user stays here.
     */
    private void postTakeAll() {
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils httpUtils = new HttpUtils(this);
        map.put("gamers", json);
        httpUtils.request("https://api.example/patient/game/savenumber.html", map, new Callback() {
            @Override
            public void onSucceed(String str, String code, Object data) {
                // The raw response body is parsed with fastjson, and the url inside its data
                // object is passed to SportActivity as the "url" extra.
                GameNumBean numBean = JSON.parseObject(str, GameNumBean.class);
                GameNumBean.DataBean dataBean = numBean.getData();
                String url = dataBean.getUrl();
                startActivity(new Intent(Test2Activity.this, SportActivity.class).putExtra("url", url));
                finish();
            }

            @Override
            public void onFailed(int what, Response response) {
                Toast.makeText(Test2Activity.this, "提交失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    /**
     * Both branches inflate pop_layout_yes; the false branch overwrites its title and content with
     * the wrong-answer text. In both, "again" only dismisses the popup. "start" shows the test
     * area, hides the practice area, starts the countdown and shows the round number. Every call
     * also registers a page listener and sets the offscreen page limit.
     */
    private void showPopWindow(boolean itsure) {
        if (itsure) {
            CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(R.layout.pop_layout_yes)
                    .setFocusable(true)
                    .setOutsideTouchable(true)
                    .setAnimationStyle(R.style.popupwindow_anim_style)
                    .enableOutsideTouchableDissmiss(true)
                    .create()
                    .showAtLocation(testLl, Gravity.CENTER,0,0);
            View contentView = popWindow.getPopupWindow().getContentView();
            TextView tvAgain = contentView.findViewById(R.id.pop_again);
            TextView tvStart = contentView.findViewById(R.id.pop_start);
            tvAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popWindow.dissmiss();
                }
            });
            tvStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startGame();
                    popWindow.dissmiss();
                    testDataRl.setVisibility(View.VISIBLE);
                    testTry.setVisibility(View.GONE);
                    countDownTimer.start();
                    showlevel();
                }
            });
        } else {
            CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(R.layout.pop_layout_yes)
                    .setFocusable(true)
                    .setOutsideTouchable(true)
                    .setAnimationStyle(R.style.popupwindow_anim_style)
                    .enableOutsideTouchableDissmiss(true)
                    .create()
                    .showAtLocation(testLl, Gravity.CENTER,0,0);
            PopupWindow pop = popWindow.getPopupWindow();
            View contentView = pop.getContentView();
            TextView title = contentView.findViewById(R.id.pop_title);
            TextView contents = contentView.findViewById(R.id.pop_content);
            title.setText("哎呀,划错了！");
            contents.setText("划错没事，咱们再重新试划一次");
            TextView tvAgain = contentView.findViewById(R.id.pop_again);
            TextView tvStart = contentView.findViewById(R.id.pop_start);
            tvAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getIntent().getStringExtra("level");
                    pop.dismiss();
                }
            });
            tvStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startGame();
                    popWindow.dissmiss();
                    testDataRl.setVisibility(View.VISIBLE);
                    testTry.setVisibility(View.GONE);
                    countDownTimer.start();
                    showlevel();
                }
            });
        }
        // A listener is registered on every call; each registered copy writes the same values. It
        // keeps the page counter and index in step with swipes as well as button presses.
        testNumVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Shows the page as 1-based, so page 0 appears as "1".
                testTvCurrent.setText(i + 1 + "");
                // Remembers the selected page so the next button can check that page's fragment
                // for a selection.
                index = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Keeps up to 96 pages on each side of the current one attached, instead of letting the
        // pager tear their views down.
        testNumVp.setOffscreenPageLimit(96);
    }

    private void showlevel() {
        lunLin.setVisibility(View.VISIBLE);
        // Shown 1-based, so level 2 appears as round "3".
        lunNum.setText(level + 1 + "");
    }

    private void startGame() {
    }

    private void getHttpData() {

    }

    @Override
    protected void initHttpData() {
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils httpUtils = new HttpUtils(this);
        // The level value selects which round's data the server returns.
        map.put("level", level);
        httpUtils.request("https://api.example/patient/game/number.html", map, new Callback() {
            @Override
            public void onSucceed(String str, String code, Object data) {
                // Clears both lists before refilling them, so a repeated success replaces the
                // items instead of appending a second copy.
                testList.clear();
                slList.clear();
                NumBean numBean = JSON.parseObject(str, NumBean.class);
                NumBean.DataBean dataBean = numBean.getData();
                num = dataBean.getNumrs();
                String title = dataBean.getTitle();//指导语
                List<NumBean.DataBean.NumberjxBean> numberjx = dataBean.getNumberjx();//演示数据
                List<NumBean.DataBean.NumberslBean> numbersl = dataBean.getNumbersl();
                testList.addAll(numbersl);
                slList.addAll(numberjx);
                promptTv.setText("指导语:" + title);
                LinearLayoutManager layoutManager = new LinearLayoutManager(Test2Activity.this);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rvDemonstration.setLayoutManager(layoutManager);
                rvDemonstration.setAdapter(testAdapter);
                rvTest.setAdapter(testAdapter2);
                List<List<Integer>> list = new ArrayList<>();
                List<List<Integer>> dataArr = dataBean.getNumberarr();
                list.addAll(dataArr);
                // Each successful load adds one page, built from this round's level and the numrs
                // value; notifyDataSetChanged lets the pager pick it up.
                NumFragment fragment = new NumFragment(level, num);
                flgList.add(fragment);
                myVpAdapter.notifyDataSetChanged();
                Log.i("xbc", "onSucceed: " + numBean.toString());
            }

            @Override
            public void onFailed(int what, Response response) {
                Toast.makeText(Test2Activity.this, "数据加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through the generated
        // Test2Activity_ViewBinding.
        ButterKnife.bind(this);

    }

    /**
     * Index of the page last reported by the page listener; 0 until the pager reports a change.
     */
    private int index = 0;

    @OnClick({R.id.test_tv_back, R.id.test_tv_next})
    public void onViewClicked(View view) {
        // Back: on page 0 it only shows a toast; otherwise it moves back one page and shows
        // currentItem, which is the new page in 1-based form (from page 3, it shows "3" for page
        // 2). Next: the page at index must hold at least one selection. Below page 99 it appends a
        // new page and moves to it, showing currentItem + 2 (from page 0, it shows "2"). At 99 or
        // more, no page is added.
        int currentItem = testNumVp.getCurrentItem();
        switch (view.getId()) {
            case R.id.test_tv_back:
                if (currentItem == 0) {
                    Toast.makeText(this, "已经在第一页", Toast.LENGTH_SHORT).show();
                    testTvCurrent.setText("1");
                } else {
                    testNumVp.setCurrentItem(currentItem - 1);
                    testTvCurrent.setText(currentItem + "");
                }
                break;
            case R.id.test_tv_next:
                NumFragment fragment = (NumFragment) myVpAdapter.getItem(index);
                if (fragment.getSelectCount() == 0) {
                    Toast.makeText(this, "请选择一条数据", Toast.LENGTH_SHORT).show();
                } else {
                    if (currentItem >= 99) {
                        Toast.makeText(this, "本关已经全部通过请等待倒计时结束", Toast.LENGTH_SHORT).show();
                    } else {
                        NumFragment fragment2 = new NumFragment(level, num);
                        flgList.add(fragment2);
                        myVpAdapter.notifyDataSetChanged();
                        testNumVp.setCurrentItem(currentItem + 1);
                        testTvCurrent.setText((currentItem + 2) + "");
                    }
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCount(MessageEvent clickCount) {

    }

    /**
     * Reads flgList directly, so every add to flgList must be followed by notifyDataSetChanged
     * before the pager sees the new count.
     */
    class MyVpAdapter extends FragmentStatePagerAdapter {

        public MyVpAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return flgList.get(i);
        }

        @Override
        public int getCount() {
            return flgList.size();
        }
    }
}
