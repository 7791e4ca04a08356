/*
 * Connects the home page layout to MainFragment: each view is found by id, cast to its field type,
 * and each clickable entry hands its taps to onViewClicked through a debounced listener. Eleven
 * views get listeners: the make button, QR code, customer service, banner, pay button, the five
 * entry tiles and main_fg_goPg, which has a listener but no field. unbind undoes this by nulling
 * the sixteen fragment fields, removing the eleven listeners through the saved views, and then
 * running the base unbind.
 */
package com.welmedex.HyperactivityPatient.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import com.welmedex.HyperactivityPatient.R;

/**
 * Binds the home page views on top of the base binding. Every entry click goes to onViewClicked,
 * which switches on the view id.
 */
public class MainFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; a null here means the bindings were already
   * cleared.
   */
  private MainFragment target;

  /**
   * The eleven xxxView fields hold the clickable views apart from the fragment's own fields, so
   * unbind can still reach them to remove listeners after those fields are nulled.
   */
  private View mainFgBtnMakeView;

  private View mainQrCodeView;

  private View mainCustomerServiceView;

  private View mainFgGoPgView;

  private View mainFgGoPayView;

  private View mainAssessmentView;

  private View mainDiaryView;

  private View mainTrainingView;

  private View mainRegisteredView;

  private View mainOnlineView;

  private View mainBannerView;

  public MainFragment_ViewBinding(final MainFragment target, View source) {
    // The base binding runs first, binding the base fragment's views before these.
    super(target, source);

    this.target = target;

    View view;
    // Found as a plain View so it can be both cast for the field and given a listener; the
    // description string is what the exception names if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.main_fg_btnMake, "field 'mainFgBtnMake' and method 'onViewClicked'");
    target.mainFgBtnMake = Utils.castView(view, R.id.main_fg_btnMake, "field 'mainFgBtnMake'", Button.class);
    mainFgBtnMakeView = view;
    // A second tap before the first click has been posted through is dropped, so a double tap on
    // any entry triggers onViewClicked once; onViewClicked gets the tapped view and can tell the
    // entries apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are found and type-checked in one call, with no saved copy for
    // unbind.
    target.mainFgRv = Utils.findRequiredViewAsType(source, R.id.main_fg_rv, "field 'mainFgRv'", RecyclerView.class);
    target.mainFgXl = Utils.findRequiredViewAsType(source, R.id.main_fg_xl, "field 'mainFgXl'", RelativeLayout.class);
    target.mainFgPg = Utils.findRequiredViewAsType(source, R.id.main_fg_pg, "field 'mainFgPg'", RelativeLayout.class);
    target.mainFgPay = Utils.findRequiredViewAsType(source, R.id.main_fg_pay, "field 'mainFgPay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.main_qrCode, "field 'mainQrCode' and method 'onViewClicked'");
    target.mainQrCode = Utils.castView(view, R.id.main_qrCode, "field 'mainQrCode'", ImageView.class);
    mainQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_customerService, "field 'mainCustomerService' and method 'onViewClicked'");
    target.mainCustomerService = Utils.castView(view, R.id.main_customerService, "field 'mainCustomerService'", ImageView.class);
    mainCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_banner, "field 'mainBanner' and method 'onViewClicked'");
    target.mainBanner = Utils.castView(view, R.id.main_banner, "field 'mainBanner'", Banner.class);
    mainBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id main_fg_goPay binds to the fragment field named pay while its saved view is
    // mainFgGoPayView, so a search by id or field name alone misses one of them.
    view = Utils.findRequiredView(source, R.id.main_fg_goPay, "field 'pay' and method 'onViewClicked'");
    target.pay = Utils.castView(view, R.id.main_fg_goPay, "field 'pay'", Button.class);
    mainFgGoPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id main_fg_tvNum binds to the field mNum.
    target.mNum = Utils.findRequiredViewAsType(source, R.id.main_fg_tvNum, "field 'mNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_assessment, "field 'mainAssessment' and method 'onViewClicked'");
    target.mainAssessment = Utils.castView(view, R.id.main_assessment, "field 'mainAssessment'", LinearLayout.class);
    mainAssessmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_diary, "field 'mainDiary' and method 'onViewClicked'");
    target.mainDiary = Utils.castView(view, R.id.main_diary, "field 'mainDiary'", LinearLayout.class);
    mainDiaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_training, "field 'mainTraining' and method 'onViewClicked'");
    target.mainTraining = Utils.castView(view, R.id.main_training, "field 'mainTraining'", LinearLayout.class);
    mainTrainingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_registered, "field 'mainRegistered' and method 'onViewClicked'");
    target.mainRegistered = Utils.castView(view, R.id.main_registered, "field 'mainRegistered'", LinearLayout.class);
    mainRegisteredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_online, "field 'mainOnline' and method 'onViewClicked'");
    target.mainOnline = Utils.castView(view, R.id.main_online, "field 'mainOnline'", LinearLayout.class);
    mainOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // srl is only bound here; this binding sets no refresh listener on it.
    target.srl = Utils.findRequiredViewAsType(source, R.id.main_fg_srl, "field 'srl'", SwipeRefreshLayout.class);
    // main_fg_goPg has no fragment field, so its only reference is mainFgGoPgView; code in the
    // fragment that needs the view itself must look it up by id.
    view = Utils.findRequiredView(source, R.id.main_fg_goPg, "method 'onViewClicked'");
    mainFgGoPgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainFgBtnMake = null;
    target.mainFgRv = null;
    target.mainFgXl = null;
    target.mainFgPg = null;
    target.mainFgPay = null;
    target.mainQrCode = null;
    target.mainCustomerService = null;
    target.mainBanner = null;
    target.pay = null;
    target.mNum = null;
    target.mainAssessment = null;
    target.mainDiary = null;
    target.mainTraining = null;
    target.mainRegistered = null;
    target.mainOnline = null;
    // The fragment fields are nulled before the listeners are removed; the listeners stay
    // reachable through the saved xxxView fields.
    target.srl = null;

    mainFgBtnMakeView.setOnClickListener(null);
    mainFgBtnMakeView = null;
    mainQrCodeView.setOnClickListener(null);
    mainQrCodeView = null;
    mainCustomerServiceView.setOnClickListener(null);
    mainCustomerServiceView = null;
    // Each removed listener captured target, so clearing all eleven stops the views from holding
    // the fragment; the order of removal does not matter.
    mainFgGoPgView.setOnClickListener(null);
    mainFgGoPgView = null;
    mainFgGoPayView.setOnClickListener(null);
    mainFgGoPayView = null;
    mainAssessmentView.setOnClickListener(null);
    mainAssessmentView = null;
    mainDiaryView.setOnClickListener(null);
    mainDiaryView = null;
    mainTrainingView.setOnClickListener(null);
    mainTrainingView = null;
    mainRegisteredView.setOnClickListener(null);
    mainRegisteredView = null;
    mainOnlineView.setOnClickListener(null);
    mainOnlineView = null;
    mainBannerView.setOnClickListener(null);
    mainBannerView = null;

    // Base unbind last, clearing the fields the base binding set.
    super.unbind();
  }
}
