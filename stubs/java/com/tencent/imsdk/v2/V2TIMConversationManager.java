// Stands in for the Tencent IM SDK V2 conversation manager (com.tencent.imsdk.v2.V2TIMConversationManager): the one-to-one chats of this process, latest first.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class V2TIMConversationManager {

    private final Map<String, V2TIMConversation> conversations = new LinkedHashMap<>();

    V2TIMConversationManager() {
    }

    synchronized void update(String peer, V2TIMMessage message) {
        V2TIMConversation conversation = conversations.remove(peer);
        if (conversation == null) conversation = new V2TIMConversation(peer);
        conversations.put(peer, conversation);
    }

    /** Pages through the conversations, latest first; nextSeq is the index to start at. */
    public void getConversationList(long nextSeq, int count, final V2TIMValueCallback<V2TIMConversationResult> callback) {
        List<V2TIMConversation> all;
        synchronized (this) {
            all = new ArrayList<>(conversations.values());
        }
        List<V2TIMConversation> page = new ArrayList<>();
        for (int i = all.size() - 1 - (int) nextSeq; i >= 0 && page.size() < count; i--) {
            page.add(all.get(i));
        }
        final V2TIMConversationResult result = new V2TIMConversationResult(page);
        V2TIMManager.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }
}
