// Stands in for the Tencent IM SDK V2 message listener (com.tencent.imsdk.v2.V2TIMAdvancedMsgListener).
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {

    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
