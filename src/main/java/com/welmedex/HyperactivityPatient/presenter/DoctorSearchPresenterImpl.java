/*
 * Forwards search keywords to a DoctorSearchViewModel. Once initView has registered its observer,
 * it maps the status of each successful result to one of three view calls.
 */
package com.welmedex.HyperactivityPatient.presenter;

import androidx.lifecycle.Observer;

import com.welmedex.HyperactivityPatient.BaseActivity;
import com.welmedex.HyperactivityPatient.model.DoctorSearchModel;
import com.welmedex.HyperactivityPatient.model.Status;
import com.welmedex.HyperactivityPatient.view.DoctorSearchView;
import com.welmedex.HyperactivityPatient.viewmodel.DoctorSearchViewModel;

public class DoctorSearchPresenterImpl implements DoctorSearchPresenter {

    private DoctorSearchView view;
    private DoctorSearchViewModel viewModel;

    public DoctorSearchPresenterImpl(DoctorSearchView view, DoctorSearchViewModel viewModel){
        this.view = view;
        this.viewModel = viewModel;
    }

    /**
     * Left empty; data reaches the view through the view model's LiveData instead.
     */
    @Override
    public void initHttpData(BaseActivity activity) {

    }

    @Override
    public void getSearchData(String params) {
        // Results for this keyword reach the view only through the observer that initView
        // registers.
        viewModel.setHttpValue(params);
    }

    @Override
    public void initView() {
        viewModel.getData().observe(view, new Observer<DoctorSearchModel>() {
            @Override
            public void onChanged(DoctorSearchModel doctorSearchModel) {
                if (viewModel.getStatus() == Status.SUCCESS){
                    // "0" calls showInitView with hot and lists, "1" calls showNoDoctorView and
                    // "2" calls showHaveDoctorView with lists. Any other code, or a status other
                    // than SUCCESS, leaves the view unchanged, and a null model or status would
                    // throw here.
                    switch (doctorSearchModel.status){
                        case "0":
                            view.showInitView(doctorSearchModel.hot,doctorSearchModel.lists);
                            break;
                        case "1":
                            view.showNoDoctorView();
                            break;
                        case "2":
                            view.showHaveDoctorView(doctorSearchModel.lists);
                            break;
                        default:break;
                    }
                }
            }
        });
    }
}
