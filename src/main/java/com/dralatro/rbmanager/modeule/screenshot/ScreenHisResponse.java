/*
 * Holds the week-history reply. Its data is a list of days, and each DateList has a date string,
 * that day's screenshots and a note. DateList implements Parcelable so that a day with its shots
 * can go into a Parcel and be rebuilt from one. It does this by writing each shot through
 * ScreenshotBean's own parcel code.
 */
package com.dralatro.rbmanager.modeule.screenshot;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class ScreenHisResponse {
    private ScreenHisResponse.DataBean data;
    private String errmsg;
    private int errno;

    public ScreenHisResponse.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataBean {
        private java.util.ArrayList<ScreenHisResponse.DateList> date_list;

        public java.util.ArrayList<ScreenHisResponse.DateList> getDate_list() {
            return date_list;
        }
    }

    /**
     * A Parcelable day with its screenshots, so a whole day can be carried in a Parcel.
     */
    public static class DateList implements Parcelable {
        private String date;
        private List<com.dralatro.rbmanager.modeule.screenshot.ScreenShotResponse.ScreenshotBean> list;
        private String note;

        public DateList() {
        }

        /**
         * The fields are read in the same order writeToParcel wrote them: date, list, note.
         * Reordering either side would give each field the wrong value.
         */
        protected DateList(Parcel in) {
            date = in.readString();
            // Builds the list with ScreenshotBean.CREATOR, which matches writeTypedList in
            // writeToParcel.
            list = in.createTypedArrayList(com.dralatro.rbmanager.modeule.screenshot.ScreenShotResponse.ScreenshotBean.CREATOR);
            note = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(date);
            dest.writeTypedList(list);
            dest.writeString(note);
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so 0.
            return 0;
        }

        public static final Creator<DateList> CREATOR = new Creator<DateList>() {
            @Override
            public DateList createFromParcel(Parcel in) {
                return new DateList(in);
            }

            @Override
            public DateList[] newArray(int size) {
                return new DateList[size];
            }
        };

        public String getDate() {
            return date;
        }

        public List<com.dralatro.rbmanager.modeule.screenshot.ScreenShotResponse.ScreenshotBean> getList() {
            return list;
        }

        public String getNote() {
            return note;
        }
    }
}
