/*
 * Builds its children in code: a text field that takes the free width and a send button beside it.
 * Tapping send reads the field, builds a text MessageInfo stamped with the current time in seconds
 * and holding a text message created through the IM SDK's message manager, clears the field, and
 * passes the message to the MessageHandler the screen has set.
 */
package com.welmedex.HyperactivityPatient.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * Chat input bar: a text field and a send button. Sending wraps the typed text in a text
 * MessageInfo for the MessageHandler and clears the field; empty text is not sent.
 */
public class InputLayout extends LinearLayout {

    private final EditText inputText;
    private final TextView sendButton;
    private String targetId;
    private MessageHandler messageHandler;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.parseColor("#F6F6F6"));
        // 8 dp converted to pixels and truncated; at density 3 this is 24 px, used for the bar and
        // field padding and the gap before the button, and doubled on the button's sides.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);

        inputText = new EditText(context);
        inputText.setHint("请输入内容");
        inputText.setBackgroundColor(Color.WHITE);
        inputText.setPadding(padding, padding, padding, padding);
        inputText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        inputText.setMaxLines(4);
        // Width 0 with weight 1 lets the field take whatever width the button leaves.
        addView(inputText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        sendButton = new TextView(context);
        sendButton.setText("发送");
        sendButton.setTextColor(Color.WHITE);
        sendButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        sendButton.setGravity(Gravity.CENTER);
        sendButton.setBackgroundColor(Color.parseColor("#6446FA"));
        sendButton.setPadding(padding * 2, padding, padding * 2, padding);
        LayoutParams sendParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        sendParams.leftMargin = padding;
        addView(sendButton, sendParams);
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
    }

    private void sendText() {
        String text = inputText.getText().toString();
        // Whitespace-only input is ignored, but the text sent keeps its spaces; with no handler
        // set nothing is sent and the typed text stays in the field.
        if (TextUtils.isEmpty(text.trim()) || messageHandler == null) {
            return;
        }
        MessageInfo info = new MessageInfo();
        info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
        // Milliseconds divided by 1000 with the remainder dropped, so the time is in whole
        // seconds.
        info.setMsgTime(System.currentTimeMillis() / 1000);
        info.setTimMessage(V2TIMManager.getMessageManager().createTextMessage(text));
        // Cleared before the handler runs, so a handler that reads the field sees it empty.
        inputText.setText("");
        messageHandler.sendMessage(info);
    }

    /**
     * The chat partner this bar writes to.
     */
    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setMessageHandler(MessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }
}
