/*
 * Holds the reply to taking a screenshot: errno, errmsg and one ScreenshotBean. The bean is
 * Parcelable so that ScreenHisResponse.DateList can write and rebuild its shot lists. It also
 * implements the preview library's IThumbViewInfo so that ScreenShotActivity can pass it straight
 * to GPreviewBuilder.
 */
package com.dralatro.rbmanager.modeule.screenshot;

import android.os.Parcel;
import android.os.Parcelable;

public class ScreenShotResponse {
    private String errmsg;
    private int errno;
    private ScreenShotResponse.ScreenshotBean screenshot;

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public ScreenShotResponse.ScreenshotBean getScreenshot() {
        return screenshot;
    }

    public static class ScreenshotBean implements Parcelable, com.previewlibrary.enitity.IThumbViewInfo {
        private String app_name;
        private String shotTime;
        private String url;

        public ScreenshotBean() {
        }

        /**
         * The read order app_name, shotTime, url must match writeToParcel. DateList relies on this
         * through CREATOR.
         */
        protected ScreenshotBean(Parcel in) {
            app_name = in.readString();
            shotTime = in.readString();
            url = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(app_name);
            dest.writeString(shotTime);
            dest.writeString(url);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by DateList's createTypedArrayList to rebuild each shot.
         */
        public static final Creator<ScreenshotBean> CREATOR = new Creator<ScreenshotBean>() {
            @Override
            public ScreenshotBean createFromParcel(Parcel in) {
                return new ScreenshotBean(in);
            }

            @Override
            public ScreenshotBean[] newArray(int size) {
                return new ScreenshotBean[size];
            }
        };

        public String getApp_name() {
            return app_name;
        }

        public String getShotTime() {
            return shotTime;
        }

        public String getUrl() {
            return url;
        }

        /** The preview opens without a zoom-from animation, so no bounds. */
        @Override
        public android.graphics.Rect getBounds() {
            return null;
        }

        /**
         * Returns null: a screenshot carries no video URL.
         */
        @Override
        public String getVideoUrl() {
            return null;
        }
    }
}
