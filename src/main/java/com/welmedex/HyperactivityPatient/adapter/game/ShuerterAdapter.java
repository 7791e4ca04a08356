/*
 * Binds each integer item into a square grid cell and sizes the cell from the list's length, which
 * it treats as the grid's cell count. Counts of 4, 9, 16, 25, 36 or 49 each get a fixed cell size,
 * margins and text size. The three largest grids also get their own background drawable. Any other
 * count keeps the item layout's own size and styling, and only the number is set.
 */
package com.welmedex.HyperactivityPatient.adapter.game;

import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.utils.CommentUtil;

import java.util.List;

/**
 * 舒尔特方格
 */

public class ShuerterAdapter extends BaseQuickAdapter<Integer, BaseViewHolder>{

    /**
     * This is the same list handed to the base adapter, and its current size is read on every
     * bind, so changing its length changes which layout branch applies.
     */
    private List<Integer> list;
    private int count = 0;

    public ShuerterAdapter(List<Integer> list) {
        super(R.layout.item_shuerter, list);
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer integer) {
        // Sizing depends only on the total count, so every cell in one grid takes the same branch.
        // For example, 16 items give 70 dp squares with 30 sp text.
        int size = list.size();

        if (size==4 ) {
            int widh = CommentUtil.dip2px(mContext,150);
            int mLeft = CommentUtil.dip2px(mContext,13);
            int mtop = CommentUtil.dip2px(mContext,10);
            RelativeLayout view = helper.getView(R.id.rl_item);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                    widh, widh);
            // setMargins takes left, top, right, bottom, so the cell gets 13 dp left and top and
            // 10 dp right, whatever the local names suggest.
            params.setMargins(mLeft, mLeft,mtop,0);
            view.setLayoutParams(params);
            TextView doorName = helper.getView(R.id.shuerte_item_text);
            doorName.setTextSize(80);
        }else if (size == 9) {
            int widh = CommentUtil.dip2px(mContext,100);
            int mLeft = CommentUtil.dip2px(mContext,12);
            int mRight = CommentUtil.dip2px(mContext,10);
            int mTop = CommentUtil.dip2px(mContext,7);
            RelativeLayout view = helper.getView(R.id.rl_item);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                    widh, widh);
            // This gives a left margin of 7 dp, a top margin of 12 dp and a right margin of 10 dp.
            params.setMargins(mTop, mLeft,mRight,0);
            view.setLayoutParams(params);
            TextView doorName = helper.getView(R.id.shuerte_item_text);
            doorName.setTextSize(50);
        }else if (size == 16) {
            int widh = CommentUtil.dip2px(mContext,70);
            int mRright = CommentUtil.dip2px(mContext,12);
            int mBottom = CommentUtil.dip2px(mContext,8);
            RelativeLayout view = helper.getView(R.id.rl_item);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                    widh, widh);
            // This gives a left margin of 8 dp and top and right margins of 12 dp.
            params.setMargins(mBottom, mRright,mRright,0);
            view.setLayoutParams(params);
            TextView doorName = helper.getView(R.id.shuerte_item_text);
            doorName.setTextSize(30);
        }else if (size == 25) {
            int mRright = CommentUtil.dip2px(mContext,12);
            int mRight = CommentUtil.dip2px(mContext,5);
            int widh = CommentUtil.dip2px(mContext,57);
            RelativeLayout view = helper.getView(R.id.rl_item);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                    widh, widh);
            // Unlike the other branches, the left value 16 and the bottom value -10 are raw pixels
            // rather than dp conversions, so their on-screen size changes with screen density.
            params.setMargins(16, mRright,mRight,-10);
            view.setLayoutParams(params);
            // Only the 25, 36 and 49 cell grids set a background. A recycled view keeps any
            // background set by an earlier bind.
            view.setBackground(mContext.getDrawable(R.drawable.square5_bg));
            TextView doorName = helper.getView(R.id.shuerte_item_text);
            doorName.setTextSize(32);
        }else if (size == 36) {
            int widh = CommentUtil.dip2px(mContext,48);
            int mRright = CommentUtil.dip2px(mContext,6);
            int mBottom = CommentUtil.dip2px(mContext,8);
            RelativeLayout view = helper.getView(R.id.rl_item);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                    widh, widh);
            // This gives a left margin of 6 dp, a top margin of 8 dp and no right or bottom
            // margin.
            params.setMargins(mRright, mBottom,0,0);
            view.setLayoutParams(params);
            view.setBackground(mContext.getDrawable(R.drawable.square6_bg));
            TextView doorName = helper.getView(R.id.shuerte_item_text);
            doorName.setTextSize(32);
        } else if (size == 49) {
            int widh = CommentUtil.dip2px(mContext,42);
            int mRright = CommentUtil.dip2px(mContext,4);
            int mBottom = CommentUtil.dip2px(mContext,6);
            RelativeLayout view = helper.getView(R.id.rl_item);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                    widh, widh);
            params.setMargins(mRright, mBottom,0,0);
            view.setLayoutParams(params);
            view.setBackground(mContext.getDrawable(R.drawable.square7_bg));
            TextView doorName = helper.getView(R.id.shuerte_item_text);
            doorName.setTextSize(25);
        }
        // This runs for every count, including ones outside the six handled sizes. String
        // concatenation turns the Integer into its decimal text, and a null item shows as the text
        // null.
        helper.setText(R.id.shuerte_item_text, integer +"");
    }
}
