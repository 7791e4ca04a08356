// Stand-in for PickerView's common picker base (the library is not served): a dialog at the bottom of
// the screen with a title, cancel and confirm buttons and the wheels a subclass builds. Confirm hands
// the picked values to the subclass, then closes the dialog.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

abstract class BasePickerView {

    protected final Context context;
    private Dialog dialog;
    private String title;
    private boolean cancelable = true;

    BasePickerView(Context context) {
        this.context = context;
    }

    /** The row of wheels; called each time the dialog is built. */
    abstract View createWheels();

    /** The confirm button was pressed: report the wheels' values. */
    abstract void onConfirm();

    public void setTitle(String title) {
        this.title = title;
    }

    /** Whether a touch outside the picker or the back key closes it. */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.parseColor("#F5F5F5"));
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.BLACK);
        titleView.setText(title == null ? "" : title);
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirm();
                dismiss();
            }
        });
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);
        root.addView(createWheels());

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /** A wheel showing the labels, at the given index (kept in range). */
    static NumberPicker wheel(Context context, String[] labels, int index, boolean cyclic) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        showLabels(picker, labels, index);
        picker.setWrapSelectorWheel(cyclic);
        return picker;
    }

    static void showLabels(NumberPicker picker, String[] labels, int index) {
        String[] shown = labels.length == 0 ? new String[]{""} : labels;
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(shown.length - 1);
        picker.setDisplayedValues(shown);
        picker.setValue(Math.max(0, Math.min(index, shown.length - 1)));
    }

    /** Adds the wheel to the row with equal width, followed by its label when there is one. */
    static void addWheel(LinearLayout row, NumberPicker wheel, String label) {
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (label != null) {
            TextView text = new TextView(row.getContext());
            text.setText(label);
            text.setTextColor(Color.BLACK);
            row.addView(text);
        }
    }
}
