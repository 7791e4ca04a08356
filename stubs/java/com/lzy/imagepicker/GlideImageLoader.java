// Stand-in for an ImagePicker image loader backed by Glide (the library is not served): shows the
// file at the asked size.
package com.lzy.imagepicker;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity).load(Uri.fromFile(new File(path))).override(width, height).into(imageView);
    }

    /** Glide keeps its memory cache per application and trims it itself; nothing is held here. */
    @Override
    public void clearMemoryCache() {
    }
}
