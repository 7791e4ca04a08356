// Stands in for the Tencent IM SDK V2 connection listener (com.tencent.imsdk.v2.V2TIMSDKListener).
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {

    public void onConnecting() {
    }

    public void onConnectSuccess() {
    }

    public void onConnectFailed(int code, String error) {
    }
}
