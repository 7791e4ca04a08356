package com.welmedex.HyperactivityPatient.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Title bar contract shared by the base screens; WhiteTitleBarViewWithLine is the view that
 * implements it. setVisibility is met by the View implementation.
 */
public interface MyTitleBarView {

    void setBackClickListener(View.OnClickListener onClickListener);

    TextView getRightTextView();

    ImageView getLeftView();

    void setLeftImage(int resId);

    void setBackgroundColor(int color);

    void setTitleColor(int color);

    void setTittle(String title);

    void setRightText(String text, int textRes, float textSize, View.OnClickListener onClickListener);

    void setRightImg(int res, View.OnClickListener onClickListener);

    void isVisiableBack(boolean visiable);

    View getBottomLine();

    void enabledBack(boolean enable);

    void setTextStyleBold(boolean isBold);

    void setVisibility(int visibility);
}
