/*
 * Shows an instruction screen for a game. On creation it stores true in SPUtils under "moreball"
 * plus the stored user id, so each user id gets its own flag. The flag is set as soon as the
 * screen opens, before any tap. The close image only finishes the activity.
 */
package com.welmedex.HyperactivityPatient.activity.game;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.utils.SPUtils;

public class RabbitWithRadishInserucations extends AppCompatActivity {

    @BindView(R.id.more_ball_close)
    ImageView moreBallClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rabbit_with_radish_inserucations);
        // Binding must follow setContentView, because the bound views are looked up in the layout
        // that call inflates.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        SPUtils.put(this, "moreball" + SPUtils.getString(this, "userid"), true);
        moreBallClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
