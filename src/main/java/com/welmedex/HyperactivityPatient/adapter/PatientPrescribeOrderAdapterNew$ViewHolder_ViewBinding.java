/*
 * Connects each of the seven view fields of a PatientPrescribeOrderAdapterNew.ViewHolder to a view
 * in an inflated row, and disconnects them later. The constructor looks up every field by resource
 * id inside source and casts it to the field's declared type. unbind then clears those same fields
 * and drops the held target. One binding can be unbound only once, because the second call finds
 * target already null and throws.
 */
package com.welmedex.HyperactivityPatient.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.view.MyImageView;

public class PatientPrescribeOrderAdapterNew$ViewHolder_ViewBinding implements Unbinder {
  private PatientPrescribeOrderAdapterNew.ViewHolder target;

  /**
   * Runs when ButterKnife.bind is called on the holder. Every lookup is required, so if the row
   * layout lacks any of these ids, construction fails with an exception naming the field from its
   * description string.
   */
  public PatientPrescribeOrderAdapterNew$ViewHolder_ViewBinding(PatientPrescribeOrderAdapterNew.ViewHolder target,
      View source) {
    this.target = target;

    // MyImageView is cast by type, so the view with this id in the layout must be a MyImageView or
    // a subclass of it.
    target.itemMyOrderHeadPic = Utils.findRequiredViewAsType(source, R.id.item_my_order_head_pic, "field 'itemMyOrderHeadPic'", MyImageView.class);
    target.itemMyOrderHeadName = Utils.findRequiredViewAsType(source, R.id.item_my_order_head_name, "field 'itemMyOrderHeadName'", TextView.class);
    target.postitle = Utils.findRequiredViewAsType(source, R.id.postitle, "field 'postitle'", TextView.class);
    target.hospital = Utils.findRequiredViewAsType(source, R.id.hospital, "field 'hospital'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.itemMyOrderHeadTime = Utils.findRequiredViewAsType(source, R.id.item_my_order_head_time, "field 'itemMyOrderHeadTime'", TextView.class);
    target.itemMyOrderStatus = Utils.findRequiredViewAsType(source, R.id.item_my_order_status, "field 'itemMyOrderStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    PatientPrescribeOrderAdapterNew.ViewHolder target = this.target;
    // Guards against a second unbind. Without it, the field clearing below would dereference null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's fields releases its references to the row views. Any use of these
    // fields after unbind fails with a NullPointerException.
    target.itemMyOrderHeadPic = null;
    target.itemMyOrderHeadName = null;
    target.postitle = null;
    target.hospital = null;
    target.price = null;
    target.itemMyOrderHeadTime = null;
    target.itemMyOrderStatus = null;
  }
}
