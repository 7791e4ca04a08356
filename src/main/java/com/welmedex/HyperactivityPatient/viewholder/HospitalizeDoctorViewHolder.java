/*
 * Looks up the views of one doctor-card face once and exposes them as public fields for the caller
 * to fill. The three service labels are wrapped in Badge objects rather than kept as plain views.
 * Each Badge owns one BadgeDrawable and shows it as the label's right compound drawable, switching
 * between a dot, a box with text, or nothing. The badge sizes are given in dp and turned into
 * pixels with the screen density read from the context in the constructor.
 */
package com.welmedex.HyperactivityPatient.viewholder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.model.DoctorAskMyDoctorModel;

/**
 * Views of one face of the bound-doctor card (hospitalize_doctor_card), kept as the face's tag by
 * HospitalizeHeaderViewHolder, which fills them. The three service labels carry a badge: a red
 * dot or a red count at their right end.
 */
public class HospitalizeDoctorViewHolder {

    public TextView hospitalizeTvName;
    public TextView hospitalizeTvTitle;
    public TextView hospitalizeTvHospital;
    public ImageView hospitalizeImgHead;
    public TextView tvTuwenCount;
    public TextView tvTuwenCount2;
    public TextView tvPhoneCount;
    public TextView tvXianxiaCount;
    public TextView tvXianxia;
    public Badge tvTuwen;
    public Badge tv_phone;
    public Badge iv_xianxia;
    private DoctorAskMyDoctorModel mydoctor;

    public HospitalizeDoctorViewHolder(View view, Context context) {
        hospitalizeTvName = (TextView) view.findViewById(R.id.hospitalize_tv_name);
        hospitalizeTvTitle = (TextView) view.findViewById(R.id.hospitalize_tv_title);
        hospitalizeTvHospital = (TextView) view.findViewById(R.id.hospitalize_tv_hospital);
        hospitalizeImgHead = (ImageView) view.findViewById(R.id.hospitalize_img_head);
        tvTuwenCount = (TextView) view.findViewById(R.id.tv_tuwen_count);
        tvTuwenCount2 = (TextView) view.findViewById(R.id.tv_tuwen_count2);
        tvPhoneCount = (TextView) view.findViewById(R.id.tv_phone_count);
        tvXianxiaCount = (TextView) view.findViewById(R.id.tv_xianxia_count);
        tvXianxia = (TextView) view.findViewById(R.id.tv_xianxia);
        // Density is read once here and passed to all three badges.
        float density = context.getResources().getDisplayMetrics().density;
        tvTuwen = new Badge((TextView) view.findViewById(R.id.tv_tuwen), density);
        tv_phone = new Badge((TextView) view.findViewById(R.id.tv_phone), density);
        iv_xianxia = new Badge((TextView) view.findViewById(R.id.iv_xianxia), density);
    }

    public void setMydoctor(DoctorAskMyDoctorModel mydoctor) {
        this.mydoctor = mydoctor;
    }

    /**
     * A service label with a badge drawn at its right end; a disabled (not opened) service is
     * dimmed.
     */
    public static class Badge {

        private final TextView view;
        private final BadgeDrawable drawable;

        /**
         * Each badge gets its own drawable, so text set on one label never appears on another.
         */
        Badge(TextView view, float density) {
            this.view = view;
            this.drawable = new BadgeDrawable(density);
        }

        public void showTextBadge(String text) {
            // An empty or null string still gives a box, at least 16 dp wide with no text, rather
            // than a dot. Only the null text set by showCirclePointBadge gives the dot.
            drawable.setText(TextUtils.isEmpty(text) ? "" : text);
            apply(drawable);
        }

        public void showCirclePointBadge() {
            // Null text is what makes BadgeDrawable draw an 8 dp dot instead of a box.
            drawable.setText(null);
            apply(drawable);
        }

        public void hiddenBadge() {
            apply(null);
        }

        public void setEnabled(boolean enabled) {
            view.setEnabled(enabled);
            // A disabled label is dimmed to 40% opacity as well as disabled, so enabling it again
            // through this method also restores full opacity.
            view.setAlpha(enabled ? 1f : 0.4f);
        }

        private void apply(Drawable badge) {
            if (badge != null) {
                // setCompoundDrawables draws with the bounds already set on the drawable, so they
                // are set from the intrinsic size first. They are reset on every call because the
                // text, and with it the width, may have changed.
                badge.setBounds(0, 0, badge.getIntrinsicWidth(), badge.getIntrinsicHeight());
            }
            // Any left, top or bottom drawable on the label is removed each time, and null removes
            // the badge.
            view.setCompoundDrawables(null, null, badge, null);
        }
    }

    /**
     * Red dot (no text) or red rounded box with white text.
     */
    private static class BadgeDrawable extends Drawable {

        private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();
        private final float density;
        private String text;

        BadgeDrawable(float density) {
            this.density = density;
            backgroundPaint.setColor(Color.parseColor("#F44336"));
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(10 * density);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }

        void setText(String text) {
            this.text = text;
            invalidateSelf();
        }

        @Override
        public int getIntrinsicWidth() {
            if (text == null) {
                return (int) (8 * density);
            }
            // The box is at least 16 dp wide and grows with the text plus 4 dp on each side. At
            // density 2, text 30 px wide gives max(32, 46) = 46 px.
            return (int) Math.max(16 * density, textPaint.measureText(text) + 8 * density);
        }

        @Override
        public int getIntrinsicHeight() {
            // The dot is 8 dp square and the box is 16 dp high.
            return (int) ((text == null ? 8 : 16) * density);
        }

        @Override
        public void draw(Canvas canvas) {
            rect.set(getBounds());
            // A radius of half the height makes the 8 dp square a circle and gives the box
            // semicircular ends.
            float radius = rect.height() / 2f;
            canvas.drawRoundRect(rect, radius, radius, backgroundPaint);
            if (text != null) {
                Paint.FontMetrics metrics = textPaint.getFontMetrics();
                // Centres the text's ascent-to-descent span on the box; the ascent is negative, so
                // the baseline lands below centreY.
                float baseline = rect.centerY() - (metrics.ascent + metrics.descent) / 2f;
                canvas.drawText(text, rect.centerX(), baseline, textPaint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            // Alpha and the colour filter go to both paints, so the text fades along with the
            // background.
            backgroundPaint.setAlpha(alpha);
            textPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            backgroundPaint.setColorFilter(colorFilter);
            textPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Reported as translucent because the corners outside the rounded shape are left
            // unpainted.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
