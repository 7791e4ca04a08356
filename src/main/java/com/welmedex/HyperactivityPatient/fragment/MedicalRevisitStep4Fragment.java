/*
 * Shows the step-4 items of one revisit as swipeable pages with a dot indicator. initView reads
 * the revisit id from the arguments and subscribes to a fragment-scoped MedicalStep4ViewModel.
 * initHttpData and FragmentRefreshView ask that view model to load data for the id. Each SUCCESS
 * emission with a non-empty list rebuilds one RevisitStep4InsideFragment page per model and
 * rebinds the indicator, while FAILED shows the no-data layout. initHttpData uses viewModel, so it
 * depends on initView having assigned it first.
 */
package com.welmedex.HyperactivityPatient.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.model.MedicalStep4Model;
import com.welmedex.HyperactivityPatient.utils.CommentUtil;
import com.welmedex.HyperactivityPatient.utils.UserSPUtil;
import com.welmedex.HyperactivityPatient.view.myview.ScaleCircleNavigator;
import com.welmedex.HyperactivityPatient.viewmodel.MedicalStep4ViewModel;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class MedicalRevisitStep4Fragment extends BaseFragment {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.indicator)
    MagicIndicator indicator;

    private MedicalStep4ViewModel viewModel;


    /**
     * Holds the inner pages in model order. The indicator reads its circle count from this list.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    private String revisitid;

    /**
     * The id is stored under the same key that initView reads back. If the arguments are missing,
     * revisitid stays null and that null is what gets requested.
     */
    public static MedicalRevisitStep4Fragment start(String revisitid) {
        MedicalRevisitStep4Fragment fragment = new MedicalRevisitStep4Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("value_of_revisitid", revisitid);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setUnifyHttpError(true);
    }


    @Override
    protected void initView(View view) {
        hideTitleBar();
        Bundle bundle = getArguments();
        if (bundle != null) {
            revisitid = bundle.getString("value_of_revisitid");
        }

        // Scoping to this fragment keeps the view model, and its LiveData, separate from the view
        // models of other fragments.
        viewModel = ViewModelProviders.of(this).get(MedicalStep4ViewModel.class);

        viewModel.getData().observe(this, new Observer<List<MedicalStep4Model>>() {
            @Override
            public void onChanged(List<MedicalStep4Model> medicalStep4Models) {
                // The outcome comes from the view model's status at emission time, not from the
                // list. Statuses other than SUCCESS and FAILED fall through with no change to the
                // layout.
                switch (viewModel.getStatus()) {
                    case SUCCESS:
                        // An empty successful result still shows the normal layout, but the
                        // previously built pages are left as they were.
                        showHaveDateView();
                        //显示正常布局
                        if (!CommentUtil.isEmpty(medicalStep4Models)) {
                            setData(medicalStep4Models);
                        }
                        break;
                    case FAILED:
                        //显示网络错误布局
                        showNoDateView();
                        break;
                }
            }
        });

    }


    @Override
    protected void initHttpData() {
        viewModel.getHttpData(revisitid);
    }

    @Override
    protected void FragmentRefreshView() {
        super.FragmentRefreshView();
        initHttpData();
    }


    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_medical_revisit_step4;
    }

    private void setData(List<MedicalStep4Model> medicalStep4Models) {

        // Clearing first makes a refresh replace the pages instead of appending to them. A fresh
        // adapter is also built on every call.
        fragmentList.clear();
        for (int i = 0; i < medicalStep4Models.size(); i++) {
            RevisitStep4InsideFragment fragment = RevisitStep4InsideFragment.start(medicalStep4Models.get(i));
            fragmentList.add(fragment);
        }
        MyFragmentAdapter myFragmentAdapter = new MyFragmentAdapter(getChildFragmentManager(), fragmentList);
        // The limit equals the page count, so all pages stay alive. For example, 4 models give a
        // limit of 4. setData only runs for non-empty lists, so the size here is at least 1.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setAdapter(myFragmentAdapter);
        initIndicator();
    }

    private void initIndicator() {
        ScaleCircleNavigator scaleCircleNavigator = new ScaleCircleNavigator(getFragmentContext());
        // This must run after fragmentList is filled, which is why setData calls it last.
        scaleCircleNavigator.setCircleCount(fragmentList.size());
        scaleCircleNavigator.setNormalCircleColor(Color.parseColor("#FFE5E5E5"));
        scaleCircleNavigator.setCircleSpacing((int) CommentUtil
                .dpToPx(getFragmentContext(), 15));
        scaleCircleNavigator.setSelectedCircleColor(Color.parseColor("#FF776BFF"));
        indicator.setNavigator(scaleCircleNavigator);
        // Binding forwards the pager's scroll and selection events to the indicator, so the
        // highlighted dot follows the visible page.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    /**
     * The binding class routes debounced taps on the customer text view to this method.
     */
    @OnClick(R.id.tv_customer)
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_customer:
                UserSPUtil.getString("kf_rongkey");
                break;
        }
    }
}
