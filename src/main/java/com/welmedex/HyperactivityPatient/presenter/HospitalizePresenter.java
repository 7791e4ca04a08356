/*
 * Extends the base contract with page loading, paging, immediate and ward-round call requests, and
 * sending a scan result to the server.
 */
package com.welmedex.HyperactivityPatient.presenter;

public interface HospitalizePresenter extends BasePresenter {
    /**
     * 获取页面数据
     */
    void initHttpData();

    void nextPager();

    /**
     * 立即呼叫请求
     */
    void initNowCallAsk(String time, String week);

    /**
     * 查房呼叫请求
     */
    void userAgain();

    void sendScanResultToServer(String result);
}
