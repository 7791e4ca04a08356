/*
 * Plays one remote video in a custom GSY player. initView sets the title, sends the full-screen
 * button to a full-window player with the action and status bars hidden, and loads the path.
 * onDestroy releases every video held by GSYVideoManager, so playback ends with the screen.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.welmedex.HyperactivityPatient.BaseActivity;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.bean.MessageEvent;
import com.welmedex.HyperactivityPatient.view.MyStandardGSYVideoPlayer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoActivity extends BaseActivity  {
	@BindView(R.id.myGSYVideo)
	MyStandardGSYVideoPlayer mVideoPlayer;
	private TextView mSpeedTv;
	private String path = "https://video.example/upload/adhd.mp4";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}


	@Override
	protected int getContentLayoutRes() {
		return R.layout.activity_video;
	}

	@Override
	protected void initHttpData() {

	}

	@Override
	protected void initView() {

		setMyTitle("视频");
		mVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
				mVideoPlayer.startWindowFullscreen(VideoActivity.this, true, true);
			}
		});
		mVideoPlayer.setAutoFullWithSize(false);
		// Looks up the speed label inside the player's own layout; it is null if that layout has
		// no R.id.speed.
		mSpeedTv  = mVideoPlayer.findViewById(R.id.speed);
//设置回调
		mVideoPlayer.setOnSeedClickListener(new MyStandardGSYVideoPlayer.OnSeedClickListener() {
			@Override
			public void onChangeSpeed() {

			}
		});

			// false plays the stream without caching it, and a null title is passed.
			mVideoPlayer.setUp(path, false, null);

	}



	@Override
	protected void onDestroy() {
		super.onDestroy();
		// GSYVideoManager is shared across players, so releasing here stops playback that would
		// otherwise outlive the activity.
		GSYVideoManager.releaseAllVideos();

	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void getCount(MessageEvent messageEvent) {
	}
}
