/*
 * Shows the Schulte instructions. On creation it stores true under "shuerter" plus the user id
 * through SPUtils; ShuerterActivity reads that key on focus and stops opening this screen
 * automatically once it is set. Both images only finish the activity.
 */
package com.welmedex.HyperactivityPatient.activity.game;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.barlibrary.ImmersionBar;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.utils.SPUtils;

public class ShuerterInstructions extends AppCompatActivity {
    private ImageView ivBack;

    private ImageView gobackShuerter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        setContentView(R.layout.activity_shuerter_instructions);
        gobackShuerter = (ImageView) findViewById(R.id.goback_shuerter);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        // The flag is written when the screen opens, not when it closes, so merely opening it
        // counts as having seen the instructions.
        SPUtils.put(this, "shuerter" + SPUtils.getString(this, "userid"), true);
        gobackShuerter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }
}
