/*
 * Connects HospitalizeFragment to its inflated layout. The constructor looks up each required view
 * in source, casts and stores the ones the fragment holds as fields, and gives seven clickable
 * views debouncing listeners that all forward to target.onClick. Those seven views are also kept
 * in this object's own fields so that unbind can detach their listeners. unbind clears the
 * fragment's fields and the listeners, then runs BaseFragment_ViewBinding.unbind, and it can run
 * only once per binding.
 */
package com.welmedex.HyperactivityPatient.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.view.ObservableScrollView;

public class HospitalizeFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind, which treats null as already unbound.
   */
  private HospitalizeFragment target;

  /**
   * Kept only so unbind can remove the listener; the light variants, the title row and the back
   * icons have no matching field on the fragment.
   */
  private View hospitalizeImgSearchView;
  private View hospitalizeImgScanView;
  private View hospitalizeImgScanLightView;
  private View hospitalizeImgSearchLightView;
  private View llTitleTopLightView;
  private View icBackView;
  private View icBack2View;

  @UiThread
  public HospitalizeFragment_ViewBinding(final HospitalizeFragment target, View source) {
    // The base binding runs first and handles the views that BaseFragment declares.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing from the layout or
    // the view has another type, so a mismatched layout fails at bind time instead of later.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.trefresh = Utils.findRequiredViewAsType(source, R.id.trefresh, "field 'trefresh'", TwinklingRefreshLayout.class);
    View view;
    // This view fills a field and also triggers onClick, so it is looked up once, then cast and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.hospitalize_img_search, "field 'hospitalize_img_search' and method 'onClick'");
    target.hospitalize_img_search = Utils.castView(view, R.id.hospitalize_img_search, "field 'hospitalize_img_search'", ImageView.class);
    hospitalizeImgSearchView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so rapid taps
    // reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_bottom_line = Utils.findRequiredView(source, R.id.title_bottom_line, "field 'title_bottom_line'");
    target.deep_fr = Utils.findRequiredViewAsType(source, R.id.deep_fr, "field 'deep_fr'", RelativeLayout.class);
    target.light_fr = Utils.findRequiredViewAsType(source, R.id.light_fr, "field 'light_fr'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.hospitalize_img_scan, "field 'hospitalizeImgScan' and method 'onClick'");
    target.hospitalizeImgScan = Utils.castView(view, R.id.hospitalize_img_scan, "field 'hospitalizeImgScan'", ImageView.class);
    hospitalizeImgScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.observableScrollView = Utils.findRequiredViewAsType(source, R.id.observableScrollView, "field 'observableScrollView'", ObservableScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // From here on the views are bound only to onClick, so they are looked up without a cast and
    // stored in no fragment field.
    view = Utils.findRequiredView(source, R.id.hospitalize_img_scan_light, "method 'onClick'");
    hospitalizeImgScanLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hospitalize_img_search_light, "method 'onClick'");
    hospitalizeImgSearchLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_title_top_light, "method 'onClick'");
    llTitleTopLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_back, "method 'onClick'");
    icBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_back_2, "method 'onClick'");
    icBack2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    HospitalizeFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.trefresh = null;
    target.hospitalize_img_search = null;
    target.title_bottom_line = null;
    target.deep_fr = null;
    target.light_fr = null;
    target.hospitalizeImgScan = null;
    target.observableScrollView = null;
    target.swipeRefreshLayout = null;

    // Listeners are removed so the views no longer reach the fragment through them after
    // unbinding.
    hospitalizeImgSearchView.setOnClickListener(null);
    hospitalizeImgSearchView = null;
    hospitalizeImgScanView.setOnClickListener(null);
    hospitalizeImgScanView = null;
    hospitalizeImgScanLightView.setOnClickListener(null);
    hospitalizeImgScanLightView = null;
    hospitalizeImgSearchLightView.setOnClickListener(null);
    hospitalizeImgSearchLightView = null;
    llTitleTopLightView.setOnClickListener(null);
    llTitleTopLightView = null;
    icBackView.setOnClickListener(null);
    icBackView = null;
    icBack2View.setOnClickListener(null);
    icBack2View = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
