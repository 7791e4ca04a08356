/*
 * Lets the user move one image around the screen in two ways: by dragging it, or by tapping one of
 * four other images that shift it 10 pixels up, down, left or right. Dragging calls layout() on
 * the view at every move, while the taps rewrite its RelativeLayout margins. Because the taps read
 * the view's current getTop()/getLeft(), a position reached by dragging is carried into the
 * margins. During one drag gesture, startX/startY carry the last touch point from one event to the
 * next. The views are filled in by ButterKnife from the layout named in getContentLayoutRes.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmedex.HyperactivityPatient.BaseActivity;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.model.EventBusModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TurtleRabbitActivity extends BaseActivity {


    @BindView(R.id.imageview)
    ImageView imageview;
    /**
     * Raw screen coordinates of the last touch point in the current drag; they are set on DOWN and
     * advanced on every MOVE.
     */
    private int startX;
    private int startY;
    /**
     * Scratch array reused by all four tap listeners to hold the image's position on screen.
     */
    private int[] location=new int[2];
    @BindView(R.id.game_top)
    ImageView gameTop;
    @BindView(R.id.game_bottom)
    ImageView gameBottom;
    @BindView(R.id.game_left)
    ImageView gameLeft;
    @BindView(R.id.game_right)
    ImageView gameRight;

    @Override
    protected void initView() {

        imageview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        Log.e("打印操作：", "按下了");
                        // Raw (screen) coordinates are used because event.getX() is measured from
                        // the view itself, which moves under the finger and would distort the
                        // delta.
                        startX = (int) event.getRawX();
                        startY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int moveToX = (int) event.getRawX();
                        int moveToY = (int) event.getRawY();
                        // The delta runs from the previous event, not from DOWN. For example,
                        // startX 200 and rawX 215 give dx 15, so a view with left 50 is laid out
                        // from 65 to 65 plus its width.
                        int dx = moveToX - startX;
                        int dy = moveToY - startY;
                        Log.e("打印操作：", "\nX移动了" + dx + "\nY移动了" + dy);
                        // 按照移动的数值与原控件的数值相加,得到需要移动到的位置
                        int left = imageview.getLeft();
                        int top = imageview.getTop();
                        // 处理上下左右4个位置
                        int l = left + dx;
                        int t = top + dy;
                        int r = l + imageview.getWidth();
                        int b = t + imageview.getHeight();
                        // 最后放置,重新定位位置
                        imageview.layout(l, t, r, b);
                        // 重新设置起始点击的位置,这样就可以实现整个的拖动
                        startX = moveToX;
                        startY = moveToY;
                        break;
                    case MotionEvent.ACTION_UP:
                        Log.e("打印操作：", "抬起了");
                        break;
                }
                // Returning true consumes DOWN, which is what lets the view go on receiving the
                // MOVE and UP events of the same gesture.
                return true;
            }
        });
        // Only DOWN moves the image, so one tap nudges it by 10 pixels.
        gameTop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true here too consumes the MOVE and UP of the tap.
                if (event.getAction() != MotionEvent.ACTION_DOWN) return true;
                //获取当前控件X Y轴坐标
                imageview.getLocationOnScreen(location); // 0是x坐标，1是y坐标
                int x=location[0];
                int y=location[1];
                Log.i("xbc", "onTouch:x "+location[0]+"====="+"y===="+location[1]);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageview.getLayoutParams();
                // The margin is taken from getTop(), the offset within the parent, so a top of 120
                // becomes a margin of 110; this holds while the margin alone sets the view's top.
                layoutParams.topMargin = imageview.getTop()-10;
                // setLayoutParams requests a new layout, which applies the margin and replaces any
                // frame set by dragging.
                imageview.setLayoutParams(layoutParams);
                return true;
            }
        });
        gameBottom.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() != MotionEvent.ACTION_DOWN) return true;
                //获取当前控件X Y轴坐标
                imageview.getLocationOnScreen(location); // 0是x坐标，1是y坐标
                int x=location[0];
                int y=location[1];
                Log.i("xbc", "onTouch:x "+location[0]+"====="+"y===="+location[1]);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageview.getLayoutParams();
                // Same as the top image but adds 10, so a top of 120 becomes a margin of 130 and
                // the image moves down.
                layoutParams.topMargin = imageview.getTop()+10;
                imageview.setLayoutParams(layoutParams);
                return true;
            }
        });
        gameLeft.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() != MotionEvent.ACTION_DOWN) return true;
                //获取当前控件X Y轴坐标
                imageview.getLocationOnScreen(location); // 0是x坐标，1是y坐标
                int x=location[0];
                int y=location[1];
                Log.i("xbc", "onTouch:x "+location[0]+"====="+"y===="+location[1]);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageview.getLayoutParams();
                // Horizontal counterpart: a left of 80 becomes a leftMargin of 70, shifting the
                // image left.
                layoutParams.leftMargin = imageview.getLeft()-10;
                imageview.setLayoutParams(layoutParams);
                return true;
            }
        });
        gameRight.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() != MotionEvent.ACTION_DOWN) return true;
                //获取当前控件X Y轴坐标
                imageview.getLocationOnScreen(location); // 0是x坐标，1是y坐标
                int x=location[0];
                int y=location[1];
                Log.i("xbc", "onTouch:x "+location[0]+"====="+"y===="+location[1]);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageview.getLayoutParams();
                // Adds 10 to the left offset, shifting the image right.
                layoutParams.leftMargin = imageview.getLeft()+10;
                imageview.setLayoutParams(layoutParams);
                return true;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through TurtleRabbitActivity_ViewBinding; they stay null
        // until this runs.
        ButterKnife.bind(this);
    }

    private void moveImage(String key, float value) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f,  100f, 100f, 200f, 300f, 0 );
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Log.i("xbc", "onAnimationUpdate: ");
            }
        });

    }




    @Override
    protected int getContentLayoutRes() {
        // This layout must contain all five ids bound above, because each binding is required.
        return R.layout.activity_turtle_rabbit;
    }

    @Override
    protected void initHttpData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
        public void main4OnReceiveMessage(EventBusModel eventBusModel){
    }
}
