/*
 * Builds a message dialog in two phases: builder() inflates the layout, creates the Dialog and
 * keeps references to its views, then the setters fill in text and record in four flags which
 * parts were asked for. show() calls setLayout(), which turns those flags into visibility just
 * before the dialog appears. Every setter and show() use fields that only builder() fills, so
 * builder() must run first on each instance.
 */
package com.welmedex.HyperactivityPatient.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
 * Centred message dialog with an optional title and one or two buttons, built by chaining:
 * new AlertDialog(ctx, 0).builder().setTitle(..).setMsg(..).setPositiveButton(..).show().
 * A button click runs its listener (which may be null) and closes the dialog. With no button set,
 * show() adds a "确定" button that only closes it. The int picks a dialog theme; 0 is the default.
 */
public class AlertDialog {

    private final Context context;
    private final int themeResId;
    private Dialog dialog;
    private LinearLayout lLayoutBg;
    private TextView txtTitle;
    private TextView txtMsg;
    private TextView btnNeg;
    private TextView btnPos;
    private View imgLine;
    /**
     * The four flags are set only by the setters and read only in setLayout(); nothing sets them
     * back to false, so a part once requested stays shown on later show() calls.
     */
    private boolean showTitle;
    private boolean showMsg;
    private boolean showPosBtn;
    private boolean showNegBtn;

    public AlertDialog(Context context, int themeResId) {
        this.context = context;
        this.themeResId = themeResId;
    }

    public AlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_alert_dialog, null);
        lLayoutBg = (LinearLayout) view.findViewById(R.id.ll_alert_bg);
        txtTitle = (TextView) view.findViewById(R.id.txt_title);
        txtMsg = (TextView) view.findViewById(R.id.txt_msg);
        btnNeg = (TextView) view.findViewById(R.id.btn_neg);
        btnPos = (TextView) view.findViewById(R.id.btn_pos);
        imgLine = view.findViewById(R.id.img_line);

        // The theme id goes straight to Dialog; with 0 the Dialog falls back to the context's
        // default dialog theme.
        dialog = new Dialog(context, themeResId);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background means only the inflated layout's own background is
            // drawn, not the default window frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // 85% of the screen width.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
        // The cast truncates the width: on a 1080-pixel-wide screen the box is 918 pixels wide and
        // as tall as its content.
        lLayoutBg.setLayoutParams(new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public AlertDialog setTitle(String title) {
        showTitle = true;
        // An empty or null title falls back to "提示", so setTitle(null) still gives a heading.
        txtTitle.setText(TextUtils.isEmpty(title) ? "提示" : title);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        showMsg = true;
        // A null message becomes an empty string, so the message area is shown but blank.
        txtMsg.setText(msg == null ? "" : msg);
        return this;
    }

    public AlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * Unlike the other setters, this method and setOnkeyListener return nothing, so they end a
     * chain.
     */
    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    public void setOnkeyListener(DialogInterface.OnKeyListener onKeyListener) {
        dialog.setOnKeyListener(onKeyListener);
    }

    public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        showPosBtn = true;
        btnPos.setText(TextUtils.isEmpty(text) ? "确定" : text);
        btnPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs before dismiss(), while the dialog is still open; a
                // null listener makes this a plain close button.
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        showNegBtn = true;
        btnNeg.setText(TextUtils.isEmpty(text) ? "取消" : text);
        btnNeg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    private void setLayout() {
        // With neither title nor message set, the title is shown as "提示" so the dialog is not
        // empty; this does not set showTitle.
        if (!showTitle && !showMsg) {
            txtTitle.setText("提示");
            txtTitle.setVisibility(View.VISIBLE);
        }
        if (showTitle) {
            txtTitle.setVisibility(View.VISIBLE);
        }
        if (showMsg) {
            txtMsg.setVisibility(View.VISIBLE);
        }
        // Falls back to a single "确定" button; setPositiveButton sets showPosBtn, so the visibility
        // lines below then show it.
        if (!showPosBtn && !showNegBtn) {
            setPositiveButton("确定", null);
        }
        btnPos.setVisibility(showPosBtn ? View.VISIBLE : View.GONE);
        btnNeg.setVisibility(showNegBtn ? View.VISIBLE : View.GONE);
        // The divider between the buttons appears only when both buttons are shown.
        imgLine.setVisibility(showPosBtn && showNegBtn ? View.VISIBLE : View.GONE);
    }

    public void show() {
        // setLayout() runs on every show(), so setters called between two show() calls take effect
        // on the next one.
        setLayout();
        dialog.show();
    }
}
