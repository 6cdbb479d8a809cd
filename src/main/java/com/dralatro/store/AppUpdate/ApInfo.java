/*
 * Holds everything one update check and apk download needs: the app's package, version code and
 * store version, the save directory and file name, download url, md5 and two int flags. It is
 * Parcelable so it can be passed between Android components; the Parcel constructor reads fields
 * in the same order writeToParcel writes them. Setting the package name also derives the default
 * save directory. getUrl builds the update query url from the package and version fields on first
 * use and keeps it. Several setters return this for chaining, while the others return void.
 */
package com.dralatro.store.AppUpdate;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ApInfo implements Parcelable {
    private String TAG = "ApInfo";
    private String url; // update url
    private String packageName;
    private String keyString;
    private int versionCode;
    private int storeVersion;
    private String filePath;
    private String fileName;    // apk file name
    private String downloadUrl; // 下载地址
    private String md5;
    /**
     * deleteLast and doBackground are int flags where only the value 1 counts as true in
     * isDeleteLast and getDoBackground, so any other value, for example 2, reads as false.
     */
    private int deleteLast = 1;
    private int doBackground = 0; // whether download apk in background

    /**
     * Not part of the parcel, so a copy made through CREATOR starts with enforceCheck true
     * whatever the sender had set.
     */
    private boolean enforceCheck = true;

    public ApInfo() {

    }

    /**
     * Must read fields in exactly the order writeToParcel writes them, so a new field has to go in
     * at the same position in both methods. keyString is not in the parcel and comes back null.
     */
    public ApInfo(Parcel in) {
        this.packageName = in.readString();
        this.versionCode = in.readInt();
        this.storeVersion = in.readInt();
        this.filePath = in.readString();
        this.fileName = in.readString();
        this.downloadUrl = in.readString();
        this.md5 = in.readString();
        this.deleteLast = in.readInt();
        this.doBackground = in.readInt();
        this.url = in.readString();
    }

    /**
     * set package name, version code as default value.
     *
     * @param context context instance;
     */
    public void setDefaultValue(Context context) {
        // setPackageName also resets filePath, so after this call the save directory follows the
        // app's own package.
        this.setPackageName(context.getApplicationInfo().packageName);
        this.setVersionCode(Utils.getAPKVersion(context));
        // The store version comes from another installed package, read through Utils the same way
        // as this app's version.
        this.setStoreVersion(Utils.getAPKVersion(context, "cn.dream.android.appstore"));
    }

    private void setDefaultPath() {
        // Example: package "a.b" gives external storage followed by "/Android/data/a.b/ApUpdate/",
        // with a trailing slash so a file name can be appended directly.
        setFilePath(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/ApUpdate/");
    }

    public String getPackageName() {
        return packageName;
    }

    public ApInfo setPackageName(String packageName) {
        this.packageName = packageName;
        // Overwrites any filePath set earlier, so setFilePath must come after setPackageName to
        // keep a custom directory.
        setDefaultPath();
        return this;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public ApInfo setVersionCode(int versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public int getStoreVersion() {
        return this.storeVersion;
    }

    public void setStoreVersion(int storeVersion) {
        this.storeVersion = storeVersion;
    }

    public String getFilePath() {
        return filePath;
    }

    public ApInfo setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    @Override
    public String toString() {
        // Only package name and version code appear, which keeps log output short.
        return ",packagename=" + getPackageName()
                + ",versionCode=" + versionCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.packageName);
        dest.writeInt(this.versionCode);
        dest.writeInt(this.storeVersion);
        dest.writeString(this.filePath);
        dest.writeString(this.fileName);
        dest.writeString(this.downloadUrl);
        dest.writeString(this.md5);
        dest.writeInt(this.deleteLast);
        dest.writeInt(this.doBackground);
        dest.writeString(this.url);
    }

    public static final Parcelable.Creator<ApInfo> CREATOR = new Parcelable.Creator<ApInfo>() {
        @Override
        public ApInfo[] newArray(int size) {
            return new ApInfo[size];
        }

        @Override
        public ApInfo createFromParcel(Parcel in) {
            return new ApInfo(in);
        }
    };

    public boolean isDeleteLast() {
        return deleteLast == 1;
    }

    /**
     * @param value 0: do not delete last apk file; 1: delete last apk file;
     */
    public void setDeleteLast(int value) {
        this.deleteLast = value;
    }

    public boolean getDoBackground() {
        return this.doBackground == 1;
    }

    public ApInfo setDoBackground(int doBackground) {
        this.doBackground = doBackground;
        return this;
    }

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    public void setDownloadUrl(String url) {
        this.downloadUrl = url;
    }

    public String getMd5() {
        return this.md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public ApInfo setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public String getFileName() {
        return this.fileName;
    }

    public boolean enforceCheck() {
        return this.enforceCheck;
    }

    public ApInfo setEnforceCheck(boolean enforceCheck) {
        this.enforceCheck = enforceCheck;
        return this;
    }

    public String getUrl() {
        // The url is built once when empty and then stored, so later changes to package or version
        // are not reflected until setUrl replaces it. A stored url also travels in the parcel.
        if(Utils.isNullValue(url)) {
            url = buildApUpdateUrl();
        }
        return url;
    }

    public ApInfo setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getKeyString() {
        return this.keyString;
    }

    public ApInfo setKeyString(String keyString) {
        this.keyString = keyString;
        return this;
    }

    private String buildApUpdateUrl() {
        // the encoded model is not used in the url
        try {
            URLEncoder.encode(android.os.Build.MODEL, "utf-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        String urlStr;
        // The two queries differ only in that, with a key string set, Utils.model is appended
        // right after the firmware value.
        if (Utils.isNullValue(getKeyString())) {
            // Example: storeVersion 5, package "a.b" and versionCode 12 give a query ending in
            // "&storeversion=5&systemversion=24&device=...&pkg=a.b&version=12"; systemversion is
            // always the constant 24 here.
            urlStr = ReCheckUpdate.BASE_URL + "/update" + "?firmware=" + "Dralatro_C25"
                    + "&firmwareversion=" + Utils.getFirmwareV()
                    + "&storeversion=" + storeVersion
                    + "&systemversion=" + 24
                    + "&device=" + "Dralatro_C25"
                    + "&pkg=" + packageName
                    + "&version=" + versionCode;

        } else {
            urlStr = ReCheckUpdate.BASE_URL + "/update" + "?firmware=" + "Dralatro_C25"
                    + Utils.model
                    + "&firmwareversion=" + Utils.getFirmwareV()
                    + "&storeversion=" + storeVersion
                    + "&systemversion=" + 24
                    + "&device=" + "Dralatro_C25"
                    + "&pkg=" + packageName
                    + "&version=" + versionCode;
        }
        return urlStr;
    }
}
