// Stands in for SpinKit's SpinKitView (com.github.ybq.android.spinkit): a ProgressBar drawing a Sprite in one colour.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class SpinKitView extends ProgressBar {

    private int color = 0xFFFFFFFF;
    private Sprite sprite;

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
        // Always a CIRCLE in this stub; SpinKit reads the style and colour from the view's XML
        // attributes.
        setIndeterminateDrawable(SpriteFactory.create(Style.CIRCLE));
    }

    public void setIndeterminateDrawable(Sprite d) {
        super.setIndeterminateDrawable(d);
        sprite = d;
        sprite.setColor(color);
    }

    public void setColor(int color) {
        this.color = color;
        if (sprite != null) sprite.setColor(color);
    }
}
