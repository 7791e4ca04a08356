/*
 * Connects the payment screen's views to the fields of PaymentActivity and sends clicks from five
 * of them to its onViewClicked method. The constructor looks up every view by id in the given root
 * and assigns it to the activity. For each clickable view it also keeps a private reference, so
 * that unbind can later remove its listener. unbind reverses the work in order: it clears the
 * activity fields, detaches the listeners and then lets the base binding clean up its own views.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.BaseActivity_ViewBinding;
import com.welmedex.HyperactivityPatient.R;

/**
 * The super constructor runs before any lookup here, so views bound by BaseActivity_ViewBinding
 * are set first, and its unbind runs last.
 */
public class PaymentActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses null to mean the bindings were already
   * cleared.
   */
  private PaymentActivity target;

  /**
   * This and the next four fields hold the clickable views under their own names, only so unbind
   * can detach their listeners.
   */
  private View view7f090383;

  private View view7f090381;

  private View view7f090382;

  private View view7f09034a;

  private View view7f0906f7;

  /**
   * Uses the window's decor view as the root, so each id is searched across the whole window
   * content.
   */
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field in its message, when
    // the id is absent or the view has another type, so a layout missing any of these ids fails
    // during construction.
    target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_real_price = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'tv_real_price'", TextView.class);
    target.tv_yh_money = Utils.findRequiredViewAsType(source, R.id.tv_yh_money, "field 'tv_yh_money'", TextView.class);
    // Each clickable view is found once, then cast for the activity field and also kept in the
    // private field for unbind.
    view = Utils.findRequiredView(source, R.id.ll_yhq, "field 'll_yhq' and method 'onViewClicked'");
    target.ll_yhq = Utils.castView(view, R.id.ll_yhq, "field 'll_yhq'", LinearLayout.class);
    view7f090383 = view;
    // DebouncingOnClickListener ignores a click that follows another debounced click before the
    // main thread re-enables clicks. All five listeners call the same target.onViewClicked, which
    // must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_yhq_name = Utils.findRequiredViewAsType(source, R.id.tv_yhq_name, "field 'tv_yhq_name'", TextView.class);
    target.tv_yhq_content = Utils.findRequiredViewAsType(source, R.id.tv_yhq_content, "field 'tv_yhq_content'", TextView.class);
    target.iv_yhq_icon = Utils.findRequiredViewAsType(source, R.id.iv_yhq_icon, "field 'iv_yhq_icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wallet, "field 'll_wallet' and method 'onViewClicked'");
    target.ll_wallet = Utils.castView(view, R.id.ll_wallet, "field 'll_wallet'", LinearLayout.class);
    view7f090381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewLine is bound as a plain View, so no cast is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.line_below_wallet, "field 'viewLine'");
    target.tv_wallet_remain = Utils.findRequiredViewAsType(source, R.id.tv_wallet_remain, "field 'tv_wallet_remain'", TextView.class);
    // tv_wallet_enough is cast to ImageView, so its field in PaymentActivity must accept an
    // ImageView.
    target.tv_wallet_enough = Utils.findRequiredViewAsType(source, R.id.tv_wallet_enough, "field 'tv_wallet_enough'", ImageView.class);
    target.iv_wechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'iv_wechat'", ImageView.class);
    target.iv_alipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'iv_alipay'", ImageView.class);
    target.iv_wallet_icon = Utils.findRequiredViewAsType(source, R.id.iv_wallet_icon, "field 'iv_wallet_icon'", ImageView.class);
    target.iv_wallet = Utils.findRequiredViewAsType(source, R.id.iv_wallet, "field 'iv_wallet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wechat_pay, "field 'll_wechat_pay' and method 'onViewClicked'");
    target.ll_wechat_pay = Utils.castView(view, R.id.ll_wechat_pay, "field 'll_wechat_pay'", LinearLayout.class);
    view7f090382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'll_alipay' and method 'onViewClicked'");
    target.ll_alipay = Utils.castView(view, R.id.ll_alipay, "field 'll_alipay'", LinearLayout.class);
    view7f09034a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_pay, "field 'tv_confirm_pay' and method 'onViewClicked'");
    target.tv_confirm_pay = Utils.castView(view, R.id.tv_confirm_pay, "field 'tv_confirm_pay'", TextView.class);
    view7f0906f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied and the field cleared first, so a second unbind call throws instead of
    // running again.
    PaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_name = null;
    target.tv_order_num = null;
    target.tv_price = null;
    target.tv_real_price = null;
    target.tv_yh_money = null;
    target.ll_yhq = null;
    target.tv_yhq_name = null;
    target.tv_yhq_content = null;
    target.iv_yhq_icon = null;
    target.ll_wallet = null;
    target.viewLine = null;
    target.tv_wallet_remain = null;
    target.tv_wallet_enough = null;
    target.iv_wechat = null;
    target.iv_alipay = null;
    target.iv_wallet_icon = null;
    target.iv_wallet = null;
    target.ll_wechat_pay = null;
    target.ll_alipay = null;
    target.tv_confirm_pay = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // activity through the anonymous listeners.
    view7f090383.setOnClickListener(null);
    view7f090383 = null;
    view7f090381.setOnClickListener(null);
    view7f090381 = null;
    view7f090382.setOnClickListener(null);
    view7f090382 = null;
    view7f09034a.setOnClickListener(null);
    view7f09034a = null;
    view7f0906f7.setOnClickListener(null);
    view7f0906f7 = null;

    // The base unbind runs after this class has cleared its own fields.
    super.unbind();
  }
}
