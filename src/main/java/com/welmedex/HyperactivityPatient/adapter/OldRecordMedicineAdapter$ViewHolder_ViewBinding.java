/*
 * Connects the medicine row holder's eighteen view fields to their views in an inflated row, and
 * releases them later. The constructor finds each field by resource id in the source view and
 * checks its type through Butter Knife's Utils, keeping the holder as its target. unbind copies
 * the target, nulls the stored target, and then nulls every field the constructor set. The
 * holder's own constructor calls ButterKnife.bind, which creates this binding. A missing or
 * wrongly typed view in the row layout therefore fails when the holder is created, not when the
 * view is first used.
 */
package com.welmedex.HyperactivityPatient.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.view.OutControlSeekBar;
import com.welmedex.HyperactivityPatient.view.recyclerview.SwipeItemLayout;

import net.cachapa.expandablelayout.ExpandableLayout;

public class OldRecordMedicineAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OldRecordMedicineAdapter.ViewHolder target;

  /**
   * source must be the row's root view. findRequiredViewAsType throws if an id is absent or the
   * view is not of the given class, and the quoted field description goes into that error message.
   */
  public OldRecordMedicineAdapter$ViewHolder_ViewBinding(OldRecordMedicineAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.recordMedicineTimeIcon = Utils.findRequiredViewAsType(source, R.id.record_medicine_time_icon, "field 'recordMedicineTimeIcon'", ImageView.class);
    target.recordMedicineTimeText = Utils.findRequiredViewAsType(source, R.id.record_medicine_time_text, "field 'recordMedicineTimeText'", TextView.class);
    target.recordMedicineName = Utils.findRequiredViewAsType(source, R.id.record_medicine_name, "field 'recordMedicineName'", TextView.class);
    target.recordMedicineNum = Utils.findRequiredViewAsType(source, R.id.record_medicine_num, "field 'recordMedicineNum'", TextView.class);
    target.recordMedicineEdit = Utils.findRequiredViewAsType(source, R.id.record_medicine_edit, "field 'recordMedicineEdit'", LinearLayout.class);
    target.recordMedicineStop = Utils.findRequiredViewAsType(source, R.id.record_medicine_stop, "field 'recordMedicineStop'", TextView.class);
    target.recordMedicineFinish = Utils.findRequiredViewAsType(source, R.id.record_medicine_finish, "field 'recordMedicineFinish'", LinearLayout.class);
    target.recordMedicineCancel = Utils.findRequiredViewAsType(source, R.id.record_medicine_cancel, "field 'recordMedicineCancel'", TextView.class);
    target.recordMedicineExpand = Utils.findRequiredViewAsType(source, R.id.record_medicine_expand, "field 'recordMedicineExpand'", ExpandableLayout.class);
    target.recordMedicineSeek = Utils.findRequiredViewAsType(source, R.id.record_medicine_seek, "field 'recordMedicineSeek'", OutControlSeekBar.class);
    target.recordMedicineSeekText = Utils.findRequiredViewAsType(source, R.id.record_medicine_seek_text, "field 'recordMedicineSeekText'", TextView.class);
    target.recordMedicineSwipe = Utils.findRequiredViewAsType(source, R.id.record_medicine_swipe, "field 'recordMedicineSwipe'", SwipeItemLayout.class);
    target.recordMedicineCard = Utils.findRequiredViewAsType(source, R.id.record_medicine_card, "field 'recordMedicineCard'", CardView.class);
    // The name line is bound as a plain View, so no type check is made for it; the adapter only
    // toggles its visibility and animates it.
    target.recordMedicineNameLine = Utils.findRequiredView(source, R.id.record_medicine_name_line, "field 'recordMedicineNameLine'");
    target.recordMedicineFinishShow = Utils.findRequiredViewAsType(source, R.id.record_medicine_finish_show, "field 'recordMedicineFinishShow'", LinearLayout.class);
    target.recordMedicineFinishText = Utils.findRequiredViewAsType(source, R.id.record_medicine_finish_text, "field 'recordMedicineFinishText'", TextView.class);
    target.recordMedicineFinishImg = Utils.findRequiredViewAsType(source, R.id.record_medicine_finish_img, "field 'recordMedicineFinishImg'", ImageView.class);
    // The field is named tv but bound to the reaction id; the description string uses the field
    // name, so lookup errors name tv.
    target.tv = Utils.findRequiredViewAsType(source, R.id.record_medicine_reaction, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldRecordMedicineAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran; a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields, so any later unbind on this object fails
    // fast.
    this.target = null;

    target.recordMedicineTimeIcon = null;
    target.recordMedicineTimeText = null;
    target.recordMedicineName = null;
    target.recordMedicineNum = null;
    target.recordMedicineEdit = null;
    target.recordMedicineStop = null;
    target.recordMedicineFinish = null;
    target.recordMedicineCancel = null;
    target.recordMedicineExpand = null;
    target.recordMedicineSeek = null;
    target.recordMedicineSeekText = null;
    target.recordMedicineSwipe = null;
    target.recordMedicineCard = null;
    target.recordMedicineNameLine = null;
    target.recordMedicineFinishShow = null;
    target.recordMedicineFinishText = null;
    target.recordMedicineFinishImg = null;
    target.tv = null;
  }
}
