/*
 * Supplies a FragmentPagerAdapter with a caller-built list of fragments. The adapter keeps a
 * reference to that list and answers every page request from it.
 */
package com.welmedex.HyperactivityPatient.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.welmedex.HyperactivityPatient.utils.CommentUtil;

import java.util.List;

/**
 * Pages are the given fragments in list order; the page count follows the list size.
 */
public class MyFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Held by reference. Changes the caller makes to the list later change what the pager sees.
     */
    private List<Fragment> fragmentList;

    public MyFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager only asks for positions below getCount, so position stays within 0..size-1
        // here.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The CommentUtil.isEmpty check comes before size() is read. For example, an empty list
        // yields 0 pages.
        return CommentUtil.isEmpty(fragmentList) ? 0 : fragmentList.size();
    }
}
