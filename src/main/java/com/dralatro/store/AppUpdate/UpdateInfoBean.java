package com.dralatro.store.AppUpdate;

/**
 * The update server's answer: the APK to download with its MD5, whether the update is forced, and the
 * text shown in the update dialog; errorcode says why there is no file.
 */
public class UpdateInfoBean {

    private String file;
    private String md5;
    private int isForce;
    private int isAppForce;
    private String content;
    private String title;
    private String verName;
    private int errorcode;

    public String getFile() {
        return file;
    }

    public String getMd5() {
        return md5;
    }

    public int getIsForce() {
        return isForce;
    }

    public int getIsAppForce() {
        return isAppForce;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getVerName() {
        return verName;
    }

    public int getErrorcode() {
        return errorcode;
    }

    @Override
    public String toString() {
        return "UpdateInfoBean{file=" + file + ", md5=" + md5 + ", isForce=" + isForce + ", isAppForce=" + isAppForce
                + ", title=" + title + ", verName=" + verName + ", errorcode=" + errorcode + "}";
    }
}
