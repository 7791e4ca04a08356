/*
 * Attaches the seven views of a PhoneCallOrderNewAdapter.MyViewHolder to its fields and detaches
 * them again. The constructor finds each view by resource id under the row's root view and casts
 * it to the field type. unbind nulls the same set of fields and forgets the holder, and it can
 * succeed only once per binding.
 */
package com.welmedex.HyperactivityPatient.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.view.MyImageView;

public class PhoneCallOrderNewAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PhoneCallOrderNewAdapter.MyViewHolder target;

  /**
   * Invoked through ButterKnife.bind in the MyViewHolder constructor. A missing id or a view of
   * the wrong type raises an exception that names the field.
   */
  public PhoneCallOrderNewAdapter$MyViewHolder_ViewBinding(PhoneCallOrderNewAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.itemMyOrderHeadPic = Utils.findRequiredViewAsType(source, R.id.item_my_order_head_pic, "field 'itemMyOrderHeadPic'", MyImageView.class);
    target.itemMyOrderHeadName = Utils.findRequiredViewAsType(source, R.id.item_my_order_head_name, "field 'itemMyOrderHeadName'", TextView.class);
    target.itemMyOrderHeadTime = Utils.findRequiredViewAsType(source, R.id.item_my_order_head_time, "field 'itemMyOrderHeadTime'", TextView.class);
    target.itemMyOrderStatus = Utils.findRequiredViewAsType(source, R.id.item_my_order_status, "field 'itemMyOrderStatus'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.postitle = Utils.findRequiredViewAsType(source, R.id.postitle, "field 'postitle'", TextView.class);
    target.hospital = Utils.findRequiredViewAsType(source, R.id.hospital, "field 'hospital'", TextView.class);
  }

  @Override
  public void unbind() {
    PhoneCallOrderNewAdapter.MyViewHolder target = this.target;
    // A repeated unbind is rejected here. Without this check, the null target would be
    // dereferenced below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the holder's references to the row views. Any later access to
    // them sees null.
    target.itemMyOrderHeadPic = null;
    target.itemMyOrderHeadName = null;
    target.itemMyOrderHeadTime = null;
    target.itemMyOrderStatus = null;
    target.price = null;
    target.postitle = null;
    target.hospital = null;
  }
}
