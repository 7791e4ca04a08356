/*
 * Adds spacing around RecyclerView items laid out by a LinearLayoutManager, with leftRight as
 * horizontal and topBottom as vertical space in pixels. Vertical lists give every item all four
 * sides. Horizontal lists give every item left, top and bottom, and add right only to the last
 * item.
 */
package com.welmedex.HyperactivityPatient.view.game;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int leftRight;
    private int topBottom;

    public SpaceItemDecoration(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // The cast requires a LinearLayoutManager or a subclass; any other manager throws
        // ClassCastException.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        if (layoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
            if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1) {
                outRect.bottom = topBottom;
            }
            // Every item gets topBottom above and below, so neighbors are twice that apart: with
            // 8, items are 16 px apart, while each list end gets 8.
            outRect.top = topBottom;
            outRect.right = leftRight;
            outRect.bottom = topBottom;
            outRect.left = leftRight;
        } else {
            // Only the last item gets right, closing the row; the others rely on the next item's
            // left, so the gap between items equals leftRight, the same as at each end.
            if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1) {
                outRect.right = leftRight;
            }
            outRect.top = topBottom;
            outRect.left = leftRight;
            outRect.bottom = topBottom;
        }
    }
}
