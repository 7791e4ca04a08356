/*
 * Supplies a pager with fragments and titles from parallel lists, where the fragment, title and
 * menu model at the same index belong to the same tab. getTabView builds a custom tab view for one
 * index: the title text plus an icon loaded with Glide. Index 0 gets the dark title colour and its
 * sicon image, falling back to oicon; every other index gets the grey colour and oicon.
 */
package com.welmedex.HyperactivityPatient.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bumptech.glide.Glide;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.model.SleepChartMenuModel;
import com.welmedex.HyperactivityPatient.utils.CommentUtil;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private List<Fragment> fragmentList;
    private List<String> titleList;
    private List<SleepChartMenuModel> menuModels;

    public TabPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragmentList, List<String> titleList, List<SleepChartMenuModel> menuModels) {
        super(fm);
        this.context = context;
        this.fragmentList = fragmentList;
        this.titleList = titleList;
        this.menuModels = menuModels;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from fragmentList alone, so titleList and menuModels need at least as
        // many entries or getPageTitle and getTabView index past their end.
        return CommentUtil.isEmpty(fragmentList) ? 0 : fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }

    public View getTabView(int position) {
        System.out.println("getTabView");
        // Inflating with a null parent means the layout params of the XML root are not applied
        // until the caller attaches the view.
        View view = LayoutInflater.from(context).inflate(R.layout.sleep_chart_menu_item, null);
        TextView tvTitle = view.findViewById(R.id.pager_title_tv);
        tvTitle.setText(titleList.get(position));
        ImageView img = view.findViewById(R.id.pager_title_icon);
        SleepChartMenuModel model = menuModels.get(position);
        // If both icon strings are empty, no image is loaded and the icon view keeps its layout
        // default.
        if (position == 0) {
            if (!TextUtils.isEmpty(model.sicon)) {
                Glide.with(context).load(model.sicon).into(img);
            } else if (!TextUtils.isEmpty(model.oicon)) {
                Glide.with(context).load(model.oicon).into(img);
            }
            tvTitle.setTextColor(Color.parseColor("#29294D"));
        } else {
            if (!TextUtils.isEmpty(model.oicon)) {
                Glide.with(context).load(model.oicon).into(img);
            }
            tvTitle.setTextColor(Color.parseColor("#A3A4B5"));
        }
        return view;
    }
}
