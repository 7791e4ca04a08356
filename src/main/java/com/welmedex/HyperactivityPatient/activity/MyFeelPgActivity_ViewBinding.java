/*
 * Links MyFeelPgActivity's RecyclerView field to the view with id feel_rv_pg and clears it again
 * on unbind. The one-argument constructor searches the activity's whole decor view.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.BaseActivity_ViewBinding;
import com.welmedex.HyperactivityPatient.R;

public class MyFeelPgActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyFeelPgActivity target;

  public MyFeelPgActivity_ViewBinding(MyFeelPgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyFeelPgActivity_ViewBinding(MyFeelPgActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails at bind time if the layout has no feel_rv_pg or that view is not a RecyclerView.
    target.feelRvPg = Utils.findRequiredViewAsType(source, R.id.feel_rv_pg, "field 'feelRvPg'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyFeelPgActivity target = this.target;
    // Only one unbind is allowed; target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feelRvPg = null;

    super.unbind();
  }
}
