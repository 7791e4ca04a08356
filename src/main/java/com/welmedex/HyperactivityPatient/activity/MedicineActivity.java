/*
 * Loads the patient's medicines through the view model and turns them into a row of text tabs, one
 * per entry, with the first one selected. Selecting a tab recolors every tab and replaces the
 * chart area with a new MedicineFragMent for that brand id. A null or empty list clears the tabs
 * and shows the no-data text.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.welmedex.HyperactivityPatient.BaseActivity;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.fragment.MedicineFragMent;
import com.welmedex.HyperactivityPatient.model.MedicineSettingModel;
import com.welmedex.HyperactivityPatient.utils.CommentUtil;
import com.welmedex.HyperactivityPatient.viewmodel.MedicineSettingViewModel;

import java.util.List;

/**
 * Medicine-use charts: one tab per medicine the patient takes, each showing that medicine's chart
 * page (MedicineFragMent). The title bar links to the reminder settings.
 */
public class MedicineActivity extends BaseActivity {
    private LinearLayout llBrands;
    private TextView tvNoData;
    private MedicineSettingViewModel viewModel;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_medicine;
    }

    @Override
    protected void initView() {
        setMyTitle("用药统计");
        // The right-side text, in the accent color at size 14, opens the reminder settings screen.
        getMyTitleBarView().setRightText("提醒设置", Color.parseColor("#9288FF"), 14, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MedicineSettingActivity.class);
            }
        });
        llBrands = findViewById(R.id.ll_medicine_brands);
        tvNoData = findViewById(R.id.tv_medicine_no_data);
        viewModel = ViewModelProviders.of(this).get(MedicineSettingViewModel.class);
        viewModel.getData().observe(this, new Observer<List<MedicineSettingModel>>() {
            @Override
            public void onChanged(List<MedicineSettingModel> models) {
                showBrands(models);
            }
        });
    }

    @Override
    protected void initHttpData() {
        viewModel.getBaseData();
    }

    private void showBrands(List<MedicineSettingModel> models) {
        // Every data change rebuilds the whole tab row, so old tabs are removed first.
        llBrands.removeAllViews();
        // No medicines (or a failed request) shows the no-data text instead of a chart.
        tvNoData.setVisibility(CommentUtil.isEmpty(models) ? View.VISIBLE : View.GONE);
        if (CommentUtil.isEmpty(models)) return;
        // Converts 12 dp to pixels: tabs get that on the sides and half of it, by integer
        // division, on top and bottom, e.g. 36 px and 18 px on a density 3.0 screen.
        int padding = CommentUtil.dip2px(this, 12);
        for (final MedicineSettingModel model : models) {
            TextView tab = new TextView(this);
            tab.setText(model.brandname);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding / 2, padding, padding / 2);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tab's listener captures its own model, so a click reports that tab's
                    // brandid.
                    selectBrand((TextView) v, model.brandid);
                }
            });
            llBrands.addView(tab);
        }
        // The empty case has already returned, so child 0 exists and is the first model's tab.
        selectBrand((TextView) llBrands.getChildAt(0), models.get(0).brandid);
    }

    /**
     * Marks the tab and shows the chart of its medicine. The chart page is told the screen height
     * in dp.
     */
    private void selectBrand(TextView tab, String brandid) {
        // Every tab is recolored on each selection so that only the chosen one keeps the
        // highlight.
        for (int i = 0; i < llBrands.getChildCount(); i++) {
            TextView t = (TextView) llBrands.getChildAt(i);
            t.setTextColor(t == tab ? Color.parseColor("#FF776BFF") : Color.parseColor("#999999"));
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        Bundle bundle = new Bundle();
        // Pixel height divided by density gives dp, truncated by the cast: 2340 px at density 3.0
        // gives "780", passed as a string.
        bundle.putString("height", String.valueOf((int) (metrics.heightPixels / metrics.density)));
        bundle.putString("brandid", brandid);
        MedicineFragMent fragment = new MedicineFragMent();
        fragment.setArguments(bundle);
        // commitAllowingStateLoss lets a reply that arrives after the state is saved still replace
        // the chart.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_medicine_chart, fragment).commitAllowingStateLoss();
    }
}
