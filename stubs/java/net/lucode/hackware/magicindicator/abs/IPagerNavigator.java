// Stand-in for MagicIndicator's IPagerNavigator (the library is not served): what MagicIndicator hands
// on to its navigator, a View that draws the whole bar.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    /** The navigator was set on a MagicIndicator and added to it as its child: build the views. */
    void onAttachToMagicIndicator();

    /** Another navigator took its place. */
    void onDetachFromMagicIndicator();

    /** As ViewPager.OnPageChangeListener. */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
