/*
 * ButterKnife binder that assigns the player view with id myGSYVideo to VideoActivity.mVideoPlayer
 * and sets that field back to null on unbind.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.welmedex.HyperactivityPatient.BaseActivity_ViewBinding;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.view.MyStandardGSYVideoPlayer;

public class VideoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VideoActivity target;

  public VideoActivity_ViewBinding(VideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoActivity_ViewBinding(VideoActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks myGSYVideo or if that view is not a MyStandardGSYVideoPlayer.
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.myGSYVideo, "field 'mVideoPlayer'", MyStandardGSYVideoPlayer.class);
  }

  @Override
  public void unbind() {
    VideoActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoPlayer = null;

    super.unbind();
  }
}
