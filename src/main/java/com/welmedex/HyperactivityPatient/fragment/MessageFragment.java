/*
 * Shows the message screen as four tabs, each backed by a child fragment in a ViewPager. initView
 * creates the children, and initData fills ctList and vpList in the same order, so tab i always
 * shows page i. Selecting a tab moves the pager, and settling on a page moves the tab. Both paths
 * call updateTabView, which enlarges and bolds only the current title. No data is loaded over HTTP
 * here.
 */
package com.welmedex.HyperactivityPatient.fragment;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.barlibrary.ImmersionBar;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.fragment.message.ActFragment;
import com.welmedex.HyperactivityPatient.fragment.message.ConsultingFragment;
import com.welmedex.HyperactivityPatient.fragment.message.NoticeFragment;
import com.welmedex.HyperactivityPatient.fragment.message.PayFragment;
import com.welmedex.HyperactivityPatient.model.CtLayoutModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息界面
 */
public class MessageFragment extends BaseFragment {


    @BindView(R.id.msg_fg_ct)
    CommonTabLayout mTabLayout;
    @BindView(R.id.msg_fg_vp)
    ViewPager mViewPage;

    /**
     * These are parallel lists: ctList supplies the tab titles and vpList supplies the pages,
     * aligned by index.
     */
    private ArrayList<CustomTabEntity> ctList = new ArrayList<>();
    private List<Fragment> vpList = new ArrayList<>();
    private ActFragment actFragment;
    private PayFragment payFragment;
    private NoticeFragment noticeFragment;
    private ConsultingFragment consultingFragment;
    private MyVpAdapter myVpAdapter;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView(View view) {
        hideTitleBar();
        actFragment = new ActFragment();
        payFragment = new PayFragment();
        noticeFragment = new NoticeFragment();
        consultingFragment = new ConsultingFragment();
        initData();
    }

    private void initData() {
        // Both lists are cleared so that re-running initData does not duplicate tabs or pages.
        vpList.clear();
        ctList.clear();

        vpList.add(actFragment);
        vpList.add(payFragment);
        vpList.add(consultingFragment);
        vpList.add(noticeFragment);

        ctList.add(new CtLayoutModel("活动", 0, 0));
        ctList.add(new CtLayoutModel("支付", 0, 0));
        ctList.add(new CtLayoutModel("咨询", 0, 0));
        ctList.add(new CtLayoutModel("通知", 0, 0));
        // setTabData builds the title views that updateTabView styles, so it must run first.
        mTabLayout.setTabData(ctList);

        myVpAdapter = new MyVpAdapter(getChildFragmentManager());
        mViewPage.setAdapter(myVpAdapter);
        // onPageSelected is not called for the first page, so it is styled here.
        updateTabView(mViewPage.getCurrentItem());

        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Changing the page also fires onPageSelected, which repeats the same styling.
                mViewPage.setCurrentItem(position);
                updateTabView(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Runs once a page is selected, so the highlight follows the settled page.
                mTabLayout.setCurrentTab(position);
                updateTabView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Returns the fragments already built in vpList instead of creating new ones, so its count
     * always matches the tab count.
     */
    class MyVpAdapter extends FragmentStatePagerAdapter {
        public MyVpAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return vpList.get(position);
        }

        @Override
        public int getCount() {
            return vpList.size();
        }
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // fitsSystemWindows keeps the content below the status bar, and statusBarDarkFont draws
        // dark status bar icons.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    /**
     * Styles each tab based on whether it is selected. For example, position 2 sets tab 2 to 17sp
     * bold, and tabs 0, 1 and 3 to 15sp normal. Any position outside 0–3 leaves every tab normal.
     */
    private void updateTabView(int position) {
        int tabCount = mTabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TextView titleView = mTabLayout.getTitleView(i);
            if (i == position) {
                titleView.setTextSize(17f);
                titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                titleView.setTextSize(15f);
                titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }
}
