/*
 * builder() inflates the same layout that AlertDialog uses, sets visibility from the style
 * straight away, and gives both buttons a listener that only closes the dialog. setPositiveButton
 * later swaps the positive listener for one that runs the caller's code before closing; the
 * negative button has no setter, so it always only closes. All setters and show() need builder()
 * to have run first.
 */
package com.welmedex.HyperactivityPatient.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmedex.HyperactivityPatient.R;

/**
 * Message dialog in a named style, built by chaining. "dialog_one_button" shows the message and a
 * single button; any other style also shows a "取消" button that only closes the dialog. A button
 * click runs its listener (which may be null) and closes the dialog.
 */
public class AlertNewDialog {

    /**
     * The only style given special handling; it is compared with equals, so a null or any other
     * string produces the two-button form.
     */
    public static final String STYLE_ONE_BUTTON = "dialog_one_button";

    private final Context context;
    private final String style;
    private Dialog dialog;
    private TextView txtMsg;
    private TextView btnPos;
    private TextView btnNeg;
    private View imgLine;

    public AlertNewDialog(Context context, String style) {
        this.context = context;
        this.style = style;
    }

    public AlertNewDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_alert_dialog, null);
        LinearLayout lLayoutBg = (LinearLayout) view.findViewById(R.id.ll_alert_bg);
        txtMsg = (TextView) view.findViewById(R.id.txt_msg);
        btnPos = (TextView) view.findViewById(R.id.btn_pos);
        btnNeg = (TextView) view.findViewById(R.id.btn_neg);
        imgLine = view.findViewById(R.id.img_line);
        txtMsg.setVisibility(View.VISIBLE);
        btnPos.setVisibility(View.VISIBLE);
        btnPos.setText("确定");
        // In the one-button style the negative button and divider are left as the layout declares
        // them; only the other styles make them visible here.
        if (!STYLE_ONE_BUTTON.equals(style)) {
            btnNeg.setVisibility(View.VISIBLE);
            btnNeg.setText("取消");
            imgLine.setVisibility(View.VISIBLE);
        }

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
        lLayoutBg.setLayoutParams(new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT));
        // Both buttons close the dialog even if no setter is called later, because a null listener
        // is wrapped into a close-only action.
        btnPos.setOnClickListener(dismissListener(null));
        btnNeg.setOnClickListener(dismissListener(null));
        return this;
    }

    /**
     * Shared by builder() and setPositiveButton: the wrapper runs the given listener first and
     * then dismisses the dialog, and a null listener yields a plain close action.
     */
    private View.OnClickListener dismissListener(final View.OnClickListener listener) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        };
    }

    public AlertNewDialog setMsg(String msg) {
        txtMsg.setText(msg == null ? "" : msg);
        return this;
    }

    public AlertNewDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public AlertNewDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public AlertNewDialog setPositiveButton(String text, View.OnClickListener listener) {
        // Empty or null text falls back to "确定", and the new listener replaces the close-only one
        // installed by builder().
        btnPos.setText(TextUtils.isEmpty(text) ? "确定" : text);
        btnPos.setOnClickListener(dismissListener(listener));
        return this;
    }

    public void show() {
        dialog.show();
    }
}
