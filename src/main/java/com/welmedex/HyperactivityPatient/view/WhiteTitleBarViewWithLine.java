/*
 * Custom vertical LinearLayout that inflates a white title bar with a centre title, a left back
 * icon, a right text or image and a bottom line, and exposes them through MyTitleBarView. The
 * constructor inflates the layout and looks up the child views. It then installs a default back
 * action that finishes the hosting activity. Finally it reads five styled attributes by position
 * and pushes them through the same public setters that callers use later. The right text and the
 * right image share one slot, and each setter hides the other.
 */
package com.welmedex.HyperactivityPatient.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welmedex.HyperactivityPatient.R;

public class WhiteTitleBarViewWithLine extends LinearLayout implements MyTitleBarView {
    private View rl_base_titlebar;
    private TextView tv_center_title;
    private TextView tv_right_text;
    private ImageView iv_right_image;
    private ImageView iv_left;
    private TextView view_line;

    /**
     * These attribute values are captured in the constructor only so initAttras can apply them
     * once; later setter calls do not update them.
     */
    private String titleBar_title;
    private int backgroundColor;
    private int titleColor;
    private boolean isVisiableBack;
    private int leftImage;


    public WhiteTitleBarViewWithLine(Context context) {
        this(context, null);
    }

    public WhiteTitleBarViewWithLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The inflated children attach directly to this layout, because attachToRoot is true, and
        // are stacked vertically.
        setOrientation(LinearLayout.VERTICAL);
        //初始化布局
        LayoutInflater.from(context).inflate(R.layout.view_white_title_bar, this, true);

        //获取控件
        rl_base_titlebar = findViewById(R.id.rl_base_titlebar_white);
        tv_center_title = (TextView) findViewById(R.id.tv_center_title_white);
        tv_right_text = (TextView) findViewById(R.id.tv_right_text_white);
        iv_right_image = (ImageView) findViewById(R.id.iv_right_image_white);
        iv_left = (ImageView) findViewById(R.id.iv_left_white);
        view_line = (TextView) findViewById(R.id.view_line_white);

        //设置返回功能
        setback();

        //获取自定义属性值
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyTitleBarViewWithLine);
        // Attributes are read by position in the MyTitleBarViewWithLine styleable array: 3 is the
        // title, 0 the background, 4 the title color, 1 back visibility and 2 the left icon, so
        // reordering that array would silently shift these values.
        titleBar_title = a.getString(3);
        //默认白色
        backgroundColor = a.getColor(0, getResources()
                .getColor(R.color.white));
        //默认0，即不修改标题颜色
        titleColor = a.getColor(4, 0);
        isVisiableBack = a.getBoolean(1, true);//默认显示返回键
        leftImage = a.getResourceId(2, 0);
        // Recycled only after every value has been copied into fields.
        a.recycle();

        // With null attrs the defaults still apply, giving a white background, a visible back icon
        // and an unchanged title color.
        initAttras();
    }

    private void initAttras() {
        setTittle(titleBar_title);
        setTitleColor(titleColor);
        setBackgroundColor(backgroundColor);
        //是否显示返回键
        isVisiableBack(isVisiableBack);
        //设置左上角图片
        setLeftImage(leftImage);
    }

    /**
     * The default back action casts the context, so a click throws ClassCastException unless the
     * context passed in is an AppCompatActivity.
     */
    private void setback() {
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AppCompatActivity) getContext()).finish();
            }
        });
    }

    @Override
    public void setBackClickListener(OnClickListener onClickListener) {
        // A view holds one click listener, so this replaces the default finish action.
        iv_left.setOnClickListener(onClickListener);
    }

    @Override
    public TextView getRightTextView() {
        return tv_right_text;
    }

    @Override
    public ImageView getLeftView() {
        return iv_left;
    }

    @Override
    public void setLeftImage(int resId) {
        // 0 means no icon was given, so the layout's own icon is kept.
        if (resId != 0) {
            iv_left.setImageResource(resId);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // This colors the inner bar root found in the inflated layout, not this LinearLayout
        // itself.
        rl_base_titlebar.setBackgroundColor(color);
    }

    @Override
    public void setTitleColor(int color) {
        // 0 is the sentinel for leaving the color unchanged, so fully transparent black cannot be
        // applied here.
        if (color != 0) {
            tv_center_title.setTextColor(color);
        }
    }

    @Override
    public void setTittle(String title) {
        tv_center_title.setText(title);
    }

    @Override
    public void setRightText(String text, int textRes, float textSize, OnClickListener onClickListener) {
        // Showing the text hides the right image.
        iv_right_image.setVisibility(GONE);
        tv_right_text.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(text)) {
            tv_right_text.setText(text);
        }
        if (textRes != 0) {
            // textRes goes straight to setTextColor, so it is treated as a color value; 0 keeps
            // the current color.
            tv_right_text.setTextColor(textRes);
        }
        if (textSize != 0) {
            // The single-argument setTextSize interprets the value in sp.
            tv_right_text.setTextSize(textSize);

        }
        // A null listener leaves any earlier listener in place.
        if (onClickListener != null) {
            tv_right_text.setOnClickListener(onClickListener);
        }
    }

    @Override
    public void setRightImg(int res, OnClickListener onClickListener) {
        tv_right_text.setVisibility(GONE);
        iv_right_image.setVisibility(VISIBLE);
        iv_right_image.setImageResource(res);
        if (onClickListener != null) {
            iv_right_image.setOnClickListener(onClickListener);
        }
    }

    @Override
    public void isVisiableBack(boolean visiable) {
        iv_left.setVisibility(visiable ? VISIBLE : GONE);
    }

    @Override
    public View getBottomLine() {
        return view_line;
    }

    @Override
    public void enabledBack(boolean enable) {
        // Disabling keeps the icon visible but stops it from responding to clicks.
        if (enable) {
            iv_left.setEnabled(true);
        } else {
            iv_left.setEnabled(false);
        }
    }

    @Override
    public void setTextStyleBold(boolean isBold) {
        if (isBold) {
            // This uses the default typeface's bold or normal variant and replaces any custom font
            // set on the title.
            tv_center_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tv_center_title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
