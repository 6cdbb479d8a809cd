/* Stand-in for ImagePicker (com.lzy.widget:imagepicker:0.6.1): not served by the registry; only the members this project calls. Pictures are picked through the system picker and camera. */
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

/** Loads pictures into the picker's views; the app supplies one through ImagePicker.setImageLoader. */
public interface ImageLoader extends Serializable {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
