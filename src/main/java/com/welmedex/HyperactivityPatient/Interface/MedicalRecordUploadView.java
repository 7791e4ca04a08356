/*
 * View contract for the record-upload screen, through which each outcome reaches the UI: image
 * upload and delete results, record save success or failure, patient info with a doctor name, a
 * dialog keyed by page type and error messages. The two doctor-info callbacks are deprecated but
 * still abstract, so every implementer must still provide them; it is also a LifecycleOwner.
 */
package com.welmedex.HyperactivityPatient.Interface;

import androidx.lifecycle.LifecycleOwner;

import com.welmedex.HyperactivityPatient.model.DoctorInfoModel;
import com.welmedex.HyperactivityPatient.model.RevisitPatientInfo;
import com.welmedex.HyperactivityPatient.model.SaveInfoResponseModel;

import java.util.List;

public interface MedicalRecordUploadView extends LifecycleOwner {
  /**
   * 初始化列表
   */
  public void initRecyclerView();

  void showItemRightText(int position, int icount, int allnum);

  void showErrorMsg(String errmsg);

  void onUploadImgSuccess();

  void onUploadImgFailed();

  void onDeleteImgSuccess();

  void onDeleteImgFailed(boolean needRefresh);

  void onSaceRecordFailed();

  void onSaveRecordSuccess(SaveInfoResponseModel model);

  /**
   * 获取医生信息成功
   */
  @Deprecated
  void onGetDoctorInfoSuccess(List<DoctorInfoModel> list);

  /**
   * 获取医生信息失败
   */
  @Deprecated
  void onGetDoctorInfoFailed();

  /**
   * 弹窗底部固定按钮的文字
   * @param pageType
   */
  void showDialog(String pageType);

  /**
   * 获取患者信息成功
   */
  void onGetPatientInfoSuccess(RevisitPatientInfo patientInfo, String doctorName);
}
