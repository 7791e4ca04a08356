/*
 * Looks up the lecture list's RecyclerView in the activity layout and stores it in the activity's
 * field, then clears it again on unbind. unbind may run only once and throws if it is called
 * again.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.BaseActivity_ViewBinding;
import com.welmedex.HyperactivityPatient.R;

public class ClassRoomActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ClassRoomActivity target;

  public ClassRoomActivity_ViewBinding(ClassRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassRoomActivity_ViewBinding(ClassRoomActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if classRoom_rv is missing or is not a RecyclerView.
    target.classRoomRv = Utils.findRequiredViewAsType(source, R.id.classRoom_rv, "field 'classRoomRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClassRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classRoomRv = null;

    super.unbind();
  }
}
