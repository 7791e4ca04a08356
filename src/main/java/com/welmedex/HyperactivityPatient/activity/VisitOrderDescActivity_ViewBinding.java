/*
 * Connects VisitOrderDescActivity to its layout. The constructor looks up each annotated view
 * under the source root and assigns it to the matching field, failing when an id is missing or a
 * view has the wrong type. Clicks on the cancel button and on rl_open_doctor are wired to
 * onViewClicked through debouncing listeners. unbind undoes all of this: it nulls the fields,
 * detaches the two listeners and clears the base class bindings, and it may run only once per
 * binding.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.BaseActivity_ViewBinding;
import com.welmedex.HyperactivityPatient.R;

public class VisitOrderDescActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null only while bound; unbind sets it to null and treats a null value as a sign that the
     * bindings were already cleared.
     */
    private VisitOrderDescActivity target;

    /**
     * The two click views are kept so unbind can detach their listeners, which hold a reference to
     * target.
     */
    private View cancelOrderView;
    private View openDoctorView;

    public VisitOrderDescActivity_ViewBinding(VisitOrderDescActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content layout must
        // already be set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public VisitOrderDescActivity_ViewBinding(final VisitOrderDescActivity target, View source) {
        // The base class binds its own fields first, before this subclass adds the screen-specific
        // views.
        super(target, source);

        this.target = target;

        View view;
        target.iv_state = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'iv_state'", ImageView.class);
        target.tv_appoint_state = Utils.findRequiredViewAsType(source, R.id.tv_appoint_state, "field 'tv_appoint_state'", TextView.class);
        target.tv_appoint_des = Utils.findRequiredViewAsType(source, R.id.tv_appoint_des, "field 'tv_appoint_des'", TextView.class);
        // The view is looked up once with findRequiredView and then cast, so the same instance
        // becomes both the field and the click source; the description string appears only in the
        // error thrown on failure.
        view = Utils.findRequiredView(source, R.id.bt_phone_cancel_order, "field 'bt_phone_cancel_order' and method 'onViewClicked'");
        target.bt_phone_cancel_order = Utils.castView(view, R.id.bt_phone_cancel_order, "field 'bt_phone_cancel_order'", Button.class);
        cancelOrderView = view;
        // The debouncing listener drops a click that follows another too closely, and it passes
        // the clicked view on so onViewClicked can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tv_order_des = Utils.findRequiredViewAsType(source, R.id.tv_order_des, "field 'tv_order_des'", TextView.class);
        target.iv_open_to_pay = Utils.findRequiredViewAsType(source, R.id.iv_open_to_pay, "field 'iv_open_to_pay'", ImageView.class);
        target.rl_go_to_pay = Utils.findRequiredViewAsType(source, R.id.rl_go_to_pay, "field 'rl_go_to_pay'", RelativeLayout.class);
        target.tv_tv_appoint_time = Utils.findRequiredViewAsType(source, R.id.tv_tv_appoint_time, "field 'tv_tv_appoint_time'", TextView.class);
        target.tv_doc_name = Utils.findRequiredViewAsType(source, R.id.tv_doc_name, "field 'tv_doc_name'", TextView.class);
        target.tv_appoint_length = Utils.findRequiredViewAsType(source, R.id.tv_appoint_length, "field 'tv_appoint_length'", TextView.class);
        target.tv_my_symptom = Utils.findRequiredViewAsType(source, R.id.tv_my_symptom, "field 'tv_my_symptom'", TextView.class);
        target.tv_appoint_money = Utils.findRequiredViewAsType(source, R.id.tv_appoint_money, "field 'tv_appoint_money'", TextView.class);
        target.tv_doc_postitle = Utils.findRequiredViewAsType(source, R.id.tv_doc_postitle, "field 'tv_doc_postitle'", TextView.class);
        target.tv_symptom_des = Utils.findRequiredViewAsType(source, R.id.tv_symptom_des, "field 'tv_symptom_des'", TextView.class);
        target.tv_doc_hospital = Utils.findRequiredViewAsType(source, R.id.tv_doc_hospital, "field 'tv_doc_hospital'", TextView.class);
        target.rcy_photo = Utils.findRequiredViewAsType(source, R.id.rcy_photo, "field 'rcy_photo'", RecyclerView.class);
        target.iv_doc_icon = Utils.findRequiredViewAsType(source, R.id.iv_doc_icon, "field 'iv_doc_icon'", ImageView.class);
        target.tv_time_or_place = Utils.findRequiredViewAsType(source, R.id.tv_time_or_place, "field 'tv_time_or_place'", TextView.class);
        // This view has no field on target; the only reference kept is openDoctorView, which
        // unbind needs.
        view = Utils.findRequiredView(source, R.id.rl_open_doctor, "method 'onViewClicked'");
        openDoctorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        VisitOrderDescActivity target = this.target;
        // A second unbind throws here instead of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the activity is released even though the remaining steps use the local
        // copy.
        this.target = null;

        target.iv_state = null;
        target.tv_appoint_state = null;
        target.tv_appoint_des = null;
        target.bt_phone_cancel_order = null;
        target.tv_order_des = null;
        target.iv_open_to_pay = null;
        target.rl_go_to_pay = null;
        target.tv_tv_appoint_time = null;
        target.tv_doc_name = null;
        target.tv_appoint_length = null;
        target.tv_my_symptom = null;
        target.tv_appoint_money = null;
        target.tv_doc_postitle = null;
        target.tv_symptom_des = null;
        target.tv_doc_hospital = null;
        target.rcy_photo = null;
        target.iv_doc_icon = null;
        target.tv_time_or_place = null;

        // Detaching the listeners stops the retained views from holding the activity through the
        // anonymous classes that capture target.
        cancelOrderView.setOnClickListener(null);
        cancelOrderView = null;
        openDoctorView.setOnClickListener(null);
        openDoctorView = null;

        // The base class is unbound last, mirroring the constructor, which bound it first.
        super.unbind();
    }
}
