/*
 * Lets the image picker library load local image files through Glide, showing a default drawable
 * while loading and on error.
 */
package com.welmedex.HyperactivityPatient.utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.imagepicker.loader.ImageLoader;
import com.welmedex.HyperactivityPatient.R;

import java.io.File;

public class GlideImageLoader implements ImageLoader {

    /**
     * Turns the path into a file Uri and caches both source and decoded data on disk; the width
     * and height arguments are not used.
     */
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        RequestBuilder<Drawable> apply = null;
            apply = Glide.with(activity)                    //配置上下文
                    .load(Uri.fromFile(new File(path)))      //设置图片路径
                    .error(R.mipmap.default_image)           //设置错误图片
                    .placeholder(R.mipmap.default_image)     //设置占位图片
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
        apply.into(imageView);
    }

    /**
     * No cache is cleared here.
     */
    @Override
    public void clearMemoryCache() {

    }
}
