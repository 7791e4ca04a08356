/*
 * Shows one order's shipping details and medicine list, taken from a MedicalStep4Model that start
 * places in the arguments bundle. initView reads the model back and setData fills every view:
 * shipping status, courier and tracking number, recipient, phone, address, total and a list of
 * medicines. The copy button puts the displayed tracking number on the clipboard.
 */
package com.welmedex.HyperactivityPatient.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.adapter.DoctorMedicineStep4Adapter;
import com.welmedex.HyperactivityPatient.model.MedicalStep4Model;

public class RevisitStep4InsideFragment extends BaseFragment {

    @BindView(R.id.ll_express)
    LinearLayout llExpress;

    @BindView(R.id.rcy_medicine4)
    RecyclerView rcyMedicine4;

    @BindView(R.id.tv_total)
    TextView tvTotal;

    @BindView(R.id.tv_express_status)
    TextView tvExpressStatus;

    @BindView(R.id.tv_express_name)
    TextView tvExpressName;

    @BindView(R.id.tv_express_num)
    TextView tvExpressNum;

    @BindView(R.id.tv_copy)
    TextView tvCopy;

    @BindView(R.id.tv_patient_name)
    TextView tvPatientName;

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.tv_patient_address)
    TextView tvPatientAddress;

    /**
     * The empty constructor lets the system recreate the fragment; the model comes back through
     * the arguments rather than through constructor parameters.
     */
    public RevisitStep4InsideFragment() {
    }

    /**
     * 创建带参数的实例
     */
    public static RevisitStep4InsideFragment start(MedicalStep4Model medicalStep4Model) {
        RevisitStep4InsideFragment fragment = new RevisitStep4InsideFragment();
        Bundle bundle = new Bundle();
        // The key inside_model must match the one initView reads.
        bundle.putParcelable("inside_model", medicalStep4Model);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_revisit_step4_inside;
    }

    @Override
    protected void initView(View view) {
        hideTitleBar();
        Bundle bundle = getArguments();
        // Without a bundle, setData is never called and the views keep their layout defaults.
        if (bundle != null) {
            MedicalStep4Model model = bundle.getParcelable("inside_model");
            setData(model);
        }
    }

    @Override
    protected void initHttpData() {

    }

    private void setData(MedicalStep4Model model) {
        // A null model leaves every view untouched.
        if (model == null) return;
        String status, express, number, name, address, total, phone;
        // Status "0" shows 待发货 (awaiting shipment) and "1" shows 已发货 (shipped); any other value,
        // or an empty one, leaves the status text as it was.
        status = TextUtils.isEmpty(model.status) ? "" : model.status;
        if (!TextUtils.isEmpty(status)) {
            if (TextUtils.equals(status, "0")) {
                tvExpressStatus.setText("待发货");
            } else if (TextUtils.equals(status, "1")) {
                tvExpressStatus.setText("已发货");
            }
        }
        express = TextUtils.isEmpty(model.express) ? "" : model.express;
        number = TextUtils.isEmpty(model.number) ? "" : model.number;
        // The courier section is hidden only when both the courier name and the number are empty;
        // if only one is present, the section shows with the other one blank.
        if (TextUtils.isEmpty(express) && TextUtils.isEmpty(number)) {
            llExpress.setVisibility(View.GONE);
        } else {
            llExpress.setVisibility(View.VISIBLE);
            tvExpressName.setText(express);
            tvExpressNum.setText(number);
        }
        name = TextUtils.isEmpty(model.nickname) ? "" : model.nickname;
        tvPatientName.setText(name);
        phone = TextUtils.isEmpty(model.mobile) ? "" : model.mobile;
        tvPhone.setText(phone);
        address = TextUtils.isEmpty(model.address) ? "" : model.address;
        // Adds the 地址： prefix unless the text already starts with 地址. For example, "No. 5 Road"
        // becomes "地址：No. 5 Road", and an empty address shows just "地址：".
        if (!address.startsWith("地址")) {
            address = "地址：" + address;
        }
        tvPatientAddress.setText(address);
        total = TextUtils.isEmpty(model.total) ? "" : model.total;
        tvTotal.setText(total);
        // 使用线性布局
        LinearLayoutManager gridLayoutManager3 = new LinearLayoutManager(getFragmentContext());
        rcyMedicine4.setLayoutManager(gridLayoutManager3);
        // The adapter gets model.lists as is, and the list is laid out top to bottom.
        DoctorMedicineStep4Adapter adapter = new DoctorMedicineStep4Adapter(getFragmentContext(), model.lists);
        rcyMedicine4.setAdapter(adapter);
    }

    @OnClick({R.id.tv_copy})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_copy:
                // Copies the text currently shown in the tracking-number view, so it is whatever
                // setData wrote there; when that is empty, nothing is copied and no toast appears.
                String express = tvExpressNum.getText().toString();
                if (!TextUtils.isEmpty(express)) {
                    ClipboardManager cmb = (ClipboardManager) getFragmentContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", express);
                    // The toast appears only when the clipboard service was found and the clip was
                    // set.
                    if (cmb != null) {
                        cmb.setPrimaryClip(mClipData);
                        showToast("复制成功");
                    }
                }
                break;
        }
    }
}
