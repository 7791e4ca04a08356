/*
 * Login actions: request an SMS code, bind, and log in with a code and a login-source value.
 */
package com.welmedex.HyperactivityPatient.presenter;

import android.content.Context;

public interface LoginPresenter {
    void getSmsCode(Context context, String userName);
    void bind(Context context, String userName, String smsCode);
    void login(Context context, String userName, String smsCode, String loginFrom);
}
