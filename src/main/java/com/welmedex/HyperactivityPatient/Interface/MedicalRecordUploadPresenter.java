/*
 * Presenter contract for uploading medical records: it sets up the view and network data, uploads
 * and deletes images, exposes three separate image lists, tracks a selected image type, and saves
 * medicine entries together with other patient info.
 */
package com.welmedex.HyperactivityPatient.Interface;

import android.content.Context;

import com.lzy.imagepicker.bean.ImageItem;
import com.welmedex.HyperactivityPatient.bean.RecordMedicineInfo;
import com.welmedex.HyperactivityPatient.model.RevisitPatientInfo;

import java.util.ArrayList;
import java.util.List;

public interface MedicalRecordUploadPresenter {
  void initView();

  void initHttpData();

  void uploadImgFile(ArrayList<ImageItem> list, Context context);

  void deleteImgFile(int id);

  void clickYB();

  ArrayList<ImageItem> getJcbgImgList();

  ArrayList<ImageItem> getZyxjImgList();

  ArrayList<ImageItem> getMzblImgList();

  void setImgType(String type);

  String getImgSelectType();

  void savePatientRecord(List<RecordMedicineInfo> list, RevisitPatientInfo.sendInfo otherInfo);
}
