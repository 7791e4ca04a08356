/*
 * Shows a tabbed set of chart pages, one per entry in a list fetched from the server. initView
 * reads the "evaids" intent extra and calls initMenuData, which posts that value. On success it
 * parses the "data" array into menuModelList, then initList builds a title and a
 * SleepChartFragment for each entry, and initViewPager attaches them to the ViewPager and
 * XTabLayout. It then calls initIndicator, which drives a MagicIndicator strip from the same
 * ViewPager. refreshView repeats the whole fetch-and-rebuild path, and every listener looks up
 * entries in the shared lists by tab position.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.welmedex.HyperactivityPatient.fragment.SleepChartFragment;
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

/**
 *
 * 病情趋势
 */
public class EvaluateReportActivity extends BaseActivity {
    /**
     * Indicator strip whose navigator is built in initIndicator and bound to mViewPager, so it
     * follows page changes.
     */
    @BindView(R.id.four_magic_indicator)
    MagicIndicator mMagicIndicator;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * Tab row filled from the ViewPager adapter; it scrolls or stays fixed depending on how many
     * titles there are.
     */
    @BindView(R.id.sliding_tabs)
    XTabLayout tabLayout;

    private TabPagerAdapter adapter;
    /**
     * Passed unchanged as the "evaids" request parameter; it stays null if the intent had no such
     * extra.
     */
    private String evaids;
    /**
     * Parsed menu entries; position i here matches titleList i and fragmentList i, and the tab and
     * indicator listeners rely on that.
     */
    private List<SleepChartMenuModel> menuModelList=new ArrayList<>();
    /**
     * Tab titles, rebuilt by initList; their count sets the tab mode, the indicator count and the
     * offscreen page limit.
     */
    private List<String> titleList=new ArrayList<>();
    /**
     * One chart fragment per menu entry, handed to TabPagerAdapter together with titleList.
     */
    private List<Fragment> fragmentList=new ArrayList<>();
    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_four_new;
    }

    @Override
    protected void initView() {
        setMyTitle("病情趋势");
        getMyTitleBarView().setRightImg(R.drawable.ic_report_intro, new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                startActivity(EvaluateReportIntroActivity.class);
            }
        });

        // Must be read before initMenuData, because the request sends this value.
        evaids = getIntent().getStringExtra("evaids");

        initMenuData();
    }

    /**
     * Requests the menu list and, on success with a non-empty array, rebuilds the lists and both
     * tab widgets; runs from initView and from refreshView.
     */
    private void initMenuData(){
        HttpUtils httpUtils = new HttpUtils(this);
        Map<String, String> params = new HashMap<>();
        params.put("evaids", evaids);
        httpUtils.request("https://app.example/patient/EvaCount/index", params, new Callback() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String result, String code, Object data) {
                // The content view is shown on any success, even when the array turns out to be
                // empty.
                showHaveDateView();
                String dateStr = JsonUtils.getSinglePara(result, "data");
                // A "data" value of exactly "[]" skips the rebuild, so any tabs from an earlier
                // load stay as they were.
                if (!CommentUtil.isEquals(dateStr,"[]")){
                    List<SleepChartMenuModel> temp= JSONObject.parseArray(dateStr, SleepChartMenuModel.class);
                    // Clearing first makes a refresh replace the entries instead of appending
                    // duplicates after the old ones.
                    menuModelList.clear();
                    menuModelList.addAll(temp);
                    // initList must run before initViewPager, because the adapter is built from
                    // the lists it fills.
                    initList();// 初始化头部List
                    initViewPager();
                }
            }

            @Override
            public void onFinish(int what) {

            }

            @Override
            public void onFailed(int what, Response response) {
                // On failure only the no-data view changes; the lists and any tabs already built
                // are left alone.
                showNoDateView();
            }
        });
    }

    @Override
    protected void refreshView() {
        super.refreshView();
        initMenuData();
    }

    @Override
    protected void initHttpData() {

    }

    /**
     * Rebuilds titleList and fragmentList from menuModelList; each fragment gets its entry's
     * eva_id under "evaid" and its position under "index", e.g. the third entry gets index 2.
     */
    private void initList(){
        titleList.clear();
        fragmentList.clear();
        for(int i=0;i<menuModelList.size();i++){
            SleepChartMenuModel model = menuModelList.get(i);
            titleList.add(model.title);
            //头部图表
            SleepChartFragment sleepChartFragment = new SleepChartFragment();
            Bundle bundle=new Bundle();
            bundle.putString("evaid",model.eva_id);
            bundle.putInt("index",i);
            sleepChartFragment.setArguments(bundle);
            fragmentList.add(sleepChartFragment);
        }
    }

    private void initViewPager() {
        adapter = new TabPagerAdapter(getSupportFragmentManager(), this, fragmentList, titleList,menuModelList);
        // A limit equal to the page count keeps every fragment alive; with 4 titles, all 4 stay
        // loaded while switching.
        mViewPager.setOffscreenPageLimit(titleList.size());
        mViewPager.setAdapter(adapter);
        // More than five titles makes the row scroll; five or fewer share the width. For example,
        // 6 titles give MODE_SCROLLABLE and 5 give MODE_FIXED.
        if (titleList.size() > 5) {
            tabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
        } else {
            tabLayout.setTabMode(XTabLayout.MODE_FIXED);
        }
        // Linking creates the tabs from the adapter, so the custom views below can only be set
        // after this call.
        tabLayout.setupWithViewPager(mViewPager);//给tab设置ViewPager
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            XTabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                // The listener below looks for pager_title_icon and pager_title_tv inside these
                // views, so getTabView must supply both ids.
                tab.setCustomView(adapter.getTabView(i));
            }
        }
        // A selected tab loads the sicon image and the darker text color, and an unselected one
        // loads oicon and the lighter color; an empty icon URL leaves the previous image in place.
        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int position = tab.getPosition();
                mViewPager.setCurrentItem(position);
                SleepChartMenuModel sleepChartMenuModel = menuModelList.get(position);
                if (!TextUtils.isEmpty(sleepChartMenuModel.sicon)) {
                    ImageView imgv = (ImageView) tab.getCustomView().findViewById(R.id.pager_title_icon);
                    Glide.with(EvaluateReportActivity.this).load(sleepChartMenuModel.sicon).into(imgv);
                }
                TextView tv = (TextView) tab.getCustomView().findViewById(R.id.pager_title_tv);
                tv.setTextColor(Color.parseColor("#29294D"));
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                int position = tab.getPosition();
                SleepChartMenuModel sleepChartMenuModel = menuModelList.get(position);
                if (!TextUtils.isEmpty(sleepChartMenuModel.oicon)) {
                    ImageView imgv = (ImageView) tab.getCustomView().findViewById(R.id.pager_title_icon);
                    Glide.with(EvaluateReportActivity.this).load(sleepChartMenuModel.oicon).into(imgv);
                }
                TextView tv = (TextView) tab.getCustomView().findViewById(R.id.pager_title_tv);
                tv.setTextColor(Color.parseColor("#A3A4B5"));
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        // 关联ViewPager之后再设置一次tab模式
        tabLayout.setTabMode(titleList.size() > 5 ? XTabLayout.MODE_SCROLLABLE : XTabLayout.MODE_FIXED);
        // Always opens on the first page after a rebuild.
        mViewPager.setCurrentItem(0);
        initIndicator();
    }

    /**
     * Builds the second navigator on the same pager. Five or fewer titles turn on adjust mode to
     * spread the titles over the width, and more than five turn it off so they can scroll; with no
     * titles, adjust mode is left at its default.
     */
    private void initIndicator(){
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setFollowTouch(true);
        if (!CommentUtil.isEmpty(titleList)){
            if (titleList.size() > 5) {
                commonNavigator.setAdjustMode(false);
            } else {
                commonNavigator.setAdjustMode(true);
            }
        }
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Same count as the adapter pages, because both come from titleList.
                return titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(EvaluateReportActivity.this);

                //自定义布局
                commonPagerTitleView.setContentView(R.layout.sleep_chart_menu_item);
                // The layout sleep_chart_menu_item must contain both ids, because the listener
                // below swaps images on img.
                final ImageView img = commonPagerTitleView.findViewById(R.id.pager_title_icon);
                final TextView tv =  commonPagerTitleView.findViewById(R.id.pager_title_tv);
                tv.setText(titleList.get(index));
                // Only the icon changes here, using the same sicon/oicon rule as the tab listener;
                // the text color is left as it is.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int pos, int totalCount) {
                        SleepChartMenuModel sleepChartMenuModel = menuModelList.get(pos);
                        if (!TextUtils.isEmpty(sleepChartMenuModel.sicon)) {
                            Glide.with(EvaluateReportActivity.this).load(sleepChartMenuModel.sicon).into(img);
                        }
                    }

                    @Override
                    public void onDeselected(int pos, int totalCount) {
                        SleepChartMenuModel sleepChartMenuModel = menuModelList.get(pos);
                        if (!TextUtils.isEmpty(sleepChartMenuModel.oicon)) {
                            Glide.with(EvaluateReportActivity.this).load(sleepChartMenuModel.oicon).into(img);
                        }
                    }

                    @Override
                    public void onLeave(int pos, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int pos, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Changing the page also moves the indicator, through the ViewPagerHelper
                        // binding.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a line of the fixed width set below, 30dp wide and 3dp high,
                // instead of matching the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(CommentUtil.dpToPx(context,30f));
                indicator.setLineHeight(CommentUtil.dpToPx(context,3f));
                indicator.setColors(Color.parseColor("#00AB04"));
                return indicator;
            }
        });

        mMagicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, which fires the
        // onSelected and onDeselected callbacks above.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)  //在ui线程执行
    public void showMsg(String msg){
    }
}
