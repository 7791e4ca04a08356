/*
 * Shows a "condition trend" screen with one chart page per assessment item. onCreate wires the
 * title bar and then posts the intent's evaids, the logged-in user's session values and a
 * timestamp in seconds to the assessment-info endpoint. A successful reply is parsed into
 * SleepChartMenuModel items. Each item becomes a tab title and a SleepChartFragment, and these
 * feed a ViewPager. Two tab widgets drive that pager, an XTabLayout and a MagicIndicator. In both,
 * a tab shows the model's sicon when selected and its oicon when unselected, and the three lists
 * must keep matching index positions.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.adapter.TabPagerAdapter;
import com.welmedex.HyperactivityPatient.api.BaseUrl;
import com.welmedex.HyperactivityPatient.fragment.SleepChartFragment;
import com.welmedex.HyperactivityPatient.http.App;
import com.welmedex.HyperactivityPatient.model.RequestObject;
import com.welmedex.HyperactivityPatient.model.SleepChartMenuModel;
import com.welmedex.HyperactivityPatient.utils.CommentUtil;
import com.welmedex.HyperactivityPatient.utils.HttpListener;
import com.welmedex.HyperactivityPatient.utils.HttpUtilsNoWait;
import com.welmedex.HyperactivityPatient.utils.JsonUtils;
import com.welmedex.HyperactivityPatient.utils.SafeUtils;
import com.welmedex.HyperactivityPatient.utils.UserData;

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

public class AssessmentActivity extends AppCompatActivity {
    private LinearLayout baseBackBtn;
    private TextView baseTitleTv;

    /**
     * These three lists share indexes: entry i of each describes the same tab. The tab listeners
     * look up models by the tab's position.
     */
    private List<SleepChartMenuModel> menuModelList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private MagicIndicator fourMagicIndicator;
    private XTabLayout tabLayout;
    private ViewPager viewpager;
    private TabPagerAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assessment);
        initView();
    }

    private void initView() {
        fourMagicIndicator = findViewById(R.id.four_magic_indicator);
        tabLayout = findViewById(R.id.sliding_tabs);
        viewpager = findViewById(R.id.viewpager);

        baseBackBtn = findViewById(R.id.base_back_btn);
        baseTitleTv = findViewById(R.id.base_title_tv);

        baseBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The header text is fixed here rather than taken from the server reply.
        baseTitleTv.setText("病情趋势");

        initMenuData();
    }

    private void initMenuData(){
        // getStringExtra returns null when the launching intent has no "evaids" extra, and that
        // null goes into the map unchanged.
        String evaids = getIntent().getStringExtra("evaids");
        Map<String,String> param = new HashMap<>();
        param.put("evaids", evaids);

        UserData userData = App.getUserData();

        param.put("userid", userData.userid);
        param.put("utoken", userData.utoken);
        param.put("islogin", userData.islogin);
        // The timestamp is in whole seconds; for example, 12345678 ms divided by 1000 gives
        // "12345".
        String stamp = System.currentTimeMillis()/1000 +"";
        param.put("timestamp", stamp);
        // The sorted and encoded parameter string from rerankMap becomes the body of the POST
        // request below.
        String encodeparam = SafeUtils.rerankMap(param, true);

        // Only onSucceed does any work. A failed request leaves the pager and both tab bars empty,
        // and no error is shown.
        HttpUtilsNoWait.request(new RequestObject(BaseUrl.BASE_URL + BaseUrl.postAssessmentInfo, encodeparam, RequestMethod.POST.toString()), this, new HttpListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // The reply's "data" value is read as a string. The literal "[]" means no items,
                // and in that case nothing is built.
                String dataParam = JsonUtils.getSinglePara(response.get(), "data");

                if (!CommentUtil.isEquals(dataParam, "[]")){
                    List<SleepChartMenuModel> list = JSONObject.parseArray(dataParam, SleepChartMenuModel.class);

                    // Only menuModelList is cleared here. initList appends to titleList and
                    // fragmentList, which keep anything already in them.
                    menuModelList.clear();
                    menuModelList.addAll(list);
                    initList();
                    initViewPager();
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    private void initList() {
        // The loop appends in model order, so title i and fragment i match model i. Each fragment
        // receives its item's eva_id as the "evaid" argument.
        for(SleepChartMenuModel model : menuModelList) {
            titleList.add(model.title);

            SleepChartFragment fragment = new SleepChartFragment();
            Bundle bundle = new Bundle();
            bundle.putString("evaid", model.eva_id);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
    }

    private void initViewPager() {
        // The adapter gets all three lists; its getTabView(i) below builds the custom view for tab
        // i.
        adapter = new TabPagerAdapter(getSupportFragmentManager(), AssessmentActivity.this,fragmentList, titleList, menuModelList);

        // Setting the limit to the page count keeps every page alive once it is created. For
        // example, with 4 titles the limit is 4, so swiping never destroys a chart.
        viewpager.setOffscreenPageLimit(titleList.size());
        viewpager.setAdapter(adapter);

        // With more than five tabs the bar scrolls, and with five or fewer it uses fixed widths.
        // For example, 6 titles scroll and 5 are fixed.
        if (titleList.size() > 5){
            tabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
        }else {
            tabLayout.setTabMode(XTabLayout.MODE_FIXED);
        }
        // setupWithViewPager rebuilds the tabs from the adapter, which is why the custom views are
        // set after this call.
        tabLayout.setupWithViewPager(viewpager);

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            XTabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(adapter.getTabView(i));
            }
        }
        // On a tab change, the newly selected tab gets its sicon and dark text and the old tab
        // gets its oicon and grey text. If an icon URL is empty, the image already shown stays.
        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int position = tab.getPosition();
                viewpager.setCurrentItem(position);
                SleepChartMenuModel model = menuModelList.get(position);
                if (!TextUtils.isEmpty(model.sicon)){
                    // getCustomView is assumed non-null here; the loop above gave every existing
                    // tab a custom view.
                    ImageView img = (ImageView) tab.getCustomView().findViewById(R.id.pager_title_icon);
                    Glide.with(AssessmentActivity.this).load(model.sicon).into(img);
                }

                TextView pagertitle = tab.getCustomView().findViewById(R.id.pager_title_tv);
                pagertitle.setTextColor(Color.parseColor("#29294D"));
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                int position = tab.getPosition();

                SleepChartMenuModel model = menuModelList.get(position);
                if (!TextUtils.isEmpty(model.oicon)){
                    ImageView img = (ImageView) tab.getCustomView().findViewById(R.id.pager_title_icon);
                    Glide.with(AssessmentActivity.this).load(model.oicon).into(img);
                }

                TextView pagertitle = tab.getCustomView().findViewById(R.id.pager_title_tv);
                pagertitle.setTextColor(Color.parseColor("#A3A4B5"));
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        tabLayout.setTabMode(titleList.size() > 5 ? XTabLayout.MODE_SCROLLABLE : XTabLayout.MODE_FIXED);
        // The pager starts on the first page before initIndicator binds the navigator to it.
        viewpager.setCurrentItem(0);
        initIndicator();
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With follow-touch on, the indicator line moves along with a finger drag instead of
        // jumping when a page settles.
        commonNavigator.setFollowTouch(true);
        // Adjust mode spreads five or fewer titles across the width, while more than five scroll,
        // the same threshold the XTabLayout uses; an empty titleList leaves the navigator's
        // default.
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
                // Each title view inflates sleep_chart_menu_item. Its ImageView is captured as
                // final, so the change listener loads icons into this tab's own image.
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(AssessmentActivity.this);
                commonPagerTitleView.setContentView(R.layout.sleep_chart_menu_item);
                final ImageView img = commonPagerTitleView.findViewById(R.id.pager_title_icon);
                TextView title = commonPagerTitleView.findViewById(R.id.pager_title_tv);
                title.setText(titleList.get(index));
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // This index comes from the navigator callback and hides the outer one; it
                        // is used to choose which model's icon to load.
                        SleepChartMenuModel model = menuModelList.get(index);
                        if (!TextUtils.isEmpty(model.sicon)){
                            Glide.with(AssessmentActivity.this).load(model.sicon).into(img);
                        }
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        SleepChartMenuModel model = menuModelList.get(index);
                        if (!TextUtils.isEmpty(model.oicon)){
                            Glide.with(AssessmentActivity.this).load(model.oicon).into(img);
                        }
                    }

                    @Override
                    public void onEnter(int i, int i1, float v, boolean b) {

                    }

                    @Override
                    public void onLeave(int i, int i1, float v, boolean b) {

                    }
                });
                // A tap on a title moves the pager to that title's index, captured when the view
                // was built.
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewpager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the set width, 30dp, rather than the title's
                // width, under the current title, with a height of 3dp.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(CommentUtil.dpToPx(context,30f));
                indicator.setLineHeight(CommentUtil.dpToPx(context,3f));
                indicator.setColors( Color.parseColor("#00AB04"));
                return indicator;
            }
        });

        fourMagicIndicator.setNavigator(commonNavigator);
        // ViewPagerHelper forwards the pager's scroll and selection events to the indicator, so it
        // follows swipes as well as taps.
        ViewPagerHelper.bind(fourMagicIndicator, viewpager);
    }
}
