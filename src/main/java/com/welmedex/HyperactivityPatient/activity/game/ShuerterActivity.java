/*
 * Menu for picking a Schulte grid size. Each of the six size buttons starts ShuerterGameActivity
 * with "num" set from 2 to 7. The instructions text opens ShuerterInstructions, and the back image
 * closes the menu. Each time the window gains focus, it checks a per-user flag through SPUtils and
 * opens the instructions while that flag is unset. ShuerterInstructions sets the flag when it
 * opens, so the automatic display stops after the first view.
 */
package com.welmedex.HyperactivityPatient.activity.game;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.barlibrary.ImmersionBar;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.utils.SPUtils;

public class ShuerterActivity extends AppCompatActivity implements View.OnClickListener{
    /**
     * The six buttons map to grid sizes 2 through 7 in onClick; only their ids matter there.
     */
    private Button twoShuerter;
    private Button threeShuerter;
    private Button fourShuerter;
    private Button fiveShuerter;
    private Button sixShuerter;
    private Button sevenShuerter;
    private TextView instructions;
    private ImageView goback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shuerter);
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .transparentNavigationBar()
                .transparentStatusBar()
                .init();
        initView();
    }

    /**
     * All ids must exist in activity_shuerter. If one is missing, findViewById returns null and
     * the setOnClickListener call that follows throws.
     */
    private void initView() {
        twoShuerter = (Button) findViewById(R.id.two_shuerter);
        twoShuerter.setOnClickListener(this);
        threeShuerter = (Button) findViewById(R.id.three_shuerter);
        threeShuerter.setOnClickListener(this);
        fourShuerter = (Button) findViewById(R.id.four_shuerter);
        fourShuerter.setOnClickListener(this);
        fiveShuerter = (Button) findViewById(R.id.five_shuerter);
        fiveShuerter.setOnClickListener(this);
        sixShuerter = (Button) findViewById(R.id.six_shuerter);
        sixShuerter.setOnClickListener(this);
        sevenShuerter = (Button) findViewById(R.id.seven_shuerter);
        sevenShuerter.setOnClickListener(this);
        instructions = (TextView) findViewById(R.id.shuerte_instructions);
        goback = (ImageView) findViewById(R.id.goback_shuerter);
        // The user can open the instructions manually at any time; this does not depend on the
        // stored flag.
        instructions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ShuerterActivity.this, ShuerterInstructions.class));

            }
        });
        goback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Only the "num" extra differs between cases. For example, three_shuerter gives num 3, which
     * is a 3×3 grid holding the numbers 1 to 9. This menu does not finish, so it stays below the
     * game and the user returns here.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()){
            case R.id.two_shuerter:
                intent = new Intent(this, ShuerterGameActivity.class);
                intent.putExtra("num",2);
                startActivity(intent);
                break;
            case R.id.three_shuerter:
                intent = new Intent(this, ShuerterGameActivity.class);
                intent.putExtra("num",3);
                startActivity(intent);
                break;
            case R.id.four_shuerter:
                intent = new Intent(this, ShuerterGameActivity.class);
                intent.putExtra("num",4);
                startActivity(intent);
                break;
            case R.id.five_shuerter:
                intent = new Intent(this, ShuerterGameActivity.class);
                intent.putExtra("num",5);
                startActivity(intent);
                break;
            case R.id.six_shuerter:
                intent = new Intent(this, ShuerterGameActivity.class);
                intent.putExtra("num",6);
                startActivity(intent);
                break;
            case R.id.seven_shuerter:
                intent = new Intent(this, ShuerterGameActivity.class);
                intent.putExtra("num",7);
                startActivity(intent);
                break;
        }
    }

    /**
     * Runs each time focus comes back, including on return from a game or from the instructions.
     * The key joins "shuerter" with the stored user id, so each user id is tracked separately.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (!SPUtils.getBoolean(this, "shuerter" + SPUtils.getString(this, "userid"))) {
                // ShuerterInstructions writes the flag in its own onCreate, so the next focus
                // check finds it set and does not open the instructions again.
                startActivity(new Intent(this, ShuerterInstructions.class));
            }
        }
    }
}
