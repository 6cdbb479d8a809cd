/*
 * A Parcelable pair of strings with public fields, so callers set id and name directly. The parcel
 * constructor reads id then name, the order writeToParcel writes them. Either may be null, since
 * writeString and readString carry null.
 */
package com.dralatro.rbmanager.modeule.homework.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A knowledge point of a bank question, carried inside QuestionBean's parcel.
 */
public class KeyPoint implements Parcelable {
    public String id;
    public String name;

    public KeyPoint() {
    }

    protected KeyPoint(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<KeyPoint> CREATOR = new Creator<KeyPoint>() {
        @Override
        public KeyPoint createFromParcel(Parcel in) {
            return new KeyPoint(in);
        }

        @Override
        public KeyPoint[] newArray(int size) {
            return new KeyPoint[size];
        }
    };
}
