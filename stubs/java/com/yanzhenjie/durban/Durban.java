// Stands in for the Durban image-crop library (com.yanzhenjie.durban): builds the crop request and starts DurbanActivity.
package com.yanzhenjie.durban;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class Durban {

    public static final String KEY_INPUT_IMAGE_LIST = "KEY_INPUT_IMAGE_LIST";
    public static final String KEY_OUTPUT_IMAGE_LIST = "KEY_OUTPUT_IMAGE_LIST";
    static final String KEY_TITLE = "KEY_TITLE";
    static final String KEY_OUTPUT_DIRECTORY = "KEY_OUTPUT_DIRECTORY";
    static final String KEY_MAX_WIDTH = "KEY_MAX_WIDTH";
    static final String KEY_MAX_HEIGHT = "KEY_MAX_HEIGHT";
    static final String KEY_ASPECT_RATIO = "KEY_ASPECT_RATIO";
    static final String KEY_COMPRESS_FORMAT = "KEY_COMPRESS_FORMAT";
    static final String KEY_COMPRESS_QUALITY = "KEY_COMPRESS_QUALITY";
    static final String KEY_GESTURE = "KEY_GESTURE";

    private final Activity activity;
    private final Intent intent;
    private int requestCode;

    private Durban(Activity activity) {
        this.activity = activity;
        this.intent = new Intent(activity, DurbanActivity.class);
    }

    public static Durban with(Activity activity) {
        return new Durban(activity);
    }

    /** The cropped image paths of a result intent, in the order they were given. */
    public static ArrayList<String> parseResult(Intent data) {
        return data.getStringArrayListExtra(KEY_OUTPUT_IMAGE_LIST);
    }

    public Durban title(String title) {
        intent.putExtra(KEY_TITLE, title);
        return this;
    }

    /**
     * This stub ignores the status bar, toolbar and navigation bar colors. The library applies
     * them to its crop screen.
     */
    public Durban statusBarColor(int color) {
        return this;
    }

    public Durban toolBarColor(int color) {
        return this;
    }

    public Durban navigationBarColor(int color) {
        return this;
    }

    public Durban inputImagePaths(List<String> paths) {
        intent.putStringArrayListExtra(KEY_INPUT_IMAGE_LIST, new ArrayList<>(paths));
        return this;
    }

    public Durban outputDirectory(String directory) {
        intent.putExtra(KEY_OUTPUT_DIRECTORY, directory);
        return this;
    }

    public Durban maxWidthHeight(int width, int height) {
        intent.putExtra(KEY_MAX_WIDTH, width);
        intent.putExtra(KEY_MAX_HEIGHT, height);
        return this;
    }

    public Durban aspectRatio(float x, float y) {
        intent.putExtra(KEY_ASPECT_RATIO, new float[]{x, y});
        return this;
    }

    public Durban compressFormat(int format) {
        intent.putExtra(KEY_COMPRESS_FORMAT, format);
        return this;
    }

    public Durban compressQuality(int quality) {
        intent.putExtra(KEY_COMPRESS_QUALITY, quality);
        return this;
    }

    public Durban gesture(int gesture) {
        intent.putExtra(KEY_GESTURE, gesture);
        return this;
    }

    /**
     * The Controller is dropped here. The library uses it to set up the crop screen's bottom bar.
     */
    public Durban controller(Controller controller) {
        return this;
    }

    public Durban requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /**
     * The started DurbanActivity does no cropping. It returns the input paths that name existing
     * files and ignores the size, ratio, format, quality and gesture extras.
     */
    public void start() {
        activity.startActivityForResult(intent, requestCode);
    }
}
