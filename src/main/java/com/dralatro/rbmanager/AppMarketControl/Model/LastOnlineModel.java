/*
 * Holds a server reply with an error message, an error number, a status and an OfflineNotifModel
 * payload, and can be sent through an Android Parcel.
 */
package com.dralatro.rbmanager.AppMarketControl.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class LastOnlineModel implements Parcelable {

    private String errmsg;
    private int errno;
    private int status;
    private OfflineNotifModel data;

    /**
     * The four fields must be read in exactly the order writeToParcel writes them, because a
     * Parcel stores bare values with no field names. Swapping two readInt calls would silently mix
     * up errno and status.
     */
    protected LastOnlineModel(Parcel in) {
        errmsg = in.readString();
        errno = in.readInt();
        status = in.readInt();
        // The OfflineNotifModel class loader lets the nested Parcelable be rebuilt. A null data
        // written by writeParcelable reads back as null.
        data = in.readParcelable(OfflineNotifModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(errmsg);
        dest.writeInt(errno);
        dest.writeInt(status);
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        // 0 means the flattened content holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a Parcel.
     * The protected constructor is the only one declared, so code outside the package and its
     * subclasses gets instances only through here.
     */
    public static final Creator<LastOnlineModel> CREATOR = new Creator<LastOnlineModel>() {
        @Override
        public LastOnlineModel createFromParcel(Parcel in) {
            return new LastOnlineModel(in);
        }

        @Override
        public LastOnlineModel[] newArray(int size) {
            return new LastOnlineModel[size];
        }
    };

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public OfflineNotifModel getData() {
        return data;
    }

    public void setData(OfflineNotifModel data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "LastOnlineModel{" +
                "errmsg='" + errmsg + '\'' +
                ", errno=" + errno +
                ", status=" + status +
                ", data=" + data +
                '}';
    }
}
