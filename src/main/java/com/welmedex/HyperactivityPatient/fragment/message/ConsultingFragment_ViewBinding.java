/*
 * Connects ConsultingFragment's empty-state view and ConversationLayout to views in the inflated
 * layout, after the base class binds its own fields. unbind nulls both fields before calling the
 * base unbind. A second unbind throws, because target has already been cleared.
 */
package com.welmedex.HyperactivityPatient.fragment.message;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.fragment.BaseFragment_ViewBinding;

public class ConsultingFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ConsultingFragment target;

  @UiThread
  public ConsultingFragment_ViewBinding(ConsultingFragment target, View source) {
    super(target, source);

    this.target = target;

    // The empty view is looked up as a plain View, with no type check, since its field is declared
    // as View.
    target.noDataView = Utils.findRequiredView(source, R.id.msg_null, "field 'noDataView'");
    target.mConversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'mConversationLayout'", ConversationLayout.class);
  }

  @Override
  public void unbind() {
    ConsultingFragment target = this.target;
    // Clearing target before nulling the fields makes any repeated unbind fail fast with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDataView = null;
    target.mConversationLayout = null;

    super.unbind();
  }
}
