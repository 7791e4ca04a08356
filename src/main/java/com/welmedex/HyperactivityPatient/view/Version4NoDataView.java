/*
 * Empty-state view that inflates the no-data layout into itself from each constructor. Callers can
 * replace the message text, and taps on the message area are passed to an optional listener.
 */
package com.welmedex.HyperactivityPatient.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welmedex.HyperactivityPatient.R;

public class Version4NoDataView extends ConstraintLayout {

    private ImageView viewNoDataImg;
    private TextView tvNoData;
    private LinearLayout llNoDataMsg;
    /**
     * The listener is read when a tap happens, so setting or clearing it after construction takes
     * effect on the next tap.
     */
    private OnViewClickListener onViewClickListener;

    public void setOnViewClickListener(OnViewClickListener onViewClickListener){
        this.onViewClickListener = onViewClickListener;
    }
    public Version4NoDataView(Context context) {
        super(context);
        init(context);
    }

    public Version4NoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Version4NoDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Passing this as the root attaches the layout and returns this container, so the lookups
        // below search the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_version4_no_data,this);

        viewNoDataImg = view.findViewById(R.id.view_no_data_img);
        tvNoData = view.findViewById(R.id.tv_no_data);
        llNoDataMsg = view.findViewById(R.id.ll_no_data_msg);
        llNoDataMsg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap on the message area does nothing.
                if (onViewClickListener!=null){
                    onViewClickListener.onViewClick();
                }
            }
        });
    }


    /**
     * Null or empty messages keep the current text, so this method cannot clear it.
     */
    public void setMsg(String msg){
        if (tvNoData!=null && !TextUtils.isEmpty(msg)){
            tvNoData.setText(msg);
        }

    }

    public interface OnViewClickListener{
        void onViewClick();
    }
}
