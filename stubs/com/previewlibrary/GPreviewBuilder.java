/* Stand-in for ZoomPreviewPicture (com.ycjiang:ImagePreview:2.3.x): not served by the registry; only the members this project calls. */
package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;

import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

/** Opens the full-screen preview of a list of pictures at one of them. */
public final class GPreviewBuilder {
    static final String KEY_DATA = "imagePaths";
    static final String KEY_POSITION = "position";
    static final String KEY_TYPE = "type";
    static final String KEY_SINGLE_FLING = "isSingleFling";
    static final String KEY_DISABLE_DRAG = "isDrag";
    static final String KEY_DURATION = "duration";

    /** How the position is shown: "2/5". */
    public enum IndicatorType {
        Number
    }

    private final Activity activity;
    private final Intent intent;

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
        this.intent = new Intent(activity, GPreviewActivity.class);
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> data) {
        intent.putParcelableArrayListExtra(KEY_DATA, new ArrayList<>(data));
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int index) {
        intent.putExtra(KEY_POSITION, index);
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        intent.putExtra(KEY_TYPE, type);
        return this;
    }

    /** A fling up or down closes the preview. */
    public GPreviewBuilder setSingleFling(boolean singleFling) {
        intent.putExtra(KEY_SINGLE_FLING, singleFling);
        return this;
    }

    public GPreviewBuilder isDisableDrag(boolean disable) {
        intent.putExtra(KEY_DISABLE_DRAG, disable);
        return this;
    }

    /** Length of the open animation in ms; 0 opens without one. */
    public GPreviewBuilder setDuration(int duration) {
        intent.putExtra(KEY_DURATION, duration);
        return this;
    }

    public void start() {
        activity.startActivity(intent);
        if (intent.getIntExtra(KEY_DURATION, 300) == 0) {
            activity.overridePendingTransition(0, 0);
        }
    }
}
