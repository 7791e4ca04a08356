/*
 * Runs a gravity-free JBox2D world of bouncing balls inside four walls and draws each ball as a
 * bitmap chosen by flags on its Body. A Timer counts the public time field down once a second.
 * While time is above 2, the yellow balls show the gold image. Once time drops below 0, taps are
 * hit-tested against the balls: tapping a yellow ball marks it clicked and counts it right, and
 * tapping any other ball greys it and counts an error. setCount chooses the ball count and
 * refreshes ints through next(), onLayout builds the balls from that count, and each onDraw
 * advances the physics one step.
 */
package com.welmedex.HyperactivityPatient.view.game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.utils.game.RandomUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.jbox2d.collision.shapes.CircleShape;
import org.jbox2d.collision.shapes.EdgeShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.FixtureDef;
import org.jbox2d.dynamics.World;

public class EndlessBallView2 extends View {
    private List<Body> bodies;
    private World mWorld;
    private Paint mPaint;
    private float mWorldWidth = 8;      //世界宽度（米），高度根据它和view的宽高比算得
    private float mWorldHeight;
    /**
     * Array from RandomUtil.randomArray; only its length decides which balls become yellow.
     */
    private int[] ints;
    private float mDpm;                 //转换比例：屏幕的每米（用于box2d中-现实的转换）
    private float mBallRadius = 0.6f;   //小球半径（米）
    private int mColorFill;             //小球填充色
    private int mColorStroke;           //小球边框颜色
    private int width;
    private int height;
    private float touchX, touchY;
    private float bodyX;
    private float bodyY;
    /**
     * Number of balls createNewWorld builds; it is 0 until setCount is called, so no balls exist
     * before then.
     */
    private int count = 0;
    /**
     * Countdown in seconds, decremented on the timer's thread; it gates the yellow display (above
     * 2), the redraw loop (above 0) and touch handling (below 0).
     */
    public int time = 5;
    /**
     * Size of the bitmap drawn most recently, reused by onTouchEvent as the hit box for every
     * ball.
     */
    private int bmpWidth;
    private int bmpHeight;
    private Bitmap mBitmap;
    private boolean isRedraw = true;
    private Context mContext;
    private Timer timer;
    private List<Integer> numList = new ArrayList<>();
    /**
     * Incremented together with rightCount on each new yellow hit, but only this one can be reset,
     * through setYesCount.
     */
    private int yesCount = 0;
    private boolean isYes = false;
    private int errorCount = 0;
    private int rightCount = 0;
    private int clickCount = 0;

    /**
     * True when the last accepted DOWN landed on a ball, false when it missed every ball.
     */
    private boolean isCount = false;
    private float getScreenRotate(float radian) {
        return (float) (radian * 180 / Math.PI);
    }

