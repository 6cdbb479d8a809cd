/*
 * Wraps one image path so the preview library can take it as a thumbnail entry and so it can be
 * passed in a Parcel. The path is the only state, and it is also what getUrl returns.
 */
package com.dralatro.rbmanager.modeule.homework.new_homework.adapter;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.previewlibrary.enitity.IThumbViewInfo;

public class PreviewBean implements IThumbViewInfo, Parcelable {

    private String path;

    public PreviewBean() {

    }

    /**
     * Reads the single string that writeToParcel writes. Any new field must be written and read in
     * the same order in both places.
     */
    protected PreviewBean(Parcel in) {
        path = in.readString();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public String getUrl() {
        return this.path;
    }

    @Override
    public Rect getBounds() {
        // Returns no bounds and no video URL, so the preview library gets only the image path from
        // this entry.
        return null;
    }

    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    /**
     * The Parcelable factory Android uses to rebuild entries, and arrays of them, from a Parcel.
     */
    public static final Creator<PreviewBean> CREATOR = new Creator<PreviewBean>() {
        @Override
        public PreviewBean createFromParcel(Parcel in) {
            return new PreviewBean(in);
        }

        @Override
        public PreviewBean[] newArray(int size) {
            return new PreviewBean[size];
        }
    };
}
