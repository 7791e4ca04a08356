/*
 * Item decoration that surrounds every item with the same fixed top, bottom, left and right gaps,
 * in pixels.
 */
package com.welmedex.HyperactivityPatient.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int topSpace;
    private int botomSpace;
    private int leftSpace;
    private int rightSpace;

    public SpaceItemDecoration(int top,int botom,int left,int right) {
        topSpace = top;
        botomSpace = botom;
        leftSpace =left;
        rightSpace = right;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Offsets do not depend on position, so two adjacent items are separated by one item's
        // bottom gap plus the next item's top gap.
        outRect.top = topSpace;
        outRect.bottom = botomSpace;

        outRect.left = leftSpace;
        outRect.right = rightSpace;
    }
}
