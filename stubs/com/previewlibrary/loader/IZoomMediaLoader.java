/* Stand-in for ZoomPreviewPicture (com.ycjiang:ImagePreview:2.3.x): not served by the registry; only the members this project calls. */
package com.previewlibrary.loader;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

/** Loads the preview's pictures; the app supplies one through ZoomMediaLoader. */
public interface IZoomMediaLoader {
    void displayImage(Fragment context, String path, ImageView imageView, MySimpleTarget simpleTarget);

    void displayGifImage(Fragment context, String path, ImageView imageView, MySimpleTarget simpleTarget);

    void onStop(Fragment context);

    void clearMemory(Context c);
}
