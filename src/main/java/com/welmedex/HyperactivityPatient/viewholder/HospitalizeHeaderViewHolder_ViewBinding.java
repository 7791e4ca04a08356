/*
 * Connects HospitalizeHeaderViewHolder's annotated fields and its click handler to views found
 * inside a source view, and later releases them. The constructor looks up each required view by
 * id, fails with an exception naming the field if a view is missing, casts it to the declared
 * type, and attaches debounced listeners that route both clicks to onClickView. unbind reverses
 * this by clearing the fields and listeners, and a second call throws.
 */
package com.welmedex.HyperactivityPatient.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wajahatkarim3.easyflipview.EasyFlipView;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.view.MyImageView;

public class HospitalizeHeaderViewHolder_ViewBinding implements Unbinder {
    private HospitalizeHeaderViewHolder target;

    /**
     * The two clickable views are kept here so unbind can remove their listeners.
     */
    private View view7f090170;
    private View view7f09028f;

    public HospitalizeHeaderViewHolder_ViewBinding(final HospitalizeHeaderViewHolder target, View source) {
        this.target = target;

        View view;
        // The flip card is both a field and a click target, so the error description names both.
        view = Utils.findRequiredView(source, R.id.doctor_card_flip_view, "field 'doctorCardFlipView' and method 'onClickView'");
        target.doctorCardFlipView = Utils.castView(view, R.id.doctor_card_flip_view, "field 'doctorCardFlipView'", EasyFlipView.class);
        view7f090170 = view;
        // The debouncing listener ignores further clicks until the main thread's next pass, so a
        // double tap does not run onClickView twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.doctor_card_front = Utils.findRequiredView(source, R.id.doctor_card_front, "field 'doctor_card_front'");
        target.view_top_bg = Utils.findRequiredView(source, R.id.view_top_bg, "field 'view_top_bg'");
        target.doctor_card_back = Utils.findRequiredView(source, R.id.doctor_card_back, "field 'doctor_card_back'");
        target.cons_no_doctor = Utils.findRequiredViewAsType(source, R.id.cons_no_doctor, "field 'cons_no_doctor'", ConstraintLayout.class);
        target.tv_text_bind1 = Utils.findRequiredViewAsType(source, R.id.tv_text_bind1, "field 'tv_text_bind1'", TextView.class);
        target.tv_text_bind2 = Utils.findRequiredViewAsType(source, R.id.tv_text_bind2, "field 'tv_text_bind2'", TextView.class);
        target.bind_doctor_head = Utils.findRequiredViewAsType(source, R.id.bind_doctor_head, "field 'bind_doctor_head'", MyImageView.class);
        // The bind button has no field on the target, only a listener, so its view is kept in
        // view7f09028f alone.
        view = Utils.findRequiredView(source, R.id.img_goto_bind_doctor, "method 'onClickView'");
        view7f09028f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HospitalizeHeaderViewHolder target = this.target;
        // Clearing target first makes any second unbind fail here instead of touching released
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.doctorCardFlipView = null;
        target.doctor_card_front = null;
        target.view_top_bg = null;
        target.doctor_card_back = null;
        target.cons_no_doctor = null;
        target.tv_text_bind1 = null;
        target.tv_text_bind2 = null;
        target.bind_doctor_head = null;

        // Removing the listeners stops the views from keeping the target reachable through their
        // anonymous click handlers.
        view7f090170.setOnClickListener(null);
        view7f090170 = null;
        view7f09028f.setOnClickListener(null);
        view7f09028f = null;
    }
}
