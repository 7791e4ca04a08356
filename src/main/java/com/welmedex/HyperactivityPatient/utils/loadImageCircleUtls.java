/*
 * Loads an image into an ImageView as a bitmap with Glide, with corners rounded to a radius of num
 * pixels and the size overridden to 300 by 300. It shows grey while loading and red when the model
 * is null.
 */
package com.welmedex.HyperactivityPatient.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class loadImageCircleUtls {
    public static void loadImageCircle(Context context, ImageView imageView, Object object,int num){
        // num is the corner radius in pixels; 0 leaves the corners square.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(num))
                .placeholder(new ColorDrawable(Color.GRAY))
                .fallback(new ColorDrawable(Color.RED))
                .override(300,300);
        Glide.with(context)
                .asBitmap()
                .load(object)
                .apply(options).into(imageView);
    }
}
