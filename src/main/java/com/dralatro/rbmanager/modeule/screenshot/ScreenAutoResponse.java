/*
 * Holds the reply to reading a tablet's auto-upload setting. ScreenShotActivity turns the switch
 * on only when data.auto_upload is 1 and off for any other value.
 */
package com.dralatro.rbmanager.modeule.screenshot;

public class ScreenAutoResponse {
    private ScreenAutoResponse.DataBean data;
    private String errmsg;
    private int errno;

    public ScreenAutoResponse.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataBean {
        private int auto_upload;

        public int getAuto_upload() {
            return auto_upload;
        }
    }
}
