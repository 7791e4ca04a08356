/*
 * Plays a video from the Intent's "url" extra in a GSY standard player that starts as soon as the
 * screen is created. The player's back button closes the screen and its full-screen button is
 * hidden. The player is released when the activity is destroyed.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.welmedex.HyperactivityPatient.R;

public class CRVideoActivity extends AppCompatActivity {

    private StandardGSYVideoPlayer gsyVideoPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crvideo);
        gsyVideoPlayer = findViewById(R.id.pop_gsy);
        String url = getIntent().getStringExtra("url");
        // Sets the source with caching during playback off and an empty title.
        gsyVideoPlayer.setUp(url, false,"");
        gsyVideoPlayer.startPlayLogic();
        gsyVideoPlayer.getGSYVideoManager();
        final ImageView BackBtn =  gsyVideoPlayer.getBackButton();
        final ImageView ffbtn =  gsyVideoPlayer.getFullscreenButton();

        BackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ffbtn.setVisibility(View.GONE);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player so playback stops and its resources are freed with the activity.
        gsyVideoPlayer.release();
    }
}
