// Stands in for EasyFlipView (com.wajahatkarim3.easyflipview): two child faces, the first child the back and the second the front; flipping shows the other face.
package com.wajahatkarim3.easyflipview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class EasyFlipView extends FrameLayout {

    public enum FlipState {
        FRONT_SIDE, BACK_SIDE
    }

    private FlipState flipState = FlipState.FRONT_SIDE;

    public EasyFlipView(Context context) {
        super(context);
    }

    public EasyFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showFace();
    }

    public FlipState getCurrentFlipState() {
        return flipState;
    }

    /**
     * This stub swaps faces at once, with no animation. EasyFlipView animates the turn.
     */
    public void flipTheView() {
        flipState = flipState == FlipState.FRONT_SIDE ? FlipState.BACK_SIDE : FlipState.FRONT_SIDE;
        showFace();
    }

    private void showFace() {
        if (getChildCount() < 2) return;
        View back = getChildAt(0);
        View front = getChildAt(1);
        front.setVisibility(flipState == FlipState.FRONT_SIDE ? VISIBLE : GONE);
        back.setVisibility(flipState == FlipState.BACK_SIDE ? VISIBLE : GONE);
    }
}
