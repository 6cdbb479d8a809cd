/*
 * Region lookup reply that can be passed through an Android Parcel as a whole: writeToParcel
 * stores the region list, errno, msg and ok in that order, and the Parcel constructor reads them
 * back in the same order. Each region carries its own id, a parent id, a name and a type, and is
 * itself Parcelable so the typed-list calls can write and rebuild it.
 */
package com.dralatro.rbmanager.jixiu.mode.response;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class RegionResponse implements Parcelable {
    private List<RegionResponse.DataBean> data;
    private int errno;
    private String msg;
    private int ok;

    public RegionResponse() {
    }

    protected RegionResponse(Parcel in) {
        // The list is rebuilt with the item type's CREATOR; a null list written by writeTypedList
        // comes back as null, not empty.
        data = in.createTypedArrayList(RegionResponse.DataBean.CREATOR);
        errno = in.readInt();
        msg = in.readString();
        ok = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay first to match the constructor; writing errno before the list would make the
        // reader take the list's count from the wrong int.
        dest.writeTypedList(data);
        dest.writeInt(errno);
        dest.writeString(msg);
        dest.writeInt(ok);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RegionResponse> CREATOR = new Creator<RegionResponse>() {
        @Override
        public RegionResponse createFromParcel(Parcel in) {
            return new RegionResponse(in);
        }

        @Override
        public RegionResponse[] newArray(int size) {
            return new RegionResponse[size];
        }
    };

    public List<RegionResponse.DataBean> getData() {
        return data;
    }

    public int getErrno() {
        return errno;
    }

    public String getMsg() {
        return msg;
    }

    public int getOk() {
        return ok;
    }

    public static class DataBean implements Parcelable {
        private int parent_id;
        private int region_id;
        private String region_name;
        private int region_type;

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            // Four fields in the order written below: parent_id, region_id, region_name,
            // region_type. Any added field must go in the same slot on both sides.
            parent_id = in.readInt();
            region_id = in.readInt();
            region_name = in.readString();
            region_type = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(parent_id);
            dest.writeInt(region_id);
            dest.writeString(region_name);
            dest.writeInt(region_type);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public int getParent_id() {
            return parent_id;
        }

        public int getRegion_id() {
            return region_id;
        }

        public String getRegion_name() {
            return region_name;
        }

        public int getRegion_type() {
            return region_type;
        }
    }
}
