// Stands in for Tencent TUIKit's outgoing message (com.tencent.qcloud.tim.uikit.modules.message.MessageInfo): type, image URI, time and the IM message.
package com.tencent.qcloud.tim.uikit.modules.message;

import android.net.Uri;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * TUIKit's class also keeps the sender, send status and read state; this stub keeps none of these.
 */
public class MessageInfo {

    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_IMAGE = 32;
    public static final int MSG_TYPE_AUDIO = 48;

    private int msgType;
    private Uri dataUri;
    private long msgTime;
    private V2TIMMessage timMessage;

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public Uri getDataUri() {
        return dataUri;
    }

    public void setDataUri(Uri dataUri) {
        this.dataUri = dataUri;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public void setTimMessage(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
    }
}
