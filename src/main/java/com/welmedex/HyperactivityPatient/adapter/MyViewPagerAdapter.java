/*
 * Serves a fixed list of ready-made views as ViewPager pages. instantiateItem adds the view at the
 * given position to the container and returns that view as the page key. isViewFromObject then
 * matches pages by identity, and destroyItem removes that same view.
 */
package com.welmedex.HyperactivityPatient.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.welmedex.HyperactivityPatient.view.MyViewPager;

import java.util.List;

public class MyViewPagerAdapter extends PagerAdapter {

    private List<View> mListViews;//数据源
    private Context context;

    private MyViewPager myViewPager;

    public MyViewPagerAdapter(Context context, List<View> mListViews) {
        this.context = context;
        this.mListViews = mListViews;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        container.removeView(mListViews.get(position));

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {


        // Inserted at child index 0; pages are found by identity, not by child order.
        container.addView(mListViews.get(position), 0);//添加页卡
        return mListViews.get(position);
    }

    @Override
    public int getCount() {
        return mListViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
