// Stand-in for ImagePicker's ImageLoader (the library is not served): how the picker's screens show an
// image file; the app hands one in through ImagePicker.setImageLoader.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