    public EndlessBallView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.mContext = context;
    }

    public EndlessBallView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    public EndlessBallView2(Context context) {
        this(context, null);
        this.mContext = context;
    }

    private void init() {
        mWorld = new World(new Vec2(0.0F, 0.0F));
        bodies = new ArrayList<>();
        // next() runs below with count still 0, so it keeps this array and only copies it into
        // numList.
        ints = RandomUtil.randomArray(0, 8, 2);
        for (int i = 0; i < ints.length; i++) {
            numList.add(ints[i]);
        }
        mPaint = new Paint();
        mColorFill = Color.parseColor("#44ff4488");
        mColorStroke = Color.parseColor("#ff994488");
        timer = new Timer();
        // Fires at once and then every 1000 ms. Starting from 5, time goes 4, 3, 2, 1, 0, -1 over
        // the first six runs; the seventh run, about 6 s in, sees -1 and cancels the timer, so
        // time stays at -1.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Log.i("xbc", "====" + time);
                if (time < 0) {
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    Log.i("xbc", "run:我关闭了 ");
                } else {
                    time = time - 1;
                }
            }
        }, 0, 1000);
        next();
        Log.i("xbc", "init: 結束");
    }

    //视图高度和宽高确定下来后调用，进行相关数据的初始化
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Pixels per world meter, fixed by the 8 m world width: a 1080 px wide view gives 135
        // px/m, so the 0.6 m ball radius is drawn as 81 px.
        mDpm = w / mWorldWidth;
        // World height follows the view's aspect ratio; a 1920 px tall view at 135 px/m gives
        // about 14.2 m.
        mWorldHeight = h / mDpm;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // onSizeChanged runs before onLayout in the same pass, so mDpm and mWorldHeight are
        // already set here. The world is rebuilt only when the size changes or no balls exist.
        if (changed || bodies.isEmpty()) {
            createNewWorld();
        }
    }

    /**
     * Replaces the whole world, so the old bodies go with it. With count 0 no balls are added,
     * bodies stays empty, and every later layout pass rebuilds again.
     */
    private void createNewWorld() {
        mWorld = new World(new Vec2(0.0F, 0.0F));
        bodies.clear();
        createBorder();
        for (int i = 0; i < count; i++) {
            bodies.add(createBallBody(i));
            Log.i("xbc", "createNewWorld: "+i);
        }
    }

    private Body createBallBody() {
        BodyDef def = new BodyDef();
        def.type = BodyType.DYNAMIC;
        def.position.set(mWorldWidth / 2, mWorldHeight / 2);
        CircleShape shape = new CircleShape();//小球表示为圆形
        shape.setRadius(mBallRadius);     //设置小球半径，世界世界的度量单位（米）
        FixtureDef fixture = new FixtureDef();
        fixture.shape = shape;
        fixture.friction = 0;           //摩擦系数
        fixture.restitution = 1f;       //弹性系数
        fixture.density = 0.3f;
        Body p1 = mWorld.createBody(def);
        p1.createFixture(fixture);
        p1.applyForceToCenter(new Vec2(20, 15));
        return p1;
    }

    /**
     * Spawns a ball with a random integer velocity and no damping; with zero gravity, zero
     * friction and restitution 1 it keeps moving and bounces off the walls.
     */
    private Body createBallBody(int value) {
        BodyDef def2 = new BodyDef();
        def2.type = BodyType.DYNAMIC;
        // x is the horizontal center plus 0, 1 or 2 m; y is the vertical center.
        def2.position.set(mWorldWidth / 2 + new Random().nextInt(3), mWorldHeight / 2);
        def2.linearDamping = 0.0F;
        def2.angularVelocity = 0.0F;
        Random random = new Random();
        // vx is 0..4 and vy 0..6 m/s, so no ball starts moving left or up; a draw of 0,0 leaves a
        // ball at rest until another ball hits it.
        int vx = random.nextInt(5);
        int vy = random.nextInt(7);
        def2.linearVelocity = new Vec2(vx, vy);
        def2.angularVelocity = 0.0F;
        CircleShape shape2 = new CircleShape();//小球表示为圆形
        shape2.setRadius(mBallRadius);     //设置小球半径，世界世界的度量单位（米）
        FixtureDef fixture2 = new FixtureDef();
        fixture2.shape = shape2;
        fixture2.friction = 0;           //摩擦系数
        fixture2.restitution = 1f;       //弹性系数
        fixture2.density = 0.0f;
        Body p2 = mWorld.createBody(def2);
        // Marks the ball yellow when value is below ints.length, so the first ints.length balls
        // created are the yellow ones; the values stored in ints are not read here.
        for (int i = 0; i < ints.length; i++) {
            if (value==i){
                p2.isYellow=true;
            }
        }

        p2.createFixture(fixture2);
        return p2;
    }

    private Body createBallBody(int i, int x) {
        BodyDef def2 = new BodyDef();
        def2.type = BodyType.DYNAMIC;
        def2.position.set(mWorldWidth / 2 + 0.1f, i * 0.3f);
        def2.linearDamping = 0.0F;
        def2.angularVelocity = 0.0F;
        Random random = new Random();
        int vx = random.nextInt(8);
        int vy = random.nextInt(10);
        def2.linearVelocity = new Vec2(vx, vy);
        def2.angularVelocity = 0.0F;
        CircleShape shape2 = new CircleShape();//小球表示为圆形
        shape2.setRadius(mBallRadius);     //设置小球半径，世界世界的度量单位（米）
        FixtureDef fixture2 = new FixtureDef();
        fixture2.shape = shape2;
        fixture2.friction = 0;           //摩擦系数
        fixture2.restitution = 1f;       //弹性系数
        fixture2.density = 0.0f;
        Body p2 = mWorld.createBody(def2);
        p2.createFixture(fixture2);
        return p2;
    }

    /**
     * Builds one static body (BodyDef's default type) holding the four walls along the world's
     * edges, in meters.
     */
    private void createBorder() {
        BodyDef def = new BodyDef();
        Body edge = mWorld.createBody(def);

        // One EdgeShape is reset before each createFixture; JBox2D copies the shape into each
        // fixture, so the four walls stay distinct.
        EdgeShape shape = new EdgeShape();
        FixtureDef fixture = new FixtureDef();
        fixture.shape = shape;

        //设置边界，世界世界的度量单位（米）
        shape.set(new Vec2(0, 0), new Vec2(mWorldWidth, 0));
        edge.createFixture(fixture);
        shape.set(new Vec2(0, 0), new Vec2(0, mWorldHeight));
        edge.createFixture(fixture);
        shape.set(new Vec2(mWorldWidth, 0), new Vec2(mWorldWidth, mWorldHeight));
        edge.createFixture(fixture);
        shape.set(new Vec2(0, mWorldHeight), new Vec2(mWorldWidth, mWorldHeight));
        edge.createFixture(fixture);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Steps a fixed 1/60 s per frame, so simulation speed follows the drawing rate, with 20
        // velocity and 20 position iterations.
        float timeStep = 1f / 60;
        int velAccu = 20;
        mWorld.step(timeStep, velAccu, velAccu);    //刷新世界
        for (Body body : bodies) {
            drawBallBody(canvas, body);
        }
        // Once time reaches 0 the loop stops and the balls freeze; any later redraw, such as one
        // from a tap, steps the world once more.
        if (time > 0) {
            invalidate();
        }

    }

    /**
     * Decodes the bitmap from resources on every call, draws it centered on the ball's position in
     * pixels, and saves its size for the touch hit test.
     */
    private void drawBallBody(Canvas canvas, Body body) {
        if (body != null) {
            canvas.save();
            canvas.translate(body.getPosition().x * mDpm, body.getPosition().y * mDpm);

            // Priority order: yellow balls show gold while time is above 2, clicked balls show
            // gold at any time, a wrong tap shows grey, and everything else is blue. After the
            // countdown, yellow balls therefore look blue until tapped.
            if (body.isYellow&&EndlessBallView2.this.time>2) {
                //是金色的时候
                mBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.game_moreball_huangse);
            }else if (body.isClick){
                mBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.game_moreball_huangse);
            } else if (body.isGray) {
                //灰色的时候
                mBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.game_moreball_huise);
            } else {
                //蓝色的
                mBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.game_mallball_qingqiu);
            }
            bmpWidth = mBitmap.getWidth();
            bmpHeight = mBitmap.getHeight();
            width = mBitmap.getWidth();
            height = mBitmap.getHeight();
            canvas.drawBitmap(mBitmap, -width / 2, -height / 2, mPaint);

            canvas.restore();
        }
    }

    private static Bitmap small(Bitmap bitmap, float rate) {
        Matrix matrix = new Matrix();
        matrix.postScale(rate, rate);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Taps count only once time is below 0, about 5 s after the timer starts; if the timer
            // was cancelled earlier, time never gets there.
            if (time < 0) {
                touchX = event.getX();
                touchY = event.getY();
                for (int i = 0; i < bodies.size(); i++) {
                    Body body = bodies.get(i);
                    bodyX = body.getPosition().x * mDpm;
                    bodyY = body.getPosition().y * mDpm;
                    //触点落在小球图片范围内
                    if (touchX <= (bodyX + bmpWidth / 2) && touchX >= (bodyX - bmpWidth / 2)) {
                        if (touchY >= bodyY - bmpHeight / 2 && touchY <= bodyY + bmpHeight / 2) {
                            if (bodies.get(i).isYellow) {
                                isCount=true;
                                // A repeat tap on a clicked yellow ball changes nothing but
                                // isCount.
                                if (bodies.get(i).isClick){
                                    return false;
                                }
                                body.isClick=true;
                                yesCount++;
                                rightCount++;
                                invalidate();
                                isYes = true;
                                clickCount++;
                            } else {
                                // A wrong tap greys the ball; tapping the same ball again counts
                                // another error.
                                bodies.get(i).isGray = true;
                                isYes = false;
                                errorCount++;
                                isCount=true;
                                invalidate();
                                clickCount++;
                            }
                            return false;
                        }
                    }
                    // Reached on the last ball only if no ball contained the point, since a hit
                    // returns first.
                    if (i==bodies.size()-1){
                        isCount=false;
                    }
                }
            }
        }
        // Every path returns false, so the view receives only the DOWN of each gesture, which is
        // all it reads.
        return false;
    }

    /**
     * Stops the countdown where it is; if called before time goes below 0, taps are never
     * accepted.
     */
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    /**
     * For counts 9 to 26, draws a new ints with the arguments (0, count - 1, count - 6); any other
     * count keeps the previous ints, such as the one from init. It then empties bodies without
     * destroying anything and refills numList from ints.
     */
    private void next() {
        if (count == 9) {
            ints = RandomUtil.randomArray(0, count - 1, count - 6);
        }else if (count == 10) {
            ints = RandomUtil.randomArray(0, count - 1, count - 6);
        }else if (count == 11) {
            ints = RandomUtil.randomArray(0, count - 1, count - 6);
        }else if (count == 12) {
            ints = RandomUtil.randomArray(0, count - 1, count - 6);
        }else if (count == 13) {
            ints = RandomUtil.randomArray(0, count - 1, count - 6);
        }else if (count == 14) {
            ints = RandomUtil.randomArray(0, count - 1, count - 6);
        }else if (count == 15) {
            ints = RandomUtil.randomArray(0, count - 1, count - 6);
        }else if (count == 16) {
            ints = RandomUtil.randomArray(0, count - 1, count - 6);
        }else if (count == 17) {
            ints = RandomUtil.randomArray(0, count - 1, count - 6);
        }else if (count == 18) {
            ints = RandomUtil.randomArray(0, count - 1, count - 6);
        }else if (count == 19) {
            ints = RandomUtil.randomArray(0, count - 1, count - 6);
        }else if (count == 20) {
            ints = RandomUtil.randomArray(0, count - 1, count - 6);
        }else if (count == 21) {
            ints = RandomUtil.randomArray(0, count - 1, count - 6);
        }else if (count == 22) {
            ints = RandomUtil.randomArray(0, count - 1, count - 6);
        }else if (count == 23) {
            ints = RandomUtil.randomArray(0, count - 1, count - 6);
        }else if (count == 24) {
            ints = RandomUtil.randomArray(0, count - 1, count - 6);
        }else if (count == 25) {
            ints = RandomUtil.randomArray(0, count - 1, count - 6);
        }else if (count == 26) {
            ints = RandomUtil.randomArray(0, count - 1, count - 6);
        }
         if (bodies != null) {
            bodies.clear();
             numList.clear();
             for (int i = 0; i < ints.length; i++) {
                 numList.add(ints[i]);
             }
        }
    }

    public void recyclerTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

    }

    public int getYesCount() {
        return yesCount;
    }

    /**
     * Counts every accepted tap on a ball, right or wrong, except repeat taps on an already
     * clicked yellow ball.
     */
    public int getClickCount() {
        return clickCount;
    }

    public void setYesCount(int yesCount) {
        this.yesCount = yesCount;
    }

    /**
     * Destroys the current balls in the world and empties bodies. New balls come from
     * createNewWorld when onLayout next runs and finds bodies empty.
     */
    public void setCount(int count) {
        for (Body body : bodies) {
            mWorld.destroyBody(body);
        }
        bodies.clear();
        this.count = count;
        next();
    }

    /**
     * Whether the last tap on a ball hit a yellow one; taps that miss every ball leave it
     * unchanged.
     */
    public boolean isYes() {
        return isYes;
    }

    public boolean isCount(){
        return isCount;
    }
    public int getRightCount() {
        return rightCount;
    }

    public int getErrorCount() {
        return errorCount;
    }

    /**
     * Overwrites errorCount only; clickCount is unchanged.
     */
    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }
}
