/*
 * Handles Tencent XG push callbacks for the app. When a notification is displayed, its
 * custom-content string is saved as a NoticeEntity through the greenDAO session held by App, so
 * shown notices can later be read from the local database. When a notification is tapped, the same
 * content is parsed as JSON into a MessageBean and its pushtype is compared against fixed type
 * codes. The register, tag, account, attribute and text-message callbacks only log or ignore their
 * results.
 */
package com.welmedex.HyperactivityPatient.receiver;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;
import com.welmedex.HyperactivityPatient.bean.MessageBean;
import com.welmedex.HyperactivityPatient.entitiy.NoticeEntity;
import com.welmedex.HyperactivityPatient.greendao.NoticeEntityDao;
import com.welmedex.HyperactivityPatient.http.App;

public class MessageReceiver extends XGPushBaseReceiver {
    @Override
    public void onUnregisterResult(Context context, int errorCode) {
    }
    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {

    }
    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result) {

    }
    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        Log.i("MessageReceiver", "onTextMessage: " + message.toString());
    }

    @Override
    public void onSetAttributeResult(Context context, int i, String s) {

    }
    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {

    }


    /**
     * 点击广播（通知栏点击后触发）
     */
    @Override
    public void onNotificationClickedResult(Context context, XGPushClickedResult message) {
        Log.i("MessageReceiver", "onNotificationClickedResult: " + message.getCustomContent());

        // fastjson maps the JSON keys of the custom content onto MessageBean; pushtype is the only
        // field read here.
        MessageBean pushBean = JSON.parseObject(message.getCustomContent(), MessageBean.class);
        // Returns early when parsing yields no bean or the payload has no pushtype, so the equals
        // calls below never run on null.
        if (pushBean == null || pushBean.getPushtype() == null) {
            return;
        }
        String pushtype = pushBean.getPushtype();
        if (pushtype.equals("push100") || pushtype.equals("push101")) {
        }else if (pushtype.equals("push200") || pushtype.equals("push201")
                || pushtype.equals("push202")|| pushtype.equals("push203") || pushtype.equals("push204")){
        }

    }

    @Override
    public void onNotificationShowedResult(Context context, XGPushShowedResult message) {
        Log.i("MessageReceiver", "onNotificationShowedResult: " + message.toString());
        // Relies on the App singleton having built its DAO session before any notification is
        // shown.
        NoticeEntityDao noticeDao = App.getInstance().getDaoSession().getNoticeEntityDao();
        String customContent = message.getCustomContent();
        Log.i("xbc", "onNotificationShowedResult: "+customContent);
        // Stores the raw string rather than a parsed bean, so a saved notice keeps exactly the
        // JSON the push carried.
        noticeDao.insert(new NoticeEntity(customContent));
    }

    @Override
    public void onSetAccountResult(Context context, int i, String s) {

    }
    @Override
    public void onDeleteAccountResult(Context context, int i, String s) {

    }
    @Override
    public void onDeleteAttributeResult(Context context, int i, String s) {

    }
}
