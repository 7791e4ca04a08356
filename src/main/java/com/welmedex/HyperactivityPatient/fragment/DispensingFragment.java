/*
 * Drives a revisit-and-dispensing screen. On each resume or refresh it asks a fragment-scoped view
 * model for the revisit record; on success it stores the record and fills the doctor card, the
 * notice and a numbered reminder list. Clicks on the doctor card or the main button branch on that
 * stored record. When hasdoctor is "Y" they show the record's tips in a dialog or open
 * MedicalRevisitStepActivity; otherwise they ask an activity-scoped view model for the doctor
 * list. A non-empty list puts MedicalSelectDoctorFragment into the container, and that fragment
 * reports back through onClose, which removes it and can reload the record.
 */
package com.welmedex.HyperactivityPatient.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.activity.MedicalRevisitStepActivity;
import com.welmedex.HyperactivityPatient.activity.OneWebViewActivity;
import com.welmedex.HyperactivityPatient.model.DoctorInfoModel;
import com.welmedex.HyperactivityPatient.model.EventBusModel;
import com.welmedex.HyperactivityPatient.model.MedicalRevisitDoctocInfo;
import com.welmedex.HyperactivityPatient.model.MedicalRevisitDoctorModel;
import com.welmedex.HyperactivityPatient.utils.CommentUtil;
import com.welmedex.HyperactivityPatient.view.AlertDialog;
import com.welmedex.HyperactivityPatient.viewmodel.GetAllDoctorViewModel;
import com.welmedex.HyperactivityPatient.viewmodel.MedicalRevisitDocViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DispensingFragment extends BaseFragment implements MedicalSelectDoctorFragment.CallBack {
    private static final String TAG = "MedicalRevisitDoctorAct";
    @BindView(R.id.img_doctor_icon)
    CircleImageView imgDoctorIcon;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_doctor_title)
    TextView tvDoctorTitle;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.layout_doctorinfo)
    RelativeLayout layoutDoctorinfo;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_go_now)
    TextView tvGoNow;
    @BindView(R.id.bottom_notice)
    LinearLayout bottomNotice;
    @BindView(R.id.framelayout_doctor_container)
    FrameLayout framelayoutDoctorContainer;
    @BindView(R.id.tv_bottom_notice)
    TextView tvBottomNotice;
    /**
     * Fragment-scoped; loads the revisit record shown on this screen.
     */
    private MedicalRevisitDocViewModel viewModel;
    /**
     * Activity-scoped, so other fragments of the same activity that ask for this class share its
     * instance and data.
     */
    private GetAllDoctorViewModel doctorViewModel;
    /**
     * Last successfully loaded record. It is null before the first load and after a failed one,
     * and every click branch checks it before use.
     */
    private MedicalRevisitDoctorModel medicalRevisitDoctorModel;

    @Override
    protected void initView(View rootView) {
        setMyTitle("复诊配药");
        my_titlebar.getBottomLine().setVisibility(View.GONE);
        my_titlebar.setBackgroundColor(Color.WHITE);
        my_titlebar.setRightImg(R.drawable.sleep_coin_about, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mainintent = new Intent(getActivity(), OneWebViewActivity.class);
                mainintent.putExtra("url", "https://clinic.example/patient/Login/revisitXieyi");
                mainintent.putExtra("title", "委托代购药品协议");
                startActivity(mainintent);
            }
        });
        // Hides the title bar's left view, so this screen has no back action in its title bar.
        getMyTitleBarView().getLeftView().setVisibility(View.GONE);
        // initData assigns viewModel, which getHttpData uses, so it has to run before the first
        // getHttpData call.
        initData();
    }

    private void initData() {
        // The doctor list is scoped to the activity, where the picker reads it; the observers stop
        // when this fragment is destroyed.
        viewModel = ViewModelProviders.of(this).get(MedicalRevisitDocViewModel.class);
        viewModel.getData().observe(this, new Observer<MedicalRevisitDoctorModel>() {
            @Override
            public void onChanged(@Nullable MedicalRevisitDoctorModel medicalRevisitDoctorModel) {
                // The status comes from the view model, not from the emitted value. A SUCCESS
                // carrying a null model leaves the previous record and views untouched.
                switch (viewModel.getStatus()) {
                    case SUCCESS:
                        if (medicalRevisitDoctorModel != null) {
                            DispensingFragment.this.medicalRevisitDoctorModel = medicalRevisitDoctorModel;
                            setAllData();
                        }

                        break;
                    case FAILED:
                        // Clearing the record turns the click handlers into no-ops until a load
                        // succeeds. The views keep their last content.
                        DispensingFragment.this.medicalRevisitDoctorModel = null;
                        break;
                    default:
                        break;
                }
            }
        });
        doctorViewModel = ViewModelProviders.of(getActivity()).get(GetAllDoctorViewModel.class);
        doctorViewModel.getData().observe(this, new Observer<List<DoctorInfoModel>>() {
            @Override
            public void onChanged(@Nullable List<DoctorInfoModel> eventBus) {
                switch (doctorViewModel.getStatus()) {
                    case SUCCESS:
                        // A null or empty list only shows a toast. The picker opens only when at
                        // least one doctor came back, although the list itself is not passed to
                        // it.
                        if (CommentUtil.isEmpty(eventBus)) {
                            showToast("您没有可选择的医生");
                        } else {
                            showSelectDoctor();
                        }
                        break;
                    case FAILED:
                        showToast("获取医生信息失败");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_medical_revisit_doctor;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from the revisit steps screen shows current
        // data.
        getHttpData();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    private void getHttpData() {
        viewModel.getBaseHttpData();
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void FragmentRefreshView() {
        // Base-class refresh hook; it reuses the same request that onResume makes.
        super.FragmentRefreshView();
        getHttpData();
    }

    private void setAllData() {
        // Only the exact string "Y" counts as having a doctor; any other value, including null,
        // gets the bind label. Both branches read doctorinfo, so a successful record must carry
        // one.
        if (TextUtils.equals(medicalRevisitDoctorModel.hasdoctor, "Y")) {
            setDoctorData(true, medicalRevisitDoctorModel.doctorinfo);
        } else {
            setDoctorData(false, medicalRevisitDoctorModel.doctorinfo);
        }

        String remark = medicalRevisitDoctorModel.remark;
        if (TextUtils.isEmpty(remark)) {
            llNotice.setVisibility(View.GONE);
        } else {
            llNotice.setVisibility(View.VISIBLE);
            tvNotice.setText(remark);
        }

        if (CommentUtil.isEmpty(medicalRevisitDoctorModel.reminder)) {
            bottomNotice.setVisibility(View.GONE);
        } else {
            bottomNotice.setVisibility(View.VISIBLE);
            String message = "";
            // Numbers the items from 1 with a separator and puts every item after the first on a
            // new line; reminders [a, b] give "1、a\n2、b".
            for (int i = 0; i < medicalRevisitDoctorModel.reminder.size(); i++) {
                if (i == 0) {
                    message += (i + 1) + "、" + medicalRevisitDoctorModel.reminder.get(i);
                } else {
                    message += "\n" + (i + 1) + "、" + medicalRevisitDoctorModel.reminder.get(i);
                }
            }
            tvBottomNotice.setText(message);
        }
    }

    private void setDoctorData(boolean hasDoctor, MedicalRevisitDoctocInfo doctorinfo) {
        // Null or empty fields become empty strings, so text left over from an earlier record is
        // overwritten rather than kept.
        String name = TextUtils.isEmpty(doctorinfo.name) ? "" : doctorinfo.name;
        tvDoctorName.setText(name);
        String post = TextUtils.isEmpty(doctorinfo.postitle) ? "" : doctorinfo.postitle;
        tvDoctorTitle.setText(post);
        String subtitle = TextUtils.isEmpty(doctorinfo.content) ? "" : doctorinfo.content;
        tvSubtitle.setText(subtitle);
        String icon = TextUtils.isEmpty(doctorinfo.avatar) ? "" : doctorinfo.avatar;
        // Glide ties this image load to the fragment's lifecycle.
        Glide.with(this).load(icon).into(imgDoctorIcon);
        if (hasDoctor) {
            tvGoNow.setText("去配药");
        } else {
            tvGoNow.setText("去绑定");
        }
    }

    @OnClick({R.id.layout_doctorinfo, R.id.ll_notice, R.id.tv_go_now})
    public void onViewClicked(View view) {
        // The doctor card and the main button run the same branch. The notice row skips the tips
        // check and opens the steps screen whenever a record exists.
        switch (view.getId()) {
            case R.id.layout_doctorinfo:
                //点击医生信息
                if (medicalRevisitDoctorModel != null) {
                    if (TextUtils.equals(medicalRevisitDoctorModel.hasdoctor, "Y")) {
                        //如果有医生就跳到配药界面
                        if (!TextUtils.isEmpty(medicalRevisitDoctorModel.tips)) {
                            // A non-empty tips string blocks navigation; the dialog only shows the
                            // text, and its button adds no action.
                            showDialog(medicalRevisitDoctorModel.tips);
                        } else {
                            MedicalRevisitStepActivity.start(getFragmentContext(), false, medicalRevisitDoctorModel.stage, medicalRevisitDoctorModel.revisitid);
                        }
                    } else {//如果没有医生就先获取医生
                        // The reply arrives through the doctorViewModel observer in initData,
                        // which opens the picker when the list is non-empty.
                        doctorViewModel.getDoctorInfo();
                    }
                }
                break;
            case R.id.ll_notice:
                if (medicalRevisitDoctorModel != null) {
                    MedicalRevisitStepActivity.start(getFragmentContext(), false, medicalRevisitDoctorModel.stage, medicalRevisitDoctorModel.revisitid);
                }
                break;
            case R.id.tv_go_now:
                //跟上面一样
                if (medicalRevisitDoctorModel != null) {
                    if (TextUtils.equals(medicalRevisitDoctorModel.hasdoctor, "Y")) {
                        //如果有医生
                        if (!TextUtils.isEmpty(medicalRevisitDoctorModel.tips)) {
                            showDialog(medicalRevisitDoctorModel.tips);
                        } else {
                            MedicalRevisitStepActivity.start(getFragmentContext(), false, medicalRevisitDoctorModel.stage, medicalRevisitDoctorModel.revisitid);
                        }
                    } else {//如果没有医生
                        doctorViewModel.getDoctorInfo();
                    }
                }
                break;
        }
    }


    private void showSelectDoctor() {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace keeps at most one picker in the container. It reads revisitid from
        // medicalRevisitDoctorModel, which was non-null when the click requested the doctor list.
        fragmentTransaction.replace(R.id.framelayout_doctor_container, MedicalSelectDoctorFragment.start(this, medicalRevisitDoctorModel.revisitid));
        // commitAllowingStateLoss lets the commit go through even after state is saved; the change
        // can be lost if the activity is later restored from that state.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void showDialog(String msg) {
        new AlertDialog(getFragmentContext(), 0)
                .builder()
                .setCancelable(false)
                .setMsg(msg)
                .setTitle("提示")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .show();
    }

    @Override
    public void onClose(boolean needRefresh) {
        Log.d(TAG, "onClose: ");
        removeSelectDoctor();
        if (needRefresh) {
            getHttpData();
        }
    }

    private void removeSelectDoctor() {
        // Looks up whatever fragment currently sits in the container; the null check makes a close
        // with nothing shown harmless.
        Fragment fragment = getFragmentManager().findFragmentById(R.id.framelayout_doctor_container);
        if (fragment != null) {
            getFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Receives EventBus posts on the main thread. Only the payment-success code reacts, and every
     * other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventData(EventBusModel eventBusModel) {
        if ("patient_medicine_pay_success".equals(eventBusModel.getCode())) {
            removeFragment();
        }
    }


}
