/*
 * Declares what the add or edit medication screen asks of its presenter: load a saved record, pick
 * a drug and a dose for each slot, stop or save the record, and edit reminder times.
 */
package com.welmedex.HyperactivityPatient.presenter;

public interface AddMedicinePresenter {
    /**
     * 页面生命周期方法
     */
    void initView();
    /**
     * 拉取编辑用药数据
     */
    void getEditMedicineDate();
    /**
     * 去用药
     */
    void stopMedicine();
    /*
        保存用药
     */
    void saveMedicineDiary(String diaryId, String diaryDate, String brandId, String picId, String takeOne, String takeTwo, String takeThree, String takeFour);

    /**
     * 用药时间
     */
    void onMedicineTimeClick(int position);
    /**
     * 确定添加
     */
    void onConfirmClick();

    void onSelectMedicine(String picId,String brandId);

    void selectOptionValue(int position, int default0, int default1);

    void resetMedicineTimeUi(int position);

    String getDiaryId();

    void editRemindTime();
}
