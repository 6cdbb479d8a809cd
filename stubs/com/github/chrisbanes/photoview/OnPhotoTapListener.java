// Stand-in for PhotoView (com.github.chrisbanes:PhotoView:2.3.0): not served by the registry; only the members this project calls.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/** Called on a tap inside the shown image, with the tap's place as a fraction of the image's width and height. */
public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
