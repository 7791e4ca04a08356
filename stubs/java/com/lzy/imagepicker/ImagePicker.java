// Stand-in for ImagePicker's settings singleton (the library is not served): the loader the picker's
// screens show images with, how many images one pick may return, the extras and result codes of its
// screens. Camera and crop settings are kept but not used: the stand-in picker neither shoots nor crops.
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.view.CropImageView;

public class ImagePicker {

    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final String EXTRA_IMAGE_ITEMS = "extra_image_items";
    public static final String EXTRA_SELECTED_IMAGE_POSITION = "selected_image_position";
    public static final String EXTRA_FROM_ITEMS = "extra_from_items";
    /** ImageGridActivity's result: the picked items in EXTRA_RESULT_ITEMS. */
    public static final int RESULT_CODE_ITEMS = 1004;
    /** ImagePreviewDelActivity's result: the items left in EXTRA_IMAGE_ITEMS. */
    public static final int RESULT_CODE_BACK = 1005;

    private static ImagePicker instance;

    private ImageLoader imageLoader;
    private int selectLimit = 9;
    private boolean showCamera;
    private boolean crop;
    private boolean saveRectangle;
    private CropImageView.Style style = CropImageView.Style.RECTANGLE;
    private int focusWidth;
    private int focusHeight;
    private int outPutX;
    private int outPutY;

    private ImagePicker() {
    }

    public static synchronized ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public void setSaveRectangle(boolean saveRectangle) {
        this.saveRectangle = saveRectangle;
    }

    public void setStyle(CropImageView.Style style) {
        this.style = style;
    }

    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    public void setOutPutX(int outPutX) {
        this.outPutX = outPutX;
    }

    public void setOutPutY(int outPutY) {
        this.outPutY = outPutY;
    }
}
