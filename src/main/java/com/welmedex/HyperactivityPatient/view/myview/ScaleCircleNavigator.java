/*
 * Draws a page indicator whose state is one fraction per circle, from 0 (normal) to 1 (selected).
 * The fraction sets the radius, between minRadius and maxRadius, and the colour, blended channel
 * by channel between the two colours. setCircleCount must come first: until then the pager
 * callbacks return early, and it also marks the current page. onPageScrolled splits the selection
 * between the page being left and the next one, and onPageSelected snaps it to one page. Each
 * circle has a slot a full maxRadius diameter wide, so the centres stay fixed while circles grow
 * and shrink.
 */
package com.welmedex.HyperactivityPatient.view.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * Page indicator for a MagicIndicator: one circle per page in a centred row. The current page's
 * circle is larger and in the selected colour; while the pager scrolls, the two circles involved
 * grow and shrink with the scroll offset.
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Radii and spacing are in pixels, rounded from 3, 5 and 8 dp; at density 2 they are 6, 10 and
     * 16.
     */
    private int minRadius;
    private int maxRadius;
    private int circleCount;
    private int normalCircleColor = Color.LTGRAY;
    private int selectedCircleColor = Color.GRAY;
    private int circleSpacing;
    /**
     * Page last selected; it is kept across setCircleCount so a new count can restore its
     * highlight.
     */
    private int currentIndex;
    /** Per circle: 0 = normal, 1 = fully selected. */
    private float[] fractions = new float[0];

    public ScaleCircleNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        minRadius = (int) (3 * density + 0.5f);
        maxRadius = (int) (5 * density + 0.5f);
        circleSpacing = (int) (8 * density + 0.5f);
    }

    public void setCircleCount(int count) {
        circleCount = Math.max(0, count);
        // A new array resets every circle to normal, so the selected circle is marked again just
        // below.
        fractions = new float[circleCount];
        // A current page beyond the new count falls back to the first page.
        if (currentIndex >= circleCount) {
            currentIndex = 0;
        }
        if (circleCount > 0) {
            fractions[currentIndex] = 1f;
        }
        requestLayout();
        invalidate();
    }

    public void setNormalCircleColor(int color) {
        normalCircleColor = color;
        invalidate();
    }

    public void setSelectedCircleColor(int color) {
        selectedCircleColor = color;
        invalidate();
    }

    public void setCircleSpacing(int spacing) {
        circleSpacing = spacing;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: 4 circles with maxRadius 10 and spacing 16 need 4 * 20 + 3 * 16 = 128 px, plus
        // padding.
        int width = circleCount == 0 ? 0
                : circleCount * maxRadius * 2 + (circleCount - 1) * circleSpacing;
        width += getPaddingLeft() + getPaddingRight();
        int height = maxRadius * 2 + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (circleCount == 0) {
            return;
        }
        int rowWidth = circleCount * maxRadius * 2 + (circleCount - 1) * circleSpacing;
        // Centres the row in the actual width and starts at the first circle's centre; each next
        // centre lies one diameter plus the spacing further right.
        float startX = (getWidth() - rowWidth) / 2f + maxRadius;
        float cy = getHeight() / 2f;
        for (int i = 0; i < circleCount; i++) {
            float fraction = fractions[i];
            paint.setColor(blend(normalCircleColor, selectedCircleColor, fraction));
            float radius = minRadius + (maxRadius - minRadius) * fraction;
            canvas.drawCircle(startX + i * (maxRadius * 2 + circleSpacing), cy, radius, paint);
        }
    }

    private static int blend(int from, int to, float fraction) {
        // Linear blend per channel; at fraction 0.5 a channel going from 200 to 100 gives 150.
        int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * fraction);
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * fraction);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * fraction);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * fraction);
        return Color.argb(a, r, g, b);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (circleCount == 0 || position < 0 || position >= circleCount) {
            return;
        }
        for (int i = 0; i < circleCount; i++) {
            fractions[i] = 0f;
        }
        // Example: leaving page 1 at offset 0.3 gives circle 1 a fraction of 0.7 and circle 2 a
        // fraction of 0.3, and all others 0. On the last page there is no next circle, so only the
        // shrinking one is set.
        fractions[position] = 1f - positionOffset;
        if (position + 1 < circleCount) {
            fractions[position + 1] = positionOffset;
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Ignored when out of range, which includes any call before setCircleCount.
        if (position < 0 || position >= circleCount) {
            return;
        }
        currentIndex = position;
        for (int i = 0; i < circleCount; i++) {
            fractions[i] = i == position ? 1f : 0f;
        }
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }
}
