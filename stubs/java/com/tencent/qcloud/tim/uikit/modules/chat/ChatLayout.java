// Stands in for Tencent TUIKit's chat screen (com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout): title bar, the text messages with the peer, and a send box.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

public class ChatLayout extends LinearLayout {

    private TitleBarLayout titleBar;
    private LinearLayout messageList;
    private ChatInfo chatInfo;

    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (chatInfo != null && TextUtils.equals(chatInfo.getId(), msg.getUserID())) addMessage(msg, false);
        }
    };

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * No earlier history is loaded here: the list starts empty and holds only messages sent or
     * received while this view is attached. TUIKit's ChatLayout loads the chat's past messages.
     */
    public void initDefault() {
        if (messageList != null) return;
        Context context = getContext();
        ScrollView scrollView = new ScrollView(context);
        messageList = new LinearLayout(context);
        messageList.setOrientation(VERTICAL);
        scrollView.addView(messageList);
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout inputBar = new LinearLayout(context);
        final EditText input = new EditText(context);
        inputBar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                if (chatInfo == null || TextUtils.isEmpty(text)) return;
                input.setText("");
                V2TIMManager.getInstance().sendC2CTextMessage(text, chatInfo.getId(), new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage message) {
                        addMessage(message, true);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        ToastUtil.toastShortMessage(desc);
                    }
                });
            }
        });
        inputBar.addView(send);
        addView(inputBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (isAttachedToWindow()) V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        titleBar.setTitle(chatInfo.getChatName());
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (messageList != null) V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
    }

    private void addMessage(V2TIMMessage message, boolean self) {
        // Messages without a text element are dropped in this stub. TUIKit's chat shows images,
        // voice and other kinds.
        if (messageList == null || message.getTextElem() == null) return;
        TextView row = new TextView(getContext());
        row.setText(message.getTextElem().getText());
        row.setGravity(self ? android.view.Gravity.END : android.view.Gravity.START);
        messageList.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
