// Stands in for the Tencent IM SDK V2 message manager (com.tencent.imsdk.v2.V2TIMMessageManager): a send succeeds and reaches this process's listeners when it is addressed to the logged-in user.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class V2TIMMessageManager {

    private static final int ERR_NOT_LOGGED_IN = 6014;
    private static final int ERR_INVALID_PARAMETERS = 6017;

    private final List<V2TIMAdvancedMsgListener> listeners = new ArrayList<>();

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(new V2TIMTextElem(text));
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        return new V2TIMMessage(new V2TIMImageElem(imagePath));
    }

    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        return new V2TIMMessage(new V2TIMSoundElem(soundPath, duration));
    }

    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        return send(message, receiver, callback);
    }

    String send(final V2TIMMessage message, final String receiver, final V2TIMValueCallback<V2TIMMessage> callback) {
        final String sender = V2TIMManager.getInstance().getLoginUser();
        final int error = sender == null ? ERR_NOT_LOGGED_IN : TextUtils.isEmpty(receiver) ? ERR_INVALID_PARAMETERS : 0;
        if (error == 0) {
            message.userID = sender;
            message.nickName = sender;
            message.timestamp = System.currentTimeMillis() / 1000;
            V2TIMManager.getConversationManager().update(receiver, message);
        }
        V2TIMManager.post(new Runnable() {
            @Override
            public void run() {
                if (error != 0) {
                    if (callback != null) callback.onError(error, error == ERR_NOT_LOGGED_IN ? "not logged in" : "invalid receiver");
                    return;
                }
                if (callback != null) callback.onSuccess(message);
                // The only user this process can deliver to is the one logged in here.
                if (receiver.equals(V2TIMManager.getInstance().getLoginUser())) {
                    for (V2TIMAdvancedMsgListener listener : new ArrayList<>(listeners)) {
                        listener.onRecvNewMessage(message);
                    }
                }
            }
        });
        return UUID.randomUUID().toString();
    }
}
