/*
 * Builds a one-button notice dialog: builder() inflates the layout, creates an untitled Dialog
 * sized to 85% of the screen width and installs a default "确定" button, and the setters then change
 * the message, arrow visibility, button and cancel behaviour. All setters use fields that
 * builder() fills, so builder() must be called first on each instance.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmedex.HyperactivityPatient.R;

/**
 * Medicine notice dialog: an arrow mark that can be hidden, a message and one button, built by
 * chaining. The button runs its listener (which may be null) and closes the dialog.
 */
public class AlertMedicineDialog {

    private final Context context;
    private Dialog dialog;
    private ImageView imgArrow;
    private TextView txtMsg;
    private TextView btnPos;

    public AlertMedicineDialog(Context context) {
        this.context = context;
    }

    public AlertMedicineDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_alert_medicine_dialog, null);
        LinearLayout lLayoutBg = (LinearLayout) view.findViewById(R.id.ll_alert_bg);
        imgArrow = (ImageView) view.findViewById(R.id.img_arrow);
        txtMsg = (TextView) view.findViewById(R.id.txt_msg);
        btnPos = (TextView) view.findViewById(R.id.btn_pos);

        // No theme is passed, so the context's default dialog theme applies.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
        lLayoutBg.setLayoutParams(new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT));
        // Installing the default here means a dialog shown without setOnClickListener still has a
        // working button that closes it.
        setOnClickListener("确定", null);
        return this;
    }

    public AlertMedicineDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public AlertMedicineDialog setMsg(String msg) {
        txtMsg.setText(msg == null ? "" : msg);
        return this;
    }

    public AlertMedicineDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE and passes it through
     * unchanged.
     */
    public AlertMedicineDialog setArrowVisible(int visibility) {
        imgArrow.setVisibility(visibility);
        return this;
    }

    public AlertMedicineDialog setOnClickListener(String text, final View.OnClickListener listener) {
        // Empty or null text falls back to "确定"; calling this again replaces the earlier listener,
        // since a view keeps only one click listener.
        btnPos.setText(TextUtils.isEmpty(text) ? "确定" : text);
        btnPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs first and the dialog is dismissed after it; with a null
                // listener the button only closes the dialog.
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }
}
