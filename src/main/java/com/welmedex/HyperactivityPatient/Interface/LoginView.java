/*
 * Callbacks a login flow drives on its view: another login check, a jump to binding, shared
 * success handling, an SMS-code result, and a case that receives the full LoginDataModel.
 */
package com.welmedex.HyperactivityPatient.Interface;

import com.welmedex.HyperactivityPatient.model.LoginDataModel;
import com.welmedex.HyperactivityPatient.model.LoginModel;

public interface LoginView {
    /**
     * 其他登录判断
     */
    void otherLoginJudge();

    /**
     * 跳转绑定页面
     */
    void jumpBind();

    /**
     * 登录成功公共处理逻辑
     *
     * @param loginModel
     */
    void loginSuccessCommenHandling(LoginModel.DataBean loginModel);

    void onGetSmsCodeSuccess();

    void isDoctorAndNotEvaluate(LoginDataModel loginModel);
}
