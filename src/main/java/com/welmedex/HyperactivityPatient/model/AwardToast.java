/*
 * Shows a custom centered toast whose text rows come from an AwardToastModel. makeText inflates
 * the layout, fills and hides rows, and wraps the view in a Toast; show then centers and displays
 * it.
 */
package com.welmedex.HyperactivityPatient.model;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welmedex.HyperactivityPatient.R;

public class AwardToast {

    private Toast mToast;

    /**
     * Private so instances come from makeText; the layout is inflated with no parent, so its root
     * takes no layout params from a container.
     */
    private AwardToast(Context context, AwardToastModel toastModel, int duration) {
        View view = LayoutInflater.from(context).inflate(R.layout.award_toast, null);
        TextView toastText1 = view.findViewById(R.id.award_toast_text1);
        TextView toastText2Left = view.findViewById(R.id.award_toast_text2_left);
        TextView toastText2Right = view.findViewById(R.id.award_toast_text2_right);
        View toastViewLine = view.findViewById(R.id.award_toast_line);
        LinearLayout linearLayout = view.findViewById(R.id.award_toast_bottom);
        TextView tipsa = view.findViewById(R.id.tipsa);
        TextView tipsb = view.findViewById(R.id.tipsb);
        TextView tipsc = view.findViewById(R.id.tipsc);

        toastText1.setText(TextUtils.isEmpty(toastModel.title) ? "" : toastModel.title);
        // TextUtils.isEmpty treats null and "" alike; with contenta empty the left text is hidden
        // and only contentb shows on the right.
        if (TextUtils.isEmpty(toastModel.contenta)) {
            toastText2Left.setVisibility(View.GONE);
            toastText2Left.setText("");
            toastText2Right.setText(toastModel.contentb);
        } else {
            toastText2Left.setVisibility(View.VISIBLE);
            toastText2Left.setText(toastModel.contenta);
            toastText2Right.setText(toastModel.contentb);
        }


        // Any one non-empty tip shows the divider and the bottom row, and then all three tips are
        // set, so an empty tip shows as a blank slot; with all three empty both are hidden.
        if (!TextUtils.isEmpty(toastModel.tipsa) || !TextUtils.isEmpty(toastModel.tipsb) || !TextUtils.isEmpty(toastModel.tipsc)) {
            toastViewLine.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.VISIBLE);
            tipsa.setText(toastModel.tipsa);
            tipsb.setText(toastModel.tipsb);
            tipsc.setText(toastModel.tipsc);
        } else {
            toastViewLine.setVisibility(View.GONE);
            linearLayout.setVisibility(View.GONE);
        }

        mToast = new Toast(context);
        mToast.setDuration(duration);
        mToast.setView(view);


    }

    public static AwardToast makeText(Context context, AwardToastModel toastModel, int duration) {
        return new AwardToast(context, toastModel, duration);
    }

    /**
     * Always resets gravity to center before showing, so an earlier setGravity call has no effect
     * on the toast shown.
     */
    public void show() {
        if (mToast != null) {
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
        }
    }

    public void setGravity(int gravity, int xOffset, int yOffset) {
        if (mToast != null) {
            mToast.setGravity(gravity, xOffset, yOffset);
        }
    }

}
