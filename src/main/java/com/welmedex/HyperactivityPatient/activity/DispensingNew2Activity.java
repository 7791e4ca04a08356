/*
 * Hosts two fragment pages in a ViewPager behind a pair of text tabs and keeps the tabs' look in
 * step with the visible page. Swipes reach onPageSelected and taps reach onViewClicked. Both mark
 * the current tab with 18sp dark text and the other with 14sp grey text, so either route leaves
 * the same styling. The fragment list fixes page order: index 0 belongs to the tvFz tab and index
 * 1 to the tvZj tab.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmedex.HyperactivityPatient.BaseActivity;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.fragment.FragmentFZPY;
import com.welmedex.HyperactivityPatient.fragment.FragmentZJKY;
import com.welmedex.HyperactivityPatient.fragment.MyFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DispensingNew2Activity extends BaseActivity {


    @BindView(R.id.tv_fz)
    TextView tvFz;
    @BindView(R.id.tv_zj)
    TextView tvZj;
    @BindView(R.id.vp_goods)
    ViewPager vpGoods;

    FragmentFZPY fragmentFZPY;
    FragmentZJKY fragmentZJKY;

    MyFragmentAdapter adapter;
    /**
     * The tab handlers assume the page order in this list: 0 for tvFz and 1 for tvZj.
     */
    private List<Fragment> list = new ArrayList<>();

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_dispensing_new2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void initView() {
        setMyTitle("复诊配药");
        // Nothing is loaded over the network here; the fragments are set up as soon as the view is
        // ready.
        initFragment();
    }

    //初始化fragment
    private void initFragment() {
        fragmentFZPY = new FragmentFZPY();
        fragmentZJKY = new FragmentZJKY();
        list.add(fragmentFZPY);
        list.add(fragmentZJKY);

        adapter = new MyFragmentAdapter(getSupportFragmentManager(),list);
        vpGoods.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both fragments alive instead of recreating one
        // on each switch.
        vpGoods.setOffscreenPageLimit(2);

        vpGoods.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 exist, so no other branch is needed. Sizes are in sp, the
                // default unit of setTextSize(float).
                if (position == 0) {
                    tvFz.setTextSize(18);
                    tvZj.setTextSize(14);
                    tvFz.setTextColor(Color.parseColor("#333333"));
                    tvZj.setTextColor(Color.parseColor("#999999"));
                } else if (position == 1) {
                    tvFz.setTextSize(14);
                    tvZj.setTextSize(18);
                    tvFz.setTextColor(Color.parseColor("#999999"));
                    tvZj.setTextColor(Color.parseColor("#333333"));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * EventBus subscriber for String events on the main thread; it discards them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMsg(String msg) {

    }



    @OnClick({R.id.tv_fz, R.id.tv_zj})
    public void onViewClicked(View view) {
        // setCurrentItem fires onPageSelected only when the page actually changes. The styling is
        // therefore also set here, so a tap on the tab already shown still gets it.
        switch (view.getId()) {
            case R.id.tv_fz:
                vpGoods.setCurrentItem(0);
                tvFz.setTextSize(18);
                tvZj.setTextSize(14);
                tvFz.setTextColor(Color.parseColor("#333333"));
                tvZj.setTextColor(Color.parseColor("#999999"));
                break;
            case R.id.tv_zj:
                vpGoods.setCurrentItem(1);
                tvFz.setTextSize(14);
                tvZj.setTextSize(18);
                tvFz.setTextColor(Color.parseColor("#999999"));
                tvZj.setTextColor(Color.parseColor("#333333"));
                break;
        }
    }

}
