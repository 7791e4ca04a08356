// Stands in for the Tencent IM SDK V2 message manager (com.tencent.imsdk.v2.V2TIMMessageManager): a send succeeds and reaches this process's listeners when it is addressed to the logged-in user;
// with the system property "server" set, each message is first handed to that server (POST /im/deliver), as the IM service hands the backend what it delivers.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class V2TIMMessageManager {

    private static final int ERR_NOT_LOGGED_IN = 6014;
    private static final int ERR_INVALID_PARAMETERS = 6017;

    private static final OkHttpClient SERVER_CLIENT = new OkHttpClient();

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
        final Runnable reply = new Runnable() {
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
        };
        final String server = System.getProperty("server", "");
        if (error != 0 || server.isEmpty()) {
            V2TIMManager.post(reply);
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    deliver(server, message, receiver);
                    V2TIMManager.post(reply);
                }
            }).start();
        }
        return UUID.randomUUID().toString();
    }

    /** Hands the message (sender, receiver, text or picture, time in seconds) to the server; what it answers is its own business. */
    private static void deliver(String server, V2TIMMessage message, String receiver) {
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("sender", message.userID)
                .addFormDataPart("receiver", receiver)
                .addFormDataPart("time", String.valueOf(message.timestamp));
        if (message.getTextElem() != null) form.addFormDataPart("text", message.getTextElem().getText());
        if (message.getImageElem() != null) {
            File picture = new File(message.getImageElem().getPath());
            form.addFormDataPart("image", picture.getName(), RequestBody.create(MediaType.parse("image/jpeg"), picture));
        }
        Request request = new Request.Builder().url(server + "/im/deliver").post(form.build()).build();
        try {
            SERVER_CLIENT.newCall(request).execute().close();
        } catch (IOException e) {
            // the message still reaches the receiver; the server just doesn't learn of it
        }
    }
}
