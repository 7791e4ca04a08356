/*
 * Sets up the panda screen: it applies a transparent status bar with fitsSystemWindows, binds the
 * panda image and four direction labels, and attaches a touch listener to the bottom label only.
 */
package com.welmedex.HyperactivityPatient.activity.game;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.barlibrary.ImmersionBar;
import com.welmedex.HyperactivityPatient.R;

public class PandaEatActivity extends AppCompatActivity {

    private ImageView ivPanda;
    private TextView topPanda;
    private TextView leftPanda;
    private TextView rightPanda;
    private TextView bottomPanda;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panda_eat);
        //沉浸式体验
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .fitsSystemWindows(true)
                .init();
        ivPanda = (ImageView) findViewById(R.id.iv_panda);
        topPanda = (TextView) findViewById(R.id.top_panda);
        leftPanda = (TextView) findViewById(R.id.left_panda);
        rightPanda = (TextView) findViewById(R.id.right_panda);
        bottomPanda = (TextView) findViewById(R.id.bottom_panda);
        // The ACTION_DOWN branch is empty, and the listener returns false, so it never consumes a
        // touch and the label's own touch handling still runs.
        bottomPanda.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){

                }
                return false;
            }
        });
    }
}
