/*
 * Shows the prescription for one revisit and lets the patient move on to payment. start stores the
 * revisit id in the arguments, initView reads it back and observes the ViewModel's LiveData, and
 * initHttpData or a refresh asks the ViewModel to fetch. A non-null model fills the signature,
 * diagnosis, amounts, notice, pay button state and medicine list, while null shows the no-data
 * view. Tapping the pay button opens the address screen with the same revisit id.
 */
package com.welmedex.HyperactivityPatient.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.activity.MedicalRevisitAddressActivity;
import com.welmedex.HyperactivityPatient.adapter.DoctorMedicineStep3Adapter;
import com.welmedex.HyperactivityPatient.model.MedicalStep3Model;
import com.welmedex.HyperactivityPatient.viewmodel.RevisitMedicineDetailViewModel;

public class MedicalRevisitStep3Fragment extends BaseFragment {

  private static final String TAG = "MedicalRevisitStep3Frag";
  @BindView(R.id.rcy_medicine)
  RecyclerView rcyMedicine;
  @BindView(R.id.tv_total)
  TextView tvTotal;
  @BindView(R.id.tv_already_pay)
  TextView tvAlreadyPay;
  @BindView(R.id.ll_already_pay)
  LinearLayout llAlreadyPay;
  @BindView(R.id.tv_need_pay)
  TextView tvNeedPay;
  @BindView(R.id.ll_need_pay)
  LinearLayout llNeedPay;
  @BindView(R.id.img_doctor_sign)
  ImageView imgDoctorSign;
  @BindView(R.id.btn_confirm_pay)
  TextView btnConfirmPay;
  @BindView(R.id.tv_step3_notice)
  TextView tvStep3Notice;
  @BindView(R.id.ll_bottom)
  LinearLayout llBottom;

  @BindView(R.id.tv_diagnose)
  TextView tvDiagnose; // 诊断

  private String revisitid;
  private RevisitMedicineDetailViewModel viewModel;

  /**
   * The key "value_of_revisitid" must match the one initData reads, or revisitid stays null.
   */
  public static MedicalRevisitStep3Fragment start(String revisitId) {
    MedicalRevisitStep3Fragment fragment = new MedicalRevisitStep3Fragment();
    Bundle args = new Bundle();
    args.putString("value_of_revisitid", revisitId);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getContentLayoutRes() {
    return R.layout.fragment_medical_revisit_step3;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    setUnifyHttpError(true);
  }

  @Override
  protected void initView(View rootView) {
    hideTitleBar();
    initData();
  }

  private void initData() {
    Bundle bundle = getArguments();
    if (bundle != null) {
      revisitid = bundle.getString("value_of_revisitid");
    }
    viewModel = ViewModelProviders.of(this).get(RevisitMedicineDetailViewModel.class);
    // Clearing this owner's observers first means that running initView again does not stack a
    // second observer and fill the views twice per emission.
    viewModel.medicalStep3ModelMutableLiveData.removeObservers(this);
    viewModel.medicalStep3ModelMutableLiveData.observe(this, new Observer<MedicalStep3Model>() {
      @Override
      public void onChanged(MedicalStep3Model medicalStep3Model) {
        // A null emission is treated as a failed load and shows the no-data view.
        if (medicalStep3Model != null) {
          showHaveDateView();
          onGetDataSuccess(medicalStep3Model);
        }else {
          showNoDateView();
        }
      }
    });
  }

  @Override
  protected void initHttpData() {
    viewModel.getMedicineDetailNew(revisitid);
  }

  @Override
  protected void FragmentRefreshView() {
    super.FragmentRefreshView();
    initHttpData();
  }

  private void onGetDataSuccess(MedicalStep3Model model) {
    // With no signature URL, the image is not touched and keeps whatever it showed before.
    if (!TextUtils.isEmpty(model.autograph)) {
      Glide.with(getFragmentContext()).load(model.autograph).into(imgDoctorSign);
    }

    // The diagnosis row is hidden entirely when the text is empty, instead of showing a blank
    // line.
    if (!TextUtils.isEmpty(model.diagnose)) {
      tvDiagnose.setText(model.diagnose);
      tvDiagnose.setVisibility(View.VISIBLE);
    } else {
      tvDiagnose.setVisibility(View.GONE);
    }

    String total = !TextUtils.isEmpty(model.total) ? model.total : "";
    tvTotal.setText(total);

    String alreadyPay = !TextUtils.isEmpty(model.pay) ? model.pay : "";
    tvAlreadyPay.setText(alreadyPay);

    String needPay = !TextUtils.isEmpty(model.nopay) ? model.nopay : "";
    tvNeedPay.setText(needPay);

    String notice = !TextUtils.isEmpty(model.notice) ? model.notice : "";
    tvStep3Notice.setText(notice);
    // The amount due is compared as text: "0元" or "0" disables the button as "无需支付". Any other
    // value, including "", goes on to the status check; for example, "12.5元" with status "1"
    // enables "确认付款".
    if (!needPay.equals("0元") && !needPay.equals("0")) {
      // An empty status leaves the button in whatever state it already had.
      if (!TextUtils.isEmpty(model.status)) {
        int status = -1;
        // Maps the server codes to local cases: "3" to 0, "1" to 1 and "2" to 2. Any other code
        // leaves -1, which matches no case below, so the button stays unchanged.
        switch (model.status) {
          case "3":
            status = 0;
            break;
          case "1":
            status = 1;
            break;
          case "2":
            status = 2;
            break;
        }
        switch (status) {
          case 0: // 已失效
            btnConfirmPay.setEnabled(false);
            btnConfirmPay.setText("处方已失效");
            break;
          case 1:// 未支付
            btnConfirmPay.setEnabled(true);
            btnConfirmPay.setText("确认付款");
            break;
          case 2://已支付
            btnConfirmPay.setEnabled(false);
            btnConfirmPay.setText("处方已支付");
            break;
        }

      }
    } else {
      btnConfirmPay.setEnabled(false);
      btnConfirmPay.setText("无需支付");
    }
    // A new layout manager and adapter are built on every emission, replacing the previous list;
    // the adapter receives model.first and model.second.
    LinearLayoutManager manager = new LinearLayoutManager(getFragmentContext());
    rcyMedicine.setLayoutManager(manager);
    DoctorMedicineStep3Adapter adapter = new DoctorMedicineStep3Adapter(getFragmentContext(), model.first, model.second);
    rcyMedicine.setAdapter(adapter);
  }


  @OnClick(R.id.btn_confirm_pay)
  void onViewClick(View view) {
    // The button is disabled in every state except unpaid, so taps arrive here only once a status
    // of "1" has enabled it.
    if (view.getId() == R.id.btn_confirm_pay) {
      MedicalRevisitAddressActivity.start(getFragmentContext(), "patient_address", revisitid);
    }
  }
}
