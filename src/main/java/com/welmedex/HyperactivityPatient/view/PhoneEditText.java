/*
 * Keeps a phone field grouped while the user types. After each change the watcher strips
 * everything but digits and keeps at most eleven. It puts a space before the fourth and the eighth
 * digit. If that differs from the current text, it replaces the whole text and moves the cursor to
 * the end. The isFormatting flag stops that replacement from being formatted again. getTextString
 * undoes the grouping by dropping the spaces. Focus changes reach the optional Listener after the
 * framework has handled them.
 */
package com.welmedex.HyperactivityPatient.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Phone number field that shows the digits grouped 3-4-4 ("138 0013 8000"); getTextString()
 * returns the digits alone. Focus changes also go to the Listener, beside any
 * OnFocusChangeListener.
 */
public class PhoneEditText extends AppCompatEditText {

    /**
     * Digits beyond the eleventh are dropped while formatting, not just hidden.
     */
    private static final int MAX_DIGITS = 11;

    private Listener listener;
    private boolean isFormatting;

    public PhoneEditText(Context context) {
        this(context, null);
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_PHONE);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The s.replace call below fires this watcher again, and the flag makes that
                // nested call return at once.
                if (isFormatting) {
                    return;
                }
                String formatted = format(s.toString());
                if (!formatted.equals(s.toString())) {
                    isFormatting = true;
                    // Replacing the whole text loses the cursor position, so the selection is set
                    // to the end afterwards; after an edit in the middle the cursor therefore
                    // jumps to the end.
                    s.replace(0, s.length(), formatted);
                    isFormatting = false;
                    setSelection(s.length());
                }
            }
        });
    }

    /**
     * Example: "1234567890123" keeps the digits 12345678901 and returns "123 4567 8901"; text with
     * no digits returns an empty string.
     */
    private static String format(String text) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < text.length() && digits.length() < MAX_DIGITS; i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                digits.append(c);
            }
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i == 3 || i == 7) {
                out.append(' ');
            }
            out.append(digits.charAt(i));
        }
        return out.toString();
    }

    /**
     * The number without the grouping spaces.
     */
    public String getTextString() {
        Editable text = getText();
        // A null Editable is reported as an empty string.
        return text == null ? "" : text.toString().replace(" ", "");
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (listener != null) {
            listener.onFocusChange(this, focused);
        }
    }

    public interface Listener {
        void onFocusChange(android.view.View v, boolean hasFocus);
    }
}
