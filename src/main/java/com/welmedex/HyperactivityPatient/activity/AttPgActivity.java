/*
 * Shows a screen of per-game trend pages, one tab per game in the menu the server returns.
 * initView reads the "evaids" extra and calls initMenuData. A successful response is parsed into
 * menuModelList, then initList builds the matching titles and fragments, and initViewPager wires
 * the pager, an XTabLayout and a MagicIndicator title strip to the same ViewPager. The three lists
 * are index-aligned, so tab, title, fragment and menu entry i always describe the same game.
 * refreshView reruns the request and rebuilds everything from the new response.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.yanzhenjie.nohttp.rest.Response;
import com.welmedex.HyperactivityPatient.BaseActivity;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.adapter.TabPagerAdapter;
import com.welmedex.HyperactivityPatient.fragment.AttPgFragment;
import com.welmedex.HyperactivityPatient.model.SleepChartMenuModel;
import com.welmedex.HyperactivityPatient.utils.CommentUtil;
import com.welmedex.HyperactivityPatient.utils.HttpUtils;
import com.welmedex.HyperactivityPatient.utils.JsonUtils;
import com.welmedex.HyperactivityPatient.utils.http.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AttPgActivity extends BaseActivity {
    @BindView(R.id.four_magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.sliding_tabs)
    XTabLayout tabLayout;

    /**
     * Created anew on every successful menu load, over the current fragment and title lists.
     */
    private TabPagerAdapter adapter;

    /**
     * Parsed menu entries. They are cleared and refilled in place so that tab listeners holding
     * this list see the newest data.
     */
    private List<SleepChartMenuModel> menuModelList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Value of the launching intent's "evaids" extra, or null when the extra is absent.
     */
    private String evaids;

    @Override
    protected void initView() {   //初始化
        setMyTitle("病情趋势");

        evaids = getIntent().getStringExtra("evaids");

        initMenuData();
    }

    /**
     * Requests the game menu with no parameters. A failure shows the no-data view. A success shows
     * the data view before parsing, even when the result turns out to be empty.
     */
    private void initMenuData() {
        HttpUtils utils = new HttpUtils(AttPgActivity.this);
        Map<String, String> params = new HashMap<>();
        utils.request("https://app.example/patient/EvaCount/game", params, new Callback() {
            @Override
            public void onSucceed(String result, String code, Object data) {
                showHaveDateView();
                String para = JsonUtils.getSinglePara(result, "data");
                Log.i("xbc", "onSucceed: "+result );
                // An exact "[]" leaves all lists and the pager as they were from the previous
                // load.
                if (!CommentUtil.isEquals(para, "[]")) {
                    List<SleepChartMenuModel> modelList = JSONObject.parseArray(para, SleepChartMenuModel.class);
                    menuModelList.clear();
                    menuModelList.addAll(modelList);
                    // initList must run first, because initViewPager hands the freshly filled
                    // fragment and title lists to the new adapter.
                    initList();
                    initViewPager();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                showNoDateView();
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
     * Runs the base refresh, then repeats the whole menu request and rebuild.
     */
    @Override
    protected void refreshView() {
        super.refreshView();
        initMenuData();
    }

    /**
     * Builds one title and one fragment per menu entry, replacing the existing lists' contents. The
     * fragment receives its gameid and its position "index", matching its slot in menuModelList.
     */
    private void initList() {
        titleList.clear();
        fragmentList.clear();
        for (int i = 0; i < menuModelList.size(); i++) {
            SleepChartMenuModel model = menuModelList.get(i);
            String gameid = model.gameid;
            String title = model.title;
            titleList.add(title);

            AttPgFragment fragment = new AttPgFragment();
            Bundle bundle = new Bundle();
            bundle.putString("gameid", gameid);
            bundle.putInt("index", i);
            fragment.setArguments(bundle);

            fragmentList.add(fragment);
        }
    }

    private void initViewPager() {
        adapter = new TabPagerAdapter(getSupportFragmentManager(), AttPgActivity.this, fragmentList, titleList, menuModelList);
        // Keeps every page alive off screen. With 4 games, all 4 fragments stay created while the
        // user swipes.
        mViewPager.setOffscreenPageLimit(titleList.size());
        mViewPager.setAdapter(adapter);

        // More than 5 tabs scroll (for example 6 games); 5 or fewer share the width equally.
        if (titleList.size() > 5) {
            tabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
        } else {
            tabLayout.setTabMode(XTabLayout.MODE_FIXED);
        }

        // Tabs exist only after this call, so the custom views below must be set after it.
        tabLayout.setupWithViewPager(mViewPager);

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            XTabLayout.Tab tabView = tabLayout.getTabAt(i);
            if (tabView != null) {
                // The tab listener below looks up pager_title_icon and pager_title_tv inside this
                // custom view.
                tabView.setCustomView(adapter.getTabView(i));
            }
        }

        // A selected tab loads its sicon URL and takes the dark title colour. An unselected tab
        // loads oicon and the pale colour. An empty URL leaves the current image in place.
        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int index = tab.getPosition();
                mViewPager.setCurrentItem(index);

                SleepChartMenuModel menuModel = menuModelList.get(index);
                if (!TextUtils.isEmpty(menuModel.sicon)) {
                    ImageView imageView = (ImageView) tab.getCustomView().findViewById(R.id.pager_title_icon);
                    Glide.with(AttPgActivity.this).load(menuModel.sicon).into(imageView);
                }

                TextView titleTv = (TextView) tab.getCustomView().findViewById(R.id.pager_title_tv);
                titleTv.setTextColor(Color.parseColor("#29294D"));
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                int index = tab.getPosition();
                SleepChartMenuModel menuModel = menuModelList.get(index);
                if (!TextUtils.isEmpty(menuModel.oicon)) {
                    ImageView imageView = (ImageView) tab.getCustomView().findViewById(R.id.pager_title_icon);
                    Glide.with(AttPgActivity.this).load(menuModel.oicon).into(imageView);
                }

                TextView titleTv = (TextView) tab.getCustomView().findViewById(R.id.pager_title_tv);
                titleTv.setTextColor(Color.parseColor("#A3A4B5"));
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });

        tabLayout.setTabMode(titleList.size() > 5 ? XTabLayout.MODE_SCROLLABLE : XTabLayout.MODE_FIXED);

        // Starts on the first game's page.
        mViewPager.setCurrentItem(0);

        // Built last so the indicator binds to a pager that already has its adapter.
        initIndicator();
    }

    /**
     * Builds a second title strip in the MagicIndicator from the same titleList and keeps it in
     * step with the pager.
     */
    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setFollowTouch(true);

        // Adjust mode spreads 5 or fewer titles across the width; with more than 5 the titles
        // scroll. An empty list keeps the navigator's default.
        if (!CommentUtil.isEmpty(titleList)) {
            if (titleList.size() > 5) {
                commonNavigator.setAdjustMode(false);
            } else {
                commonNavigator.setAdjustMode(true);
            }
        }

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView pagerTitleView = new CommonPagerTitleView(AttPgActivity.this);
                pagerTitleView.setContentView(R.layout.sleep_chart_menu_item);
                final ImageView img = pagerTitleView.findViewById(R.id.pager_title_icon);
                TextView titleTv = pagerTitleView.findViewById(R.id.pager_title_tv);
                titleTv.setText(titleList.get(index));
                pagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        SleepChartMenuModel menuModel = menuModelList.get(index);
                        if (!TextUtils.isEmpty(menuModel.sicon)) {
                            Glide.with(AttPgActivity.this).load(menuModel.sicon).into(img);
                        }
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        SleepChartMenuModel menuModel = menuModelList.get(index);
                        if (!TextUtils.isEmpty(menuModel.oicon)) {
                            Glide.with(AttPgActivity.this).load(menuModel.oicon).into(img);
                        }
                    }

                    @Override
                    public void onLeave(int i, int i1, float v, boolean b) {

                    }

                    @Override
                    public void onEnter(int i, int i1, float v, boolean b) {

                    }
                });
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // MODE_EXACTLY draws the line at the set width of 30 dp, whatever the title's
                // width, with a height of 3 dp in a single colour.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(CommentUtil.dpToPx(context, 30));
                indicator.setLineHeight(CommentUtil.dpToPx(context, 3));
                indicator.setColors(Color.parseColor("#00AB04"));
                return indicator;
            }
        });

        mMagicIndicator.setNavigator(commonNavigator);
        // Passes the pager's scroll and selection events to the indicator, so swipes update the
        // strip.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    /**
     * EventBus handler for String events, delivered on the main thread. Its body does nothing with
     * them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMsg(String msg) {
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_att_pg;
    }

    /**
     * Left empty: loading starts from initView instead.
     */
    @Override
    protected void initHttpData() {

    }
}
