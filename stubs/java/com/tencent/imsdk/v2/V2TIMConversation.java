// Stands in for the Tencent IM SDK V2 conversation (com.tencent.imsdk.v2.V2TIMConversation): a one-to-one chat.
package com.tencent.imsdk.v2;

public class V2TIMConversation {

    private final String userID;

    V2TIMConversation(String userID) {
        this.userID = userID;
    }

    public String getConversationID() {
        return "c2c_" + userID;
    }

    public String getUserID() {
        return userID;
    }

    public String getShowName() {
        return userID;
    }
}
