/*
 * Minimal presenter contract: set up the view, plus a deprecated data setup that takes an
 * activity.
 */
package com.welmedex.HyperactivityPatient.presenter;

import com.welmedex.HyperactivityPatient.BaseActivity;

public interface BasePresenter {
    void initView();
    /**
     * 数据层初始化
     * */
    @Deprecated
    void initHttpData(BaseActivity activity);
}
