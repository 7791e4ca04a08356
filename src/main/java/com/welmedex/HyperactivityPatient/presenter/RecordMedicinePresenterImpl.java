/*
 * Presents the medicine record screen: initView observes the view model's record data and send
 * results, and the view's methods show records, errors or a refreshed row. sendHttpData stores the
 * list position and prescribe type before sending, and the send observer uses those stored values
 * to tell the view which row to refresh.
 */
package com.welmedex.HyperactivityPatient.presenter;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.welmedex.HyperactivityPatient.BaseActivity;
import com.welmedex.HyperactivityPatient.model.RecordMedicineModel;
import com.welmedex.HyperactivityPatient.model.Status;
import com.welmedex.HyperactivityPatient.view.RecordMedicineView;
import com.welmedex.HyperactivityPatient.viewmodel.RecordMedicineViewModel;

public class RecordMedicinePresenterImpl implements RecordMedicinePresenter {
    private RecordMedicineView view;
    private RecordMedicineViewModel viewModel;
    /**
     * Holds the position and type from the most recent sendHttpData call, so if two sends overlap,
     * both results refresh the later row.
     */
    private String type;
    private int position;

    public RecordMedicinePresenterImpl(RecordMedicineView view, RecordMedicineViewModel viewModel){
        this.view = view;
        this.viewModel =viewModel;
    }
    @Override
    public void initView() {
        viewModel.getData().observe(view, new Observer<RecordMedicineModel>() {
            @Override
            public void onChanged(RecordMedicineModel recordMedicineModel) {
                // Any status other than SUCCESS is shown as a network error.
                if (viewModel.getStatus() == Status.SUCCESS){
                    view.showHaveData(recordMedicineModel);
                }else {
                    view.showHttpError();
                }
            }
        });

        viewModel.getSendHttpLiveData().observe(view, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Both a null and an empty string count as failure.
                if (TextUtils.isEmpty(s)){
                    view.showErrorMsg("操作失败，请检查您的网络");
                }else {
                    //改变界面数据，刷新界面
                    view.freshItemData(position,type);
                }
            }
        });
    }

    @Override
    public void initHttpData(String basicId) {
        // The record arrives through the getData observer registered in initView.
        viewModel.setHttpValue(basicId);
    }

    @Override
    public void initHttpData(BaseActivity activity) {

    }

    @Override
    public void sendHttpData(int pos,String drug_id,String drug_name,String drug_compile,String prescribe_type,String prescribe_days,String prescribe_state) {
        // Stored before the request so the values are in place whenever the response is observed.
        this.position = pos;
        this.type = prescribe_type;
        viewModel.sendHttpData(drug_id,drug_name,drug_compile,prescribe_type,prescribe_days,prescribe_state);
    }
}
