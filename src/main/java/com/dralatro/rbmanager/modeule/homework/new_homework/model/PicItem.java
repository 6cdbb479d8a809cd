/*
 * Describes one picture, a type code plus a URL, so it can be passed between Android components as
 * a Parcelable and shown by the preview library through IThumbViewInfo. getUrl gives the previewer
 * picUrl, while getBounds and getVideoUrl return null, so no thumbnail rectangle or video is
 * supplied.
 */
package com.dralatro.rbmanager.modeule.homework.new_homework.model;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.previewlibrary.enitity.IThumbViewInfo;

public class PicItem implements Parcelable, IThumbViewInfo {
    private int type;
    private String picUrl;

    public PicItem() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    @Override
    public Rect getBounds() {
        return null;
    }

    @Override
    public String getUrl() {
        return picUrl;
    }

    @Override
    public String getVideoUrl() {
        return null;
    }

    /**
     * Reads type and then picUrl, the same order writeToParcel writes them; if either order
     * changes without the other, restored items get wrong values.
     */
    protected PicItem(Parcel in) {
        type = in.readInt();
        picUrl = in.readString();
    }

    public static final Creator<PicItem> CREATOR = new Creator<PicItem>() {
        @Override
        public PicItem createFromParcel(Parcel in) {
            return new PicItem(in);
        }

        @Override
        public PicItem[] newArray(int size) {
            return new PicItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(picUrl);
    }
}
