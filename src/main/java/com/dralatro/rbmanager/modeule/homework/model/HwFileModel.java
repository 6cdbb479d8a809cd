/*
 * Describes one homework media file, local or remote, and hands it to the preview library through
 * IThumbViewInfo. A file can be known by a local File or path, by a Uri, or by a server URL, and
 * getUrl and getVideoUrl choose between the Uri and the URL with opposite priorities. Flags track
 * compression, upload, video and playback state, and a video thumbnail bitmap and screen bounds
 * travel with it. Parcelable support lets the object pass between Android components, though only
 * part of its state is written.
 */
package com.dralatro.rbmanager.modeule.homework.model;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.dralatro.rbmanager.util.LogCat;

import java.io.File;

public class HwFileModel implements Parcelable, IThumbViewInfo {
    private final static String TAG = "HwFileModel";
    private File localFile;
    private String localPath;
    private Uri fileUri;
    private boolean isCompress;
    private boolean isUpload;
    private Bitmap videoThumbBitmap;
    private int duration;
    private String file_url;
    private Rect mBounds;
    private boolean isVideo;

    /**
     * This field is package-private and is not parcelled, so any copy rebuilt from a parcel has it
     * back at false.
     */
    boolean isPlayIng = false;

    public HwFileModel() {
    }


    /**
     * Sets only file_url, so getUrl falls through to this URL while fileUri stays null.
     */
    public HwFileModel(String photoUrl) {
        this.file_url = photoUrl;
    }


    public File getLocalFile() {
        return localFile;
    }

    public void setLocalFile(File localFile) {
        this.localFile = localFile;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public Uri getFileUri() {
        return fileUri;
    }

    public void setFileUri(Uri fileUri) {
        this.fileUri = fileUri;
    }

    public boolean isCompress() {
        return isCompress;
    }

    public void setCompress(boolean compress) {
        isCompress = compress;
    }

    public boolean isUpload() {
        return isUpload;
    }

    public void setUpload(boolean upload) {
        isUpload = upload;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public Bitmap getVideoThumbBitmap() {
        return videoThumbBitmap;
    }

    public void setVideoThumbBitmap(Bitmap videoThumbBitmap) {
        this.videoThumbBitmap = videoThumbBitmap;
    }

    public void setBounds(Rect mBounds) {
        this.mBounds = mBounds;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public boolean isPlayIng() {
        return isPlayIng;
    }

    public void setPlayIng(boolean playIng) {
        isPlayIng = playIng;
    }

    @Override
    public String toString() {
        return "HwFileModel{" +
                "localFile=" + localFile +
                ", localPath='" + localPath + '\'' +
                ", fileUri=" + fileUri +
                ", isCompress=" + isCompress +
                ", isUpload=" + isUpload +
                ", videoThumbBitmap=" + videoThumbBitmap +
                ", duration=" + duration +
                ", file_url='" + file_url + '\'' +
                ", mBounds=" + mBounds +
                ", isVideo=" + isVideo +
                ", isPlayIng=" + isPlayIng +
                '}';
    }

    /**
     * Prefers fileUri when it is set and its string form is non-empty, and otherwise returns
     * file_url, which may itself be null. For example, a null Uri with file_url set returns that
     * URL.
     */
    @Override
    public String getUrl(){
        LogCat.info(TAG,"fileUri 00 = "+ fileUri);
        if (null != fileUri && !fileUri.toString().isEmpty()) {
            return fileUri.toString();
        } else {
            LogCat.info(TAG,"file_url = "+ file_url);
            return file_url;
        }
    }

    @Override
    public Rect getBounds() {
        return mBounds;
    }

    /**
     * Uses the opposite priority to getUrl: file_url wins if it ends in mp4, then fileUri is
     * tried. The suffix test is case-sensitive, so a name ending in .MP4 or carrying text after
     * mp4 matches neither source and yields null.
     */
    @Override
    public String getVideoUrl() {
        LogCat.info(TAG,"getVideoUrl00 = "+ fileUri);
        if (null != file_url && file_url.endsWith("mp4")) {
            return file_url;
        }
        LogCat.info(TAG,"getVideoUrl111 = "+ fileUri);

        if (null != fileUri && fileUri.toString().endsWith("mp4")) {
            return fileUri.toString();
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes eight fields in a fixed order that the Parcel constructor must read back identically.
     * localFile, isVideo and isPlayIng are not written, so they come back as null or false. Each
     * boolean goes out as a single byte, 1 for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.localPath);
        dest.writeParcelable(this.fileUri, flags);
        dest.writeByte(this.isCompress ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isUpload ? (byte) 1 : (byte) 0);
        dest.writeInt(this.duration);
        dest.writeString(this.file_url);
        dest.writeParcelable(this.videoThumbBitmap, flags);
        dest.writeParcelable(this.mBounds, flags);
    }

    /**
     * Reads in exactly the order writeToParcel wrote, and changing one side without the other
     * shifts every later field. Any non-zero byte counts as true.
     */
    protected HwFileModel(Parcel in) {
        this.localPath = in.readString();
        this.fileUri = in.readParcelable(Uri.class.getClassLoader());
        this.isCompress = in.readByte() != 0;
        this.isUpload = in.readByte() != 0;
        this.duration = in.readInt();
        this.file_url = in.readString();
        this.videoThumbBitmap = in.readParcelable(Bitmap.class.getClassLoader());
        this.mBounds = in.readParcelable(Rect.class.getClassLoader());
    }


    /**
     * PlanListResponse.ResultFileBean uses this creator to rebuild its audio_list from a parcel,
     * so it must stay public and static.
     */
    public static final Creator<HwFileModel> CREATOR = new Creator<HwFileModel>() {
        @Override
        public HwFileModel createFromParcel(Parcel source) {
            return new HwFileModel(source);
        }

        @Override
        public HwFileModel[] newArray(int size) {
            return new HwFileModel[size];
        }
    };
}
