/*
 * Loading view that inflates the simple progress bar layout into itself, so a message from XML
 * attributes can be shown under it.
 */
package com.welmedex.HyperactivityPatient.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.welmedex.HyperactivityPatient.R;

public class ProgressbarLoadingView extends LoadingView {

    private TextView textView;

    public ProgressbarLoadingView(Context context) {
        this(context,null);
    }

    public ProgressbarLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.simple_progress_bar,this,true);
        textView = findViewById(R.id.tv_msg);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.ProgressbarLoadingView);
        // Index 0 is the first attribute of the ProgressbarLoadingView styleable. When it is
        // missing or empty, the message text keeps whatever visibility the layout gives it.
        String msg = typedArray.getString(0);
        typedArray.recycle();
        if (!TextUtils.isEmpty(msg)){
            textView.setText(msg);
            textView.setVisibility(VISIBLE);
        }

    }
}
