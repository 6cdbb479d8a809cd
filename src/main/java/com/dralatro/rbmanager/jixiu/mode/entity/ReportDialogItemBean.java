package com.dralatro.rbmanager.jixiu.mode.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the repair report: a title and its content. type 0 is a plain row, 1 the parts
 * table's head, 2 a parts table row, 3 a row of image addresses.
 */
public class ReportDialogItemBean implements Parcelable {
    public String title;
    public String content;
    private int type;

    public ReportDialogItemBean(String title, String content, int type) {
        this.title = title;
        this.content = content;
        this.type = type;
    }

    protected ReportDialogItemBean(Parcel in) {
        title = in.readString();
        content = in.readString();
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ReportDialogItemBean> CREATOR = new Creator<ReportDialogItemBean>() {
        @Override
        public ReportDialogItemBean createFromParcel(Parcel in) {
            return new ReportDialogItemBean(in);
        }

        @Override
        public ReportDialogItemBean[] newArray(int size) {
            return new ReportDialogItemBean[size];
        }
    };

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }
}
