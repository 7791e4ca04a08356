/*
 * Binds a list of Integers to a grid of square image cells for a memory game. The list's size
 * alone (4, 9, 16, 25 or 36) picks each cell's size, margins and drawables, and how many cells
 * flash. The caller sets up to five target positions through the setters before the grid binds.
 * convert records every bound holder in holderList, and when the holder at the first target binds,
 * it starts a 3000 ms fade on that cell. Each fade's end callback restores its cell and looks up
 * the next target in holderList to fade it, so the targets flash one after another; showCount
 * later turns the same targets yellow all at once.
 */
package com.welmedex.HyperactivityPatient.adapter.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.utils.game.ConversionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid size sets the number of flashed cells: 4 flashes 1, 9 flashes 2, 16 flashes 3, 25 flashes 4
 * and 36 flashes 5. A list of any other size only gets the bookkeeping and touch listener from
 * convert, with no sizing or image change.
 */
public class MemoryAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    /**
     * The same list handed to super; only its size is read, to choose the grid mode in convert and
     * showCount.
     */
    private List<Integer> list;
    /**
     * Holders in bind order. The chained flashes and showCount index it by target position, which
     * reaches the right cell only while list index equals adapter position, that is, each position
     * bound once and in order since the last clearHolderList. Every bind appends, even for a
     * position already bound.
     */
    private List<BaseViewHolder> holderList = new ArrayList<>();
    private RecyclerView rv;
    /**
     * Holds the first flash's animator for the grid that assigned it; the 36-cell grid also writes
     * highlightAnimator16, and the 25-cell grid keeps its first animator in a local.
     */
    private ObjectAnimator highlightAnimator4,highlightAnimator9,highlightAnimator16,highlightAnimator25,highlightAnimator36;

    /**
     * Target positions in flash order. convert compares randomIndex1 with each holder's position,
     * and the chained flashes use randomIndex2 to randomIndex5 as holderList indexes. Unset
     * targets default to 0, the first cell.
     */
    private int randomIndex1,randomIndex2,randomIndex3,randomIndex4,randomIndex5;

    /**
     * Every item uses R.layout.item_memory; the grid mode is read from list.size() at each bind,
     * not fixed here.
     */
    public MemoryAdapter(List<Integer> list,RecyclerView rv) {
        super(R.layout.item_memory, list);
        this.list = list;
        this.rv = rv;
    }

    /**
     * Runs once per bound position. It always records the holder and installs a pass-through touch
     * listener, then sizes the cell by list.size(). Only for the holder at randomIndex1 does it
     * start the flash chain, so the chain restarts whenever that position is bound again.
     */
    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        // Appended before any size check, so holders of every grid size are recorded, including
        // sizes with no branch.
        holderList.add(helper);

        ImageView image = helper.getView(R.id.memory_img);

        // Logs all five targets on every bind, including ones the current grid size never uses.
        Log.i(TAG, "convert:随机" + getRandomIndex1() + "====" + getRandomIndex2() + "====" + getRandomIndex3()+ "====" + getRandomIndex4() + "====" + getRandomIndex5());

        // Returning false leaves the touch event unconsumed, so it still reaches the view's other
        // handlers.
        image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;
            }
        });

        // With in-order binding after a clear, this count equals the bound position plus one.
        Log.i(TAG, "convert: " + holderList.size());

        // These three values serve only the 4-cell grid; every other branch computes its own.
        int width = ConversionUtil.dip2px(mContext, 150); //正方形九宫格的宽
        int topMargin = ConversionUtil.dip2px(mContext, 15); //图片之间的间距
        int leftMargin = ConversionUtil.dip2px(mContext, 10); //图片之间的间距
        // 4-cell grid: one flashed cell, 150 dp squares.
        if (list.size() == 4) {
            // Set on every bind so a recycled view that was left yellow comes back blue.
            image.setImageResource(R.drawable.blue2_memory);

            ImageView memory_img = helper.getView(R.id.memory_img);
            // Square 150 dp cell; with the 10 dp left margin each cell spans 160 dp across.
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(width, width);
            // Only left and top margins; right and bottom stay 0.
            params.setMargins(leftMargin, topMargin, 0, 0);
            memory_img.setLayoutParams(params);

            // Only the holder whose position equals randomIndex1 flashes; this grid has no chained
            // second flash.
            if (helper.getPosition() == getRandomIndex1()) {
                // Same ImageView as image; the listener below captures it, so it restores this
                // cell when the fade ends.
                ImageView highlightImage = helper.getView(R.id.memory_img);
                // yellow2_memory pairs with blue2_memory in this grid only; the larger grids use
                // the 3-suffixed or _bg drawables.
                highlightImage.setImageResource(R.drawable.yellow2_memory);
                highlightImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

                // Alpha runs 1 → 0 → 1 over 3000 ms, so the cell is fully faded near 1500 ms and
                // fully visible again at 3000 ms.
                highlightAnimator4 = ObjectAnimator.ofFloat(highlightImage, "alpha", 1f, 0f, 1f)
                        .setDuration(3000);

                // 启动动画
                highlightAnimator4.start();

                // Added after start(), so it may miss the start callback, which is empty here, but
                // it still gets the end and cancel callbacks that come later.
                highlightAnimator4.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // 动画开始时的回调
                    }

                    // Puts the blue face back once the 3000 ms fade finishes; nothing follows in
                    // this grid.
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // 动画结束后取消高亮效果
                        highlightImage.setImageResource(R.drawable.blue2_memory);
                    }

                    // Also restores blue, so a cancelled flash does not leave the cell yellow.
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        // 动画取消时的回调
                        highlightImage.setImageResource(R.drawable.blue2_memory);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        // 动画重复时的回调
                    }
                });


            }
        } else if (list.size() == 9) {
            // 9-cell grid: two chained flashes, 100 dp cells.
            image.setImageResource(R.drawable.blue3_memory);

            // With the 7 dp left and 10 dp right margins, each cell spans 7 + 100 + 10 = 117 dp
            // across.
            int width2 = ConversionUtil.dip2px(mContext, 100); //正方形九宫格的宽
            int topMargin2 = ConversionUtil.dip2px(mContext, 12); //图片之间的间距
            int rightMargin2 = ConversionUtil.dip2px(mContext, 10); //图片之间的间距
            int leftMargin2 = ConversionUtil.dip2px(mContext, 7); //图片之间的间距

            ImageView memory_img = helper.getView(R.id.memory_img);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(width2, width2);
            params.setMargins(leftMargin2, topMargin2, rightMargin2, 0);
            memory_img.setLayoutParams(params);

            // First of two flashes; this animator's end callback starts the second.
            if (helper.getPosition() == getRandomIndex1()) {
                ImageView highlightImage = helper.getView(R.id.memory_img);
                highlightImage.setImageResource(R.drawable.memory_yellow_bg);
                highlightImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

                
                // The same 1 → 0 → 1 fade over 3000 ms as every flash, so the two flashes take
                // 6000 ms back to back.
                highlightAnimator9 = ObjectAnimator.ofFloat(highlightImage, "alpha", 1f, 0f, 1f)
                        .setDuration(3000);

                // 启动动画
                highlightAnimator9.start();

                highlightAnimator9.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // 动画开始时的回调
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                        // Restores the first cell before the second starts, so only one cell is
                        // yellow at a time.
                        highlightImage.setImageResource(R.drawable.blue3_memory);
                        // 第一张图片结束后，启动下一张图片的闪烁动画
                        Log.i(TAG, "onAnimationEnd: " + getRandomIndex2());
                        // randomIndex2 indexes holderList, not the adapter, and is read when the
                        // first flash ends rather than at bind time. An index at or beyond
                        // holderList.size() makes get throw IndexOutOfBoundsException.
                        ImageView nextImage = holderList.get(getRandomIndex2()).getView(R.id.memory_img);
                        nextImage.setImageResource(R.drawable.memory_yellow_bg);
                        nextImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // The second flash has the same 3000 ms fade; if randomIndex2 points at
                        // the same cell as randomIndex1, that cell flashes twice.
                        ObjectAnimator nextImageAnimator = ObjectAnimator.ofFloat(nextImage, "alpha", 1f, 0f, 1f)
                                .setDuration(3000);
                        nextImageAnimator.start();

                        // AnimatorListenerAdapter supplies empty callbacks, so only the end
                        // callback is overridden.
                        nextImageAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // Last flash in this grid: the cell turns blue again and the chain
                                // stops.
                                nextImage.setImageResource(R.drawable.blue3_memory);
                            }
                        });
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        // 动画取消时的回调
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        // 动画重复时的回调
                    }
                });




            }
        } else if (list.size() == 16) {
            // 16-cell grid: three chained flashes, 70 dp cells. Cells bind with blue3_memory, but
            // each flashed cell ends on memory_blue_bg.
            image.setImageResource(R.drawable.blue3_memory);

            int width16 = ConversionUtil.dip2px(mContext, 70); //正方形九宫格的宽
            int topMargin16 = ConversionUtil.dip2px(mContext, 12); //图片之间的间距
            int leftMargin16 = ConversionUtil.dip2px(mContext, 8); //图片之间的间距

            ImageView memory_img = helper.getView(R.id.memory_img);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(width16, width16);
            // topMargin16 also serves as the right margin, so each cell spans 8 + 70 + 12 = 90 dp
            // across.
            params.setMargins(leftMargin16, topMargin16, topMargin16, 0);
            memory_img.setLayoutParams(params);

            // First of three chained flashes, 3 × 3000 = 9000 ms in total.
            if (helper.getPosition() == getRandomIndex1()) {
                ImageView highlightImage = helper.getView(R.id.memory_img);
                highlightImage.setImageResource(R.drawable.yellow3_memory);
                highlightImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

                highlightAnimator16 = ObjectAnimator.ofFloat(highlightImage, "alpha", 1f, 0f, 1f)
                        .setDuration(3000);

                // 启动动画
                highlightAnimator16.start();

                highlightAnimator16.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // 动画开始时的回调
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                        // Ends the first flash; the second starts at once in this same callback.
                        highlightImage.setImageResource(R.drawable.memory_blue_bg);
                        // 第一张图片结束后，启动下一张图片的闪烁动画
                        ImageView nextImage = holderList.get(getRandomIndex2()).getView(R.id.memory_img);
                        // nextImage is the holder at holderList index randomIndex2, fetched when
                        // the first flash ends.
                        nextImage.setImageResource(R.drawable.yellow3_memory);
                        nextImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ObjectAnimator nextImageAnimator = ObjectAnimator.ofFloat(nextImage, "alpha", 1f, 0f, 1f)
                                .setDuration(3000);
                        nextImageAnimator.start();

                        // This callback both restores the second cell and starts the third, adding
                        // one listener level for each extra flash.
                        nextImageAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // 动画结束时的回调
                                nextImage.setImageResource(R.drawable.memory_blue_bg);
                                // 第二张图片结束后，启动下一张图片的闪烁动画
                                ImageView nextImage2 = holderList.get(getRandomIndex3()).getView(R.id.memory_img);
                                // Third and last flash for this grid, at holderList index
                                // randomIndex3; its own end callback only restores the cell.
                                nextImage2.setImageResource(R.drawable.yellow3_memory);
                                nextImage2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                ObjectAnimator nextImageAnimator2 = ObjectAnimator.ofFloat(nextImage2, "alpha", 1f, 0f, 1f)
                                        .setDuration(3000);
                                nextImageAnimator2.start();
                                nextImageAnimator2.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        // 动画结束时的回调
                                        nextImage2.setImageResource(R.drawable.memory_blue_bg);

                                    }
                                });

                            }
                        });
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        // 动画取消时的回调
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        // 动画重复时的回调
                    }
                });

            }
        } else if (list.size() == 25) {
            // 25-cell grid: four chained flashes, 57 dp cells.
            image.setImageResource(R.drawable.blue3_memory);

            int topMargin25 = ConversionUtil.dip2px(mContext, 12); //图片之间的间距
            int rightMargin25 = ConversionUtil.dip2px(mContext, 5); //图片之间的间距
            int width25 = ConversionUtil.dip2px(mContext, 57); //正方形九宫格的宽

            ImageView memory_img = helper.getView(R.id.memory_img);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(width25, width25);
            // The left 16 and bottom -10 are raw pixels that skip dip2px, so their on-screen size
            // changes with screen density. The top and right margins are converted from dp.
            params.setMargins(16, topMargin25, rightMargin25, -10);
            memory_img.setLayoutParams(params);

            // First of four chained flashes, 4 × 3000 = 12000 ms in total.
            if (helper.getPosition() == getRandomIndex1()) {
                ImageView highlightImage = helper.getView(R.id.memory_img);
                highlightImage.setImageResource(R.drawable.yellow3_memory);
                highlightImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // A local, not a field, so nothing outside this callback chain holds this
                // animator.
                ObjectAnimator highlightAnimator = ObjectAnimator.ofFloat(highlightImage, "alpha", 1f, 0f, 1f)
                        .setDuration(3000);

                // 启动动画
                highlightAnimator.start();

                highlightAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // 动画开始时的回调
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                        // Restores the first cell to memory_blue_bg, then takes the holder at
                        // holderList index randomIndex2 for the second flash.
                        highlightImage.setImageResource(R.drawable.memory_blue_bg);
                        // 第一张图片结束后，启动下一张图片的闪烁动画
                        ImageView nextImage = holderList.get(getRandomIndex2()).getView(R.id.memory_img);
                        nextImage.setImageResource(R.drawable.yellow3_memory);
                        nextImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ObjectAnimator nextImageAnimator = ObjectAnimator.ofFloat(nextImage, "alpha", 1f, 0f, 1f)
                                .setDuration(3000);
                        nextImageAnimator.start();

                        nextImageAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // 动画结束时的回调
                                nextImage.setImageResource(R.drawable.memory_blue_bg);
                                // 第二张图片结束后，启动下一张图片的闪烁动画
                                ImageView nextImage2 = holderList.get(getRandomIndex3()).getView(R.id.memory_img);
                                // Third flash, at holderList index randomIndex3, begins when the
                                // second ends.
                                nextImage2.setImageResource(R.drawable.yellow3_memory);
                                nextImage2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                ObjectAnimator nextImageAnimator2 = ObjectAnimator.ofFloat(nextImage2, "alpha", 1f, 0f, 1f)
                                        .setDuration(3000);
                                nextImageAnimator2.start();
                                nextImageAnimator2.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        // 动画结束时的回调
                                        nextImage2.setImageResource(R.drawable.memory_blue_bg);
                                        // 第三张图片结束后，启动下一张图片的闪烁动画
                                        ImageView nextImage3 = holderList.get(getRandomIndex4()).getView(R.id.memory_img);
                                        // Fourth and last flash, at randomIndex4; its end callback
                                        // only restores the cell.
                                        nextImage3.setImageResource(R.drawable.yellow3_memory);
                                        nextImage3.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                        ObjectAnimator nextImageAnimator3 = ObjectAnimator.ofFloat(nextImage3, "alpha", 1f, 0f, 1f)
                                                .setDuration(3000);
                                        nextImageAnimator3.start();
                                        nextImageAnimator3.addListener(new AnimatorListenerAdapter() {
                                            @Override
                                            public void onAnimationEnd(Animator animation) {
                                                // 动画结束时的回调
                                                nextImage3.setImageResource(R.drawable.memory_blue_bg);

                                            }
                                        });


                                    }
                                });

                            }
                        });
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        // 动画取消时的回调
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        // 动画重复时的回调
                    }
                });

            }
        } else if (list.size() == 36) {
            // 36-cell grid: five chained flashes, 48 dp cells, and the deepest listener nesting.
            image.setImageResource(R.drawable.blue3_memory);
            // With the 7 dp left margin and no right margin, each cell spans 55 dp across.
            int width36 = ConversionUtil.dip2px(mContext, 48); //正方形九宫格的宽
            int leftMargin36 = ConversionUtil.dip2px(mContext, 7); //图片之间的间距
            int topMargin36 = ConversionUtil.dip2px(mContext, 10); //图片之间的间距

            ImageView memory_img = helper.getView(R.id.memory_img);

            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(width36, width36);
            params.setMargins(leftMargin36, topMargin36, 0, 0);
            memory_img.setLayoutParams(params);
            // Replaces the blue3_memory set above, so cells in this grid start on memory_blue_bg.
            memory_img.setImageResource(R.drawable.memory_blue_bg);

            // First of five chained flashes: 5 × 3000 = 15000 ms from this bind until the last
            // cell turns blue.
            if (helper.getPosition() == getRandomIndex1()) {
                ImageView highlightImage = helper.getView(R.id.memory_img);
                highlightImage.setImageResource(R.drawable.yellow3_memory);
                highlightImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

                // Writes the same field as the 16-cell grid, so it holds the first animator of
                // whichever of the two last bound its first cell.
                highlightAnimator16 = ObjectAnimator.ofFloat(highlightImage, "alpha", 1f, 0f, 1f)
                        .setDuration(3000);

                // 启动动画
                highlightAnimator16.start();

                highlightAnimator16.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // 动画开始时的回调
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                        // Restores the first cell, then takes the holder at holderList index
                        // randomIndex2 for the second flash.
                        highlightImage.setImageResource(R.drawable.memory_blue_bg);
                        // 第一张图片结束后，启动下一张图片的闪烁动画
                        ImageView nextImage = holderList.get(getRandomIndex2()).getView(R.id.memory_img);
                        nextImage.setImageResource(R.drawable.yellow3_memory);
                        nextImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ObjectAnimator nextImageAnimator = ObjectAnimator.ofFloat(nextImage, "alpha", 1f, 0f, 1f)
                                .setDuration(3000);
                        nextImageAnimator.start();

                        nextImageAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // 动画结束时的回调
                                nextImage.setImageResource(R.drawable.memory_blue_bg);
                                // 第二张图片结束后，启动下一张图片的闪烁动画
                                ImageView nextImage2 = holderList.get(getRandomIndex3()).getView(R.id.memory_img);
                                nextImage2.setImageResource(R.drawable.yellow3_memory);
                                nextImage2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                ObjectAnimator nextImageAnimator2 = ObjectAnimator.ofFloat(nextImage2, "alpha", 1f, 0f, 1f)
                                        .setDuration(3000);
                                nextImageAnimator2.start();
                                nextImageAnimator2.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        // 动画结束时的回调
                                        nextImage2.setImageResource(R.drawable.memory_blue_bg);
                                        // Fourth flash, at holderList index randomIndex4, begins
                                        // when the third ends.
                                        ImageView nextImage3 = holderList.get(getRandomIndex4()).getView(R.id.memory_img);
                                        nextImage3.setImageResource(R.drawable.yellow3_memory);
                                        nextImage3.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                        ObjectAnimator nextImageAnimator3 = ObjectAnimator.ofFloat(nextImage3, "alpha", 1f, 0f, 1f)
                                                .setDuration(3000);
                                        nextImageAnimator3.start();
                                        nextImageAnimator3.addListener(new AnimatorListenerAdapter() {
                                            @Override
                                            public void onAnimationEnd(Animator animation) {
                                                // 动画结束时的回调
                                                nextImage3.setImageResource(R.drawable.memory_blue_bg);
                                                // 第四张图片结束后，启动下一张图片的闪烁动画
                                                ImageView nextImage4 = holderList.get(getRandomIndex5()).getView(R.id.memory_img);
                                                // Fifth and last flash, at randomIndex5; its end
                                                // callback only restores the cell, ending the chain.
                                                nextImage4.setImageResource(R.drawable.yellow3_memory);
                                                nextImage4.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                                ObjectAnimator nextImageAnimator4 = ObjectAnimator.ofFloat(nextImage4, "alpha", 1f, 0f, 1f)
                                                        .setDuration(3000);
                                                nextImageAnimator4.start();
                                                nextImageAnimator4.addListener(new AnimatorListenerAdapter() {
                                                    @Override
                                                    public void onAnimationEnd(Animator animation) {
                                                        // 动画结束时的回调
                                                        nextImage4.setImageResource(R.drawable.memory_blue_bg);

                                                    }
                                                });

                                            }
                                        });

                                    }
                                });

                            }
                        });
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        // 动画取消时的回调
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        // 动画重复时的回调
                    }
                });

            }
        }
    }

    /**
     * convert reads this on every bind to find the holder that starts the chain, and showCount
     * reads it too. It must be set before that position binds and must be below list.size() for
     * any holder to match.
     */
    public int getRandomIndex1() {
        return randomIndex1;
    }

    public void setRandomIndex1(int randomIndex1) {
        this.randomIndex1 = randomIndex1;
    }

    /**
     * Used as a holderList index by the 9, 16, 25 and 36 grids. It is read when the first flash
     * ends, so setting it before then still takes effect.
     */
    public int getRandomIndex2() {
        return randomIndex2;
    }

    /**
     * Needs to be a valid holderList index when the first flash ends.
     */
    public void setRandomIndex2(int randomIndex2) {
        this.randomIndex2 = randomIndex2;
    }

    /**
     * The third flash in the 16, 25 and 36 grids, read when the second flash ends.
     */
    public int getRandomIndex3() {
        return randomIndex3;
    }

    public void setRandomIndex3(int randomIndex3) {
        this.randomIndex3 = randomIndex3;
    }

    /**
     * The fourth flash in the 25 and 36 grids, read when the third flash ends.
     */
    public int getRandomIndex4() {
        return randomIndex4;
    }

    public void setRandomIndex4(int randomIndex4) {
        this.randomIndex4 = randomIndex4;
    }

    /**
     * The fifth flash, used only by the 36-cell grid and read when the fourth flash ends.
     */
    public int getRandomIndex5() {
        return randomIndex5;
    }

    public void setRandomIndex5(int randomIndex5) {
        this.randomIndex5 = randomIndex5;
    }


    /**
     * Walks every adapter position and gives each image found by getViewByPosition a listener that
     * returns false, so touches pass through unconsumed.
     */
    public void itemYesClick() {
        for (int j = 0; j < list.size(); j++){
            ImageView imageViewByPosition = (ImageView) getViewByPosition(j, R.id.memory_img);
            // Positions for which getViewByPosition returns no view are skipped.
            if (imageViewByPosition != null) {
                imageViewByPosition.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        return false;
                    }
                });
            }
        }
    }

    /**
     * Empties the recorded holders. Call it before a full rebind so holderList indexes again match
     * adapter positions; otherwise the chained flashes and showCount read older entries.
     */
    public void clearHolderList() {
        holderList.clear();
    }

    public void refreshBg() {

    }

    /**
     * Paints the current grid's targets with yellow3_memory at once, without animation: one target
     * for 4 cells, up to five for 36. Each recorded holder's position is checked against the
     * targets, but the paint goes to the holder at holderList index equal to the target. Example:
     * a 9-cell grid with targets 2 and 6 paints holderList entries 2 and 6 when the holders at
     * positions 2 and 6 are reached.
     */
    public void showCount() {
        // Loops over recorded holders, not list positions, so duplicate entries from rebinding
        // only repaint the same targets.
        for (int i = 0; i < holderList.size(); i++){
            // The 4-cell grid also gets yellow3_memory here, although its flash used
            // yellow2_memory.
            if (list.size() == 4 && holderList.get(i).getPosition() == getRandomIndex1()) {
                ImageView image = holderList.get(getRandomIndex1()).getView(R.id.memory_img);
                image.setImageResource(R.drawable.yellow3_memory);
            }

            // Inside each grid size the target checks are separate ifs, so two equal targets just
            // paint one cell twice.
            if (list.size() == 9 ) {
                if (holderList.get(i).getPosition() == getRandomIndex1()) {
                    ImageView image = holderList.get(getRandomIndex1()).getView(R.id.memory_img);
                    image.setImageResource(R.drawable.yellow3_memory);

                }
                if (holderList.get(i).getPosition() == getRandomIndex2()) {
                    ImageView image1 = holderList.get(getRandomIndex2()).getView(R.id.memory_img);
                    image1.setImageResource(R.drawable.yellow3_memory);
                }
            }

            // The 16-cell grid paints its three targets, matching the three chained flashes in
            // convert.
            if (list.size() == 16 ) {
                if (holderList.get(i).getPosition() == getRandomIndex1()) {
                    ImageView image = holderList.get(getRandomIndex1()).getView(R.id.memory_img);
                    image.setImageResource(R.drawable.yellow3_memory);

                }
                if (holderList.get(i).getPosition() == getRandomIndex2()) {
                    ImageView image1 = holderList.get(getRandomIndex2()).getView(R.id.memory_img);
                    image1.setImageResource(R.drawable.yellow3_memory);
                }
                if (holderList.get(i).getPosition() == getRandomIndex3()) {
                    ImageView image2 = holderList.get(getRandomIndex3()).getView(R.id.memory_img);
                    image2.setImageResource(R.drawable.yellow3_memory);
                }
            }

            // The 25-cell grid paints four targets, randomIndex1 through randomIndex4.
            if (list.size() == 25 ) {
                if (holderList.get(i).getPosition() == getRandomIndex1()) {
                    ImageView image = holderList.get(getRandomIndex1()).getView(R.id.memory_img);
                    image.setImageResource(R.drawable.yellow3_memory);

                }
                if (holderList.get(i).getPosition() == getRandomIndex2()) {
                    ImageView image1 = holderList.get(getRandomIndex2()).getView(R.id.memory_img);
                    image1.setImageResource(R.drawable.yellow3_memory);
                }
                if (holderList.get(i).getPosition() == getRandomIndex3()) {
                    ImageView image2 = holderList.get(getRandomIndex3()).getView(R.id.memory_img);
                    image2.setImageResource(R.drawable.yellow3_memory);
                }
                if (holderList.get(i).getPosition() == getRandomIndex4()) {
                    ImageView image3 = holderList.get(getRandomIndex4()).getView(R.id.memory_img);
                    image3.setImageResource(R.drawable.yellow3_memory);
                }
            }

            // The 36-cell grid paints all five targets.
            if (list.size() == 36 ) {
                if (holderList.get(i).getPosition() == getRandomIndex1()) {
                    ImageView image = holderList.get(getRandomIndex1()).getView(R.id.memory_img);
                    image.setImageResource(R.drawable.yellow3_memory);

                }
                if (holderList.get(i).getPosition() == getRandomIndex2()) {
                    ImageView image1 = holderList.get(getRandomIndex2()).getView(R.id.memory_img);
                    image1.setImageResource(R.drawable.yellow3_memory);
                }
                if (holderList.get(i).getPosition() == getRandomIndex3()) {
                    ImageView image2 = holderList.get(getRandomIndex3()).getView(R.id.memory_img);
                    image2.setImageResource(R.drawable.yellow3_memory);
                }
                if (holderList.get(i).getPosition() == getRandomIndex4()) {
                    ImageView image3 = holderList.get(getRandomIndex4()).getView(R.id.memory_img);
                    image3.setImageResource(R.drawable.yellow3_memory);
                }
                if (holderList.get(i).getPosition() == getRandomIndex5()) {
                    ImageView image4 = holderList.get(getRandomIndex5()).getView(R.id.memory_img);
                    image4.setImageResource(R.drawable.yellow3_memory);
                }
            }
        }
    }

}
