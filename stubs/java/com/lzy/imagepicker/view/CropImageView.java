// Stand-in for ImagePicker's CropImageView (the library is not served): only its crop-frame shape is
// named by the app. The stand-in picker does not crop.
package com.lzy.imagepicker.view;

public class CropImageView {

    public enum Style {
        RECTANGLE
    }
}
