/*
 * Offline notice for one device that can be passed between Android components as a Parcelable and
 * turned into JSON by toString. Fields are filled through the no-argument constructor and setters,
 * or rebuilt from a Parcel through CREATOR.
 */
package com.dralatro.rbmanager.AppMarketControl.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class OfflineNotifModel implements Parcelable {
    private String description;
    private String device_id;
    private String device_name;
    private int last_check;
    private String title;

    public OfflineNotifModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them (description, device_id,
     * device_name, last_check, title). A Parcel stores no names, so reordering one side alone
     * shifts every later value.
     */
    protected OfflineNotifModel(Parcel in) {
        description = in.readString();
        device_id = in.readString();
        device_name = in.readString();
        last_check = in.readInt();
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeString(device_id);
        dest.writeString(device_name);
        dest.writeInt(last_check);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Parcelable needs this to rebuild instances; newArray only allocates an array of nulls.
     */
    public static final Creator<OfflineNotifModel> CREATOR = new Creator<OfflineNotifModel>() {
        @Override
        public OfflineNotifModel createFromParcel(Parcel in) {
            return new OfflineNotifModel(in);
        }

        @Override
        public OfflineNotifModel[] newArray(int size) {
            return new OfflineNotifModel[size];
        }
    };

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public int getLast_check() {
        return last_check;
    }

    public void setLast_check(int last_check) {
        this.last_check = last_check;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** The JSON form, which is what the app stores and reads back with Gson. */
    @Override
    public String toString() {
        // Gson skips static fields by default, so CREATOR is left out and the JSON holds just the
        // five instance fields.
        return new Gson().toJson(this);
    }
}
