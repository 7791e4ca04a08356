/*
 * Shows the doctor's reply for one revisit: the revisit id comes from the fragment arguments, a
 * fragment-scoped ViewModel fetches the data, and a LiveData observer fills the views. On SUCCESS
 * it loads the avatar, name, notice and reminder text and starts an endless rotation of a circle
 * image. On FAILED it shows the no-data view. initView must run before initHttpData or
 * FragmentRefreshView, because both use the viewModel that initView creates. The views are bound
 * in onCreateView and unbound in onDestroyView.
 */
package com.welmedex.HyperactivityPatient.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.model.MedicalStep2Model;
import com.welmedex.HyperactivityPatient.utils.UserSPUtil;
import com.welmedex.HyperactivityPatient.view.AlertMedicineDialog;
import com.welmedex.HyperactivityPatient.viewmodel.MedicalStep2ViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class MedicalRevisitStep2Fragment extends BaseFragment {

  private static final String TAG = "MedicalRevisitStep2Frag";

  @BindView(R.id.img_doc_pic)
  CircleImageView imgDocPic;
  @BindView(R.id.tv_doc_name)
  TextView tvDocName;
  @BindView(R.id.tv_online_customer)
  TextView tvOnlineCustomer;
  @BindView(R.id.tv_notice)
  TextView tvNotice;
  @BindView(R.id.tv_remind)
  TextView tvRemind;
  @BindView(R.id.image_circle)
  ImageView imageCircle;
  /**
   * Returned by ButterKnife.bind and needed in onDestroyView to release the bound views.
   */
  Unbinder unbinder;

  private String revisitid; // 复诊Id
  private MedicalStep2ViewModel viewModel;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    setUnifyHttpError(true);
  }

  @Override
  protected int getContentLayoutRes() {
    return R.layout.fragment_medical_revisit_step2;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = super.onCreateView(inflater, container, savedInstanceState);
    // Binds the @BindView fields against the root view built by the base class, so those fields
    // are null until this line runs.
    unbinder = ButterKnife.bind(this, rootView);
    return rootView;
  }

  @Override
  protected void initView(View rootView) {
    hideTitleBar();
    Bundle data = getArguments();
    // If there are no arguments, revisitid stays null and is passed to the fetch as it is.
    if (data != null) {
      revisitid = data.getString("revisitid");
    }
    Log.d(TAG, "initView: " + revisitid);

    // The ViewModel is scoped to this fragment, so it and its LiveData outlive configuration
    // changes and are shared across calls to initHttpData.
    viewModel = ViewModelProviders.of(this).get(MedicalStep2ViewModel.class);
    viewModel.getData().observe(this, new Observer<MedicalStep2Model>() {
      @Override
      public void onChanged(MedicalStep2Model medicalStep2Model) {
        // The branch follows the ViewModel's status rather than the emitted value. A SUCCESS with
        // a null model still shows the data view but leaves the widgets unchanged.
        switch (viewModel.getStatus()) {
          case SUCCESS:
            showHaveDateView();
            if (medicalStep2Model != null) {
              // A null or empty field becomes "", so the views never receive null; the same
              // pattern repeats for name, content and remind.
              String url = !TextUtils.isEmpty(medicalStep2Model.avatar) ? medicalStep2Model.avatar : "";
              Glide.with(getFragmentContext()).load(url).into(imgDocPic);

              String docName = !TextUtils.isEmpty(medicalStep2Model.name) ? medicalStep2Model.name : "";
              tvDocName.setText(docName);

              String content = !TextUtils.isEmpty(medicalStep2Model.content) ? medicalStep2Model.content : "";
              tvNotice.setText(content);

              String remind = !TextUtils.isEmpty(medicalStep2Model.remind) ? medicalStep2Model.remind : "";
              tvRemind.setText(remind);
            }

            // Starts a new rotation on every SUCCESS emission, even when the model is null.
            setRotateAnima();

            break;
          case FAILED:
            showNoDateView();
            break;
          // Any other status, such as loading, leaves the screen unchanged.
          default:
            break;
        }
      }
    });
  }

  /**
   * 设置图片旋转动画
   */
  private void setRotateAnima() {
    // Rotates from 0 to 360 degrees around the image's own center, which is 0.5 of its width and
    // 0.5 of its height.
    Animation anim = new RotateAnimation(
        0f, 360f, RotateAnimation.RELATIVE_TO_SELF,
        0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
    LinearInterpolator lin = new LinearInterpolator();
    anim.setInterpolator(lin);
    anim.setRepeatCount(Animation.INFINITE);// 无限循环
    anim.setFillAfter(true);
    // With the linear interpolator and infinite repeats, this gives a steady full turn every 5000
    // ms.
    anim.setDuration(5000);
    imageCircle.startAnimation(anim);
  }

  @Override
  protected void FragmentRefreshView() {
    super.FragmentRefreshView();
    Log.d(TAG, "FragmentRefreshView: " + revisitid);
    // A refresh just fetches again using the same revisitid that was read in initView.
    initHttpData();
  }

  @Override
  protected void initHttpData() {
    Log.d(TAG, "initHttpData: " + revisitid);
    viewModel.getHttpData(revisitid);
  }

  @OnClick(R.id.tv_online_customer)
  void onViewClick(View view) {
    if (view.getId() == R.id.tv_online_customer) {
      UserSPUtil.getString("kf_rongkey");
    }
  }

  private void showDialog() {
    // Cancelling by the back key or by touching outside is turned off, so the only way out is the
    // button, which finishes the host activity when the fragment is still attached.
    new AlertMedicineDialog(getFragmentContext()).builder()
        .setCancelable(false)
        .setMsg("医生已拒绝开具处方")
        .setCanceledOnTouchOutside(false)
        .setArrowVisible(View.GONE)
        .setOnClickListener("确定", new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (getActivity() != null) {
              getActivity().finish();
            }
          }
        }).show();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Releases the ButterKnife bindings; calling it twice would throw.
    unbinder.unbind();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }
}
