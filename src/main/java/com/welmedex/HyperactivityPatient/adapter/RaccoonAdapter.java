/*
 * Lays out a grid of square cells for a raccoon board whose size is set by num. Each cell's edge
 * is 313dp converted to pixels and divided by num; the raccoon picture shows at position
 * num*num-num and the home icon at position num-1. Cells are tinted by their bean's isDark flag,
 * and trap cells get one of three trap images picked at random but start fully transparent. Every
 * bound holder is kept in a list indexed by position; binding the last position hands that list to
 * the registered callback, and trapShow later walks it to reveal the traps.
 */
package com.welmedex.HyperactivityPatient.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.bean.RaccoonBean;
import com.welmedex.HyperactivityPatient.utils.game.AnimatorUtil;
import com.welmedex.HyperactivityPatient.utils.game.RandomUtil;
import com.zejian.emotionkeyboard.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc ：RecycleView Adapter
 */

public class RaccoonAdapter extends BaseQuickAdapter<RaccoonBean, BaseViewHolder> {

    private List<RaccoonBean> list;
    /**
     * Grid side length; it divides the cell size and fixes the raccoon and home positions, so
     * setNum only affects cells bound afterwards.
     */
    private int num;
    private AnimatorSet mAnimatorSet;
    private List<ObjectAnimator> mObjectAnimators;
    private List<BaseViewHolder> mBaseViewHolders;
    private AnimatorSet.Builder mPlay;

    private RacconInterface mRacconInterface;
    private boolean isPlayAnimator = false;

    public RaccoonAdapter(List<RaccoonBean> data, int num) {
        super(R.layout.item_raccoon, data);
        this.num = num;
        list = data;
        mBaseViewHolders = new ArrayList<>();
        mAnimatorSet = new AnimatorSet();
        mObjectAnimators = new ArrayList<>();
    }


    public interface RacconInterface {
        void getBaseViewHolders(List<BaseViewHolder> mBaseViewHolders);
    }

    public List<BaseViewHolder> getBaseViewHolders() {
        return mBaseViewHolders;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setRacconInterface(RacconInterface mRacconInterface) {
        this.mRacconInterface = mRacconInterface;
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, RaccoonBean Bean) {

        // Each bound holder is stored at its position, replacing an earlier holder on rebind. trapShow
        // and the trap alpha lookup index this list by data position, assuming first binds come in order.
        if (baseViewHolder.getPosition() < mBaseViewHolders.size()) {
            mBaseViewHolders.set(baseViewHolder.getPosition(), baseViewHolder);
        } else {
            mBaseViewHolders.add(baseViewHolder);
        }

        //  普通item格子
        RelativeLayout rl = baseViewHolder.getView(R.id.item_raccoon_rl);

        View convertView = baseViewHolder.getConvertView();

        // Integer division sets the edge: at a density where 313dp is 939px and num is 3, each
        // cell is 313px square.
        int size = DisplayUtils.dp2px(mContext, 313);

        ViewGroup.LayoutParams layoutParams = convertView.getLayoutParams();

        layoutParams.height = size / num;
        layoutParams.width = size / num;

        convertView.setLayoutParams(layoutParams);

        // 浣熊图片
        if (baseViewHolder.getPosition() == num * num - num) {
            baseViewHolder.getView(R.id.item_raccoon_iv).setVisibility(View.VISIBLE);
        } else {
            baseViewHolder.getView(R.id.item_raccoon_iv).setVisibility(View.GONE);
        }

        //  家图标
        if (baseViewHolder.getPosition() == (num - 1)) {
            baseViewHolder.getView(R.id.item_raccoon_home_iv).setVisibility(View.VISIBLE);
        } else {
            baseViewHolder.getView(R.id.item_raccoon_home_iv).setVisibility(View.GONE);
        }

        // isDark true picks the undark colour and false picks dark, as the code reads.
        if (list.get(baseViewHolder.getPosition()).isDark()) {
            rl.setBackgroundColor(mContext.getColor(R.color.undark));
        } else {
            rl.setBackgroundColor(mContext.getColor(R.color.dark));
        }

        // Only result[0] is read: 0, 1 or 2 selects the trap image, and 0 also allows the green
        // dot below.
        int[] result = RandomUtil.randomArray(0, 2, 1);

        // 陷阱图标
        if (Bean.isTrap()) {
            ImageView iv = baseViewHolder.getView(R.id.item_raccoon_home_iv_trap);

            //  陷阱图标=随机ABC
            if (result[0] == 0) {
                iv.setImageDrawable(mContext.getDrawable(R.drawable.trap_tree));
            } else if (result[0] == 1) {
                iv.setImageDrawable(mContext.getDrawable(R.drawable.trap_bg));
            } else if (result[0] == 2) {
                iv.setImageDrawable(mContext.getDrawable(R.drawable.bomb_bg));
            }
            iv.setVisibility(View.VISIBLE);

            //  设置陷阱透明度
            ObjectAnimator traps = ObjectAnimator.ofFloat(
                    mBaseViewHolders.get(baseViewHolder.getPosition()).getView(R.id.item_raccoon_home_iv_trap),
                    "alpha", 1f, 0f);
            traps.setDuration(0);
            traps.start();
        } else {
            baseViewHolder.getView(R.id.item_raccoon_home_iv_trap).setVisibility(View.GONE);
        }

        //  绿点
        if (result[0] == 0) {
            // The green dot shows only when the random value is 0 and the cell is neither home,
            // nor the raccoon cell, nor a trap.
            if (baseViewHolder.getPosition() != num - 1 && baseViewHolder.getPosition() != (num * num - num) && !Bean.isTrap()) {
                baseViewHolder.getView(R.id.item_raccoon_green).setVisibility(View.VISIBLE);
            } else {
                // 隐藏去掉以后 图片重用的情况 
                baseViewHolder.getView(R.id.item_raccoon_green).setVisibility(View.GONE);
            }
        } else {
            baseViewHolder.getView(R.id.item_raccoon_green).setVisibility(View.GONE);
        }

        //  最后一项绑定后回调全部 holder
        if (baseViewHolder.getPosition() == list.size() - 1) {
            if (mRacconInterface != null) {
                mRacconInterface.getBaseViewHolders(mBaseViewHolders);
            }
        }
    }

    public void openAnimator(int[] mRandom) {
        randomArray = mRandom;
    }

    private int[] randomArray;

    /**
     * Loops only over holders stored so far, so positions never bound are skipped; for each trap
     * bean it paints the cell login_green and fades the trap image from 0 to full alpha through
     * AnimatorUtil.
     */
    public void trapShow(){
        for (int count = 0; count < mBaseViewHolders.size(); count++) {
            //  取得陷阱
            if (list.get(count).isTrap()) {
                RelativeLayout item = mBaseViewHolders.get(count).getView(R.id.item_raccoon_rl);

                // 陷阱背景色：登陆绿
                item.setBackgroundColor(mContext.getColor(R.color.login_green));

                ImageView trap = mBaseViewHolders.get(count).getView(R.id.item_raccoon_home_iv_trap);
                // 修改陷阱的透明度
                AnimatorUtil.startAlphaAnima(trap, 0f, 1.0f);
                trap.setVisibility(View.VISIBLE);
            }
        }
    }

}
