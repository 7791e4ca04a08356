/*
 * Lets the user pick an attending doctor from the list that an activity-scoped
 * GetAllDoctorViewModel already holds; this fragment fetches nothing itself. Tapping a row shows a
 * progress dialog and asks the view model to save that doctor's id. saveDoctorListener then closes
 * the dialog and, on success, calls onClose(true); on failure it shows a toast. The close icon
 * calls onClose(false). Both paths report through the CallBack passed to start.
 */
package com.welmedex.HyperactivityPatient.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.adapter.MedicalRecordDoctorAdapter;
import com.welmedex.HyperactivityPatient.model.DoctorInfoModel;
import com.welmedex.HyperactivityPatient.viewmodel.GetAllDoctorViewModel;

import java.util.List;

/**
 * 选择主治医生
 */
public class MedicalSelectDoctorFragment extends BaseFragment {
    private static final String TAG = "MedicalSelectDoctorFrag";

    @BindView(R.id.rcy_doctor)
    RecyclerView rcyDoctor;
    @BindView(R.id.img_close)
    ImageView imgClose;
    private CallBack callBack;

    private GetAllDoctorViewModel viewModel;
    private String revisitid;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * revisitid goes into the arguments, while the callback is set only on the instance field.
     */
    public static MedicalSelectDoctorFragment start(CallBack callBack, String revisitid) {
        MedicalSelectDoctorFragment fragment = new MedicalSelectDoctorFragment();
        Bundle bundle = new Bundle();
        bundle.putString("revisitid", revisitid);
        fragment.setCallBack(callBack);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initView(View view) {
        initData();
    }

    private void initData() {
        hideTitleBar();
        Bundle bundle = getArguments();
        // This assumes the arguments exist, which start always guarantees.
        revisitid = bundle.getString("revisitid");
        // Using the activity as the scope shares the instance with other fragments of that
        // activity. getValue returns whatever they have already loaded and may be null if nothing
        // has loaded yet.
        viewModel = ViewModelProviders.of(getActivity()).get(GetAllDoctorViewModel.class);
        initRecyclerView(viewModel.getData().getValue());
    }

    private void initRecyclerView(List<DoctorInfoModel> doctorInfoModels) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getFragmentContext());
        rcyDoctor.setLayoutManager(linearLayoutManager);
        MedicalRecordDoctorAdapter recordDoctorAdapter = new MedicalRecordDoctorAdapter(getFragmentContext(), doctorInfoModels);
        rcyDoctor.setAdapter(recordDoctorAdapter);
        recordDoctorAdapter.setOnItemClickListener(new MedicalRecordDoctorAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                showProgressDialog();
                // position indexes the same list that was handed to the adapter, so it maps
                // directly to the tapped doctor.
                viewModel.saveMainDoctorVersion4(doctorInfoModels.get(position).getDid(),saveDoctorListener);
            }
        });
    }

    /**
     * Created as a field initializer, so it already exists before any row can be clicked.
     */
    private GetAllDoctorViewModel.SaveDoctorListener saveDoctorListener = new GetAllDoctorViewModel.SaveDoctorListener() {
        @Override
        public void onSave(boolean isSuccess) {
            // The dialog is dismissed before branching, so it closes on both success and failure.
            dismissProgressDialog();
            if (isSuccess) {
                if (callBack != null) {
                    callBack.onClose(true);
                }
            } else {
                // The toast reports that saving the attending doctor failed.
                showToast("保存主治医生失败");
            }
        }
    };

    @Override
    protected int getContentLayoutRes() {
        return R.layout.view_medical_record_select_doctor;
    }

    @Override
    protected void initHttpData() {

    }

    @OnClick(R.id.img_close)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                if (callBack != null) {
                    Log.d(TAG, "onClick: ");
                    callBack.onClose(false);
                }
                break;
        }
    }

    /**
     * onClose receives true after a successful save and false when the user closes the picker.
     */
    public interface CallBack {
        void onClose(boolean isSuccess);
    }
}
