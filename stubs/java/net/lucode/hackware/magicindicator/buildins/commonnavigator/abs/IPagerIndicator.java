// Stand-in for MagicIndicator's IPagerIndicator (the library is not served): the mark under the
// titles of a CommonNavigator, told where the titles are and how the pager moves.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The bounds of each title, in the indicator's own coordinates, after each layout. */
    void onPositionDataProvide(List<Rect> titleBounds);
}
