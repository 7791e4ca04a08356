// Stand-in for ImmersionBar 2.x SimpleImmersionOwner (the library is not served): a fragment that
// sets the bars itself when it becomes visible, through SimpleImmersionProxy.
package com.gyf.barlibrary;

public interface SimpleImmersionOwner {

    void initImmersionBar();

    boolean immersionBarEnabled();
}
