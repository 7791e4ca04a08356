/*
 * updateText() shows the full text, then, once it is laid out, counts its lines and shows the
 * toggle only when there are more than three. applyState() then caps or frees the line limit and
 * labels the toggle from the expanded flag, and each tap on the toggle flips that flag and applies
 * it again. The toggle's visibility also records whether the current text can fold at all.
 */
package com.welmedex.HyperactivityPatient.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Long text folded to a few lines, with a "展开"/"收起" toggle under it that appears only when the
 * text is longer than that.
 */
public class ExpandTextView extends LinearLayout {

    private static final int COLLAPSED_LINES = 3;

    private final TextView contentText;
    private final TextView toggleText;
    private boolean expanded;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentText = new TextView(context);
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentText.setTextColor(Color.parseColor("#666666"));
        // When the line cap is active, the last visible line ends in an ellipsis.
        contentText.setEllipsize(TextUtils.TruncateAt.END);
        addView(contentText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        toggleText = new TextView(context);
        toggleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        toggleText.setTextColor(Color.parseColor("#7B61FF"));
        toggleText.setGravity(Gravity.END);
        toggleText.setVisibility(GONE);
        addView(toggleText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        toggleText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                applyState();
            }
        });
    }

    /**
     * Shows new text folded; the toggle is decided once the text is laid out.
     */
    public void updateText(String text) {
        expanded = false;
        // The limit is lifted first so the line count read later is the real one, not a cap left
        // over from earlier text.
        contentText.setMaxLines(Integer.MAX_VALUE);
        contentText.setText(text == null ? "" : text);
        toggleText.setVisibility(GONE);
        // Posted so the count is taken after the new text has been laid out; read at once it could
        // reflect the old text.
        contentText.post(new Runnable() {
            @Override
            public void run() {
                // Example: five lines show the toggle and three lines with "展开"; exactly three
                // lines show no toggle and all the text.
                boolean foldable = contentText.getLineCount() > COLLAPSED_LINES;
                toggleText.setVisibility(foldable ? VISIBLE : GONE);
                applyState();
            }
        });
    }

    private void applyState() {
        // For text that cannot fold there is no cap and the toggle label is left as it was.
        if (toggleText.getVisibility() != VISIBLE) {
            contentText.setMaxLines(Integer.MAX_VALUE);
            return;
        }
        contentText.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        toggleText.setText(expanded ? "收起" : "展开");
    }
}
