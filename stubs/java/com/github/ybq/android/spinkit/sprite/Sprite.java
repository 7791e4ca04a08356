// Stands in for SpinKit's Sprite (com.github.ybq.android.spinkit.sprite): a still spinner figure; dots on a ring, fewer for the simple styles.
package com.github.ybq.android.spinkit.sprite;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import com.github.ybq.android.spinkit.Style;

public class Sprite extends Drawable implements Animatable {

    private final Style style;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean running;

    public Sprite(Style style) {
        this.style = style;
        paint.setColor(0xFFFFFFFF);
    }

    public Style getStyle() {
        return style;
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float cx = b.exactCenterX();
        float cy = b.exactCenterY();
        float radius = Math.min(b.width(), b.height()) / 2f;
        // SpinKit draws each style's own shape; here every style before CIRCLE gets 3 dots and the
        // rest 12, each dot more opaque than the last.
        int dots = style.ordinal() < 7 ? 3 : 12;
        float dot = radius / (dots == 3 ? 4f : 8f);
        int alpha = paint.getAlpha();
        for (int i = 0; i < dots; i++) {
            double angle = 2 * Math.PI * i / dots;
            float x = cx + (float) Math.cos(angle) * (radius - dot);
            float y = cy + (float) Math.sin(angle) * (radius - dot);
            paint.setAlpha(alpha * (i + 1) / dots);
            canvas.drawCircle(x, y, dot, paint);
        }
        paint.setAlpha(alpha);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        // Only sets a flag here; SpinKit's sprites start animating when started.
        running = true;
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }
}
