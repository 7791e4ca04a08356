// Stands in for the Tencent IM SDK V2 message (com.tencent.imsdk.v2.V2TIMMessage): one text, image or sound element with sender and time.
package com.tencent.imsdk.v2;

public class V2TIMMessage {

    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;

    private final int elemType;
    private V2TIMTextElem textElem;
    private V2TIMImageElem imageElem;
    private V2TIMSoundElem soundElem;
    String userID;
    String nickName;
    String faceUrl;
    long timestamp;

    V2TIMMessage(V2TIMTextElem elem) {
        elemType = V2TIM_ELEM_TYPE_TEXT;
        textElem = elem;
    }

    V2TIMMessage(V2TIMImageElem elem) {
        elemType = V2TIM_ELEM_TYPE_IMAGE;
        imageElem = elem;
    }

    V2TIMMessage(V2TIMSoundElem elem) {
        elemType = V2TIM_ELEM_TYPE_SOUND;
        soundElem = elem;
    }

    /** The sender's user id. */
    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMImageElem getImageElem() {
        return imageElem;
    }

    public V2TIMSoundElem getSoundElem() {
        return soundElem;
    }

    /** Server time of the message, in seconds. */
    public long getTimestamp() {
        return timestamp;
    }
}
