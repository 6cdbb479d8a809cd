// Stand-in for PhotoView (com.github.chrisbanes:PhotoView:2.3.0): not served by the registry; only the members this project calls.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/** Called on a tap inside the view but outside the shown image. */
public interface OnOutsidePhotoTapListener {
    void onOutsidePhotoTap(ImageView imageView);
}
