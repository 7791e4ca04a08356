// Stands in for the Tencent IM SDK V2 entry point (com.tencent.imsdk.v2.V2TIMManager): no IM server; init, login and logout succeed, and messages stay in this process.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class V2TIMManager {

    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final int ERR_INVALID_PARAMETERS = 6017;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();

    private String loginUser;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * In this stub, nothing connects: the listener always gets onConnecting then onConnectSuccess,
     * and true is returned, whereas the real SDK reports the actual connection outcome.
     */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, final V2TIMSDKListener listener) {
        if (listener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onConnecting();
                    listener.onConnectSuccess();
                }
            });
        }
        return true;
    }

    /**
     * The userSig is ignored here, so any non-empty userID logs in. The real SDK has the IM server
     * verify the signature.
     */
    public void login(final String userID, String userSig, final V2TIMCallback callback) {
        final boolean valid = !TextUtils.isEmpty(userID);
        if (valid) loginUser = userID;
        if (callback == null) return;
        post(new Runnable() {
            @Override
            public void run() {
                if (valid) callback.onSuccess();
                else callback.onError(ERR_INVALID_PARAMETERS, "invalid userID");
            }
        });
    }

    public void logout(final V2TIMCallback callback) {
        loginUser = null;
        if (callback == null) return;
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    /**
     * This stub never reports V2TIM_STATUS_LOGINING, because login takes effect at once.
     */
    public int getLoginStatus() {
        return loginUser == null ? V2TIM_STATUS_LOGOUT : V2TIM_STATUS_LOGINED;
    }

    public String getLoginUser() {
        return loginUser;
    }

    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage message = MESSAGE_MANAGER.createTextMessage(text);
        return MESSAGE_MANAGER.send(message, userID, callback);
    }
}
