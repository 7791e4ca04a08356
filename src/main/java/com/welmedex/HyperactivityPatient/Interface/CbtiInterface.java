/*
 * Callbacks a view implements so a caller can hand it home-screen data, a doctor list and load
 * outcomes; extending LifecycleOwner lets that caller bind observers to the view's lifecycle.
 */
package com.welmedex.HyperactivityPatient.Interface;

import androidx.lifecycle.LifecycleOwner;

import com.welmedex.HyperactivityPatient.model.CbtiHomeModel;
import com.welmedex.HyperactivityPatient.model.DoctorInfoModel;

import java.util.List;

public interface CbtiInterface extends LifecycleOwner {
  /**
   * 关闭刷新
   */
  void stopRefresh();
  /**
   * 成功获取数据
   */
  void success(CbtiHomeModel response);

  void fail();

  void getDataFinish();

  boolean isShowingVersion();
  /**
   * 设置跟诊列表
   * @param list
   */
  void setDoctors(List<DoctorInfoModel> list);

  /**
   * 保存轮播图和主页的医生
   * @param doctorId
   */
  void saveDoctor(String doctorId);
}
