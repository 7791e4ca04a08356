// Stands in for Tencent TUIKit's conversation screen (com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout): title bar over the list of this process's conversations.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;

public class ConversationLayout extends LinearLayout {

    private final TitleBarLayout titleBar;
    private final ConversationListLayout conversationList;

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        conversationList = new ConversationListLayout(context);
        addView(conversationList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public void initDefault() {
        titleBar.setTitle("会话");
        // This stub loads the first 100 conversations once and drops errors. TUIKit's conversation
        // list updates as new messages arrive.
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                conversationList.showConversations(result.getConversationList());
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public ConversationListLayout getConversationList() {
        return conversationList;
    }
}
