/*
 * Adds keyword search to the base presenter contract for doctor search.
 */
package com.welmedex.HyperactivityPatient.presenter;

public interface DoctorSearchPresenter extends BasePresenter{
    /**
     * 搜索框输入内容
     */
    void getSearchData(String keyword);
}
