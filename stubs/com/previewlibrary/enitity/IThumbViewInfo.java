/* Stand-in for ZoomPreviewPicture (com.ycjiang:ImagePreview:2.3.x): not served by the registry; only the members this project calls. */
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

/** One picture (or video) to preview. */
public interface IThumbViewInfo extends Parcelable {
    String getUrl();

    Rect getBounds();

    String getVideoUrl();
}
