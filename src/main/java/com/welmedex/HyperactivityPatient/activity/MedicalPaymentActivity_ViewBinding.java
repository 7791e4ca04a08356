/*
 * Binds MedicalPaymentActivity's annotated fields to views found under a root view, and routes
 * taps on the two payment rows and the confirm button to target.onClick. The constructor must run
 * before the activity reads any bound field. unbind reverses every binding, nulling each field and
 * listener, and may run only once.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.BaseActivity_ViewBinding;
import com.welmedex.HyperactivityPatient.R;

public class MedicalPaymentActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MedicalPaymentActivity target;

    /**
     * Clickable views kept so that unbind can detach their listeners.
     */
    private View view7f0900e5;
    private View view7f090382;
    private View view7f09034a;

    @UiThread
    public MedicalPaymentActivity_ViewBinding(MedicalPaymentActivity target) {
        // Uses the activity's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MedicalPaymentActivity_ViewBinding(final MedicalPaymentActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Required lookups throw if the id is missing or the view has another type, quoting the
        // field description in the message.
        target.rcyOrder = Utils.findRequiredViewAsType(source, R.id.rcy_order, "field 'rcyOrder'", RecyclerView.class);
        target.ivWePay = Utils.findRequiredViewAsType(source, R.id.iv_we_pay, "field 'ivWePay'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_wechat_pay, "field 'llWechatPay' and method 'onClick'");
        target.llWechatPay = Utils.castView(view, R.id.ll_wechat_pay, "field 'llWechatPay'", LinearLayout.class);
        view7f090382 = view;
        // DebouncingOnClickListener drops repeat clicks until it re-enables itself after the
        // current one, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onClick'");
        target.llAlipay = Utils.castView(view, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
        view7f09034a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_real_price = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'tv_real_price'", TextView.class);
        target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
        target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        // The confirm button gets only a listener; no activity field holds it.
        view = Utils.findRequiredView(source, R.id.btn_pay_confirm, "method 'onClick'");
        view7f0900e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MedicalPaymentActivity target = this.target;
        // target doubles as the bound flag, so a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcyOrder = null;
        target.ivWePay = null;
        target.llWechatPay = null;
        target.ivAlipay = null;
        target.llAlipay = null;
        target.tv_real_price = null;
        target.tv_order_num = null;
        target.tv_order_name = null;
        target.tv_price = null;

        // Listeners are cleared so the kept views no longer reference the activity.
        view7f090382.setOnClickListener(null);
        view7f090382 = null;
        view7f09034a.setOnClickListener(null);
        view7f09034a = null;
        view7f0900e5.setOnClickListener(null);
        view7f0900e5 = null;

        super.unbind();
    }
}
