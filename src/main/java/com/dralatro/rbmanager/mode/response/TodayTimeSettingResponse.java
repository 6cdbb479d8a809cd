/*
 * Holds one reply about today's time settings: status codes and error text at the top level, plus
 * three nested parts (a data block with time periods and counts, a disable-mode block, and today's
 * usage). No class here has setters. The private fields can only be filled by reflection or from
 * inside the class, as DataBean's Parcel constructor does. Only DataBean is Parcelable, so it can
 * pass through a Parcel on its own while the outer object cannot. The outer total_time and
 * DataBean's total_time are separate fields, and no code here links them.
 */
package com.dralatro.rbmanager.mode.response;

import android.os.Parcel;
import android.os.Parcelable;

public class TodayTimeSettingResponse {
    private String anti_addiction;
    private TodayTimeSettingResponse.DataBean data;
    private int device_status;
    private TodayTimeSettingResponse.DisableMode disable_mode;
    private String errmsg;
    private int errno;
    private TodayTimeSettingResponse.TodayUsageBean today_usage;
    private int total_time;

    public String getAnti_addiction() {
        return anti_addiction;
    }

    public TodayTimeSettingResponse.DataBean getData() {
        return data;
    }

    public int getDevice_status() {
        return device_status;
    }

    public TodayTimeSettingResponse.DisableMode getDisable_mode() {
        return disable_mode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public TodayTimeSettingResponse.TodayUsageBean getToday_usage() {
        return today_usage;
    }

    public int getTotal_time() {
        return total_time;
    }

    /**
     * This is the one part that can be written to a Parcel and rebuilt from it. The field order in
     * writeToParcel and in the Parcel constructor must stay identical.
     */
    public static class DataBean implements Parcelable {
        private String group;
        private String imei;
        private int period_status;
        /**
         * Typed as ArrayList rather than List so it can be passed straight to writeSerializable,
         * which takes a Serializable.
         */
        private java.util.ArrayList<TodayTimeSettingResponse.DataBean.PeriodsBean> periods;
        private int tid;
        private int total_time;
        private int unlock_status;
        private int usage_total;

        public DataBean() {
        }

        /**
         * Reads the fields back in the order writeToParcel wrote them: two strings, one int, the
         * serialized period list, then four ints. Reading out of order would put the wrong values
         * into each field.
         */
        protected DataBean(Parcel in) {
            group = in.readString();
            imei = in.readString();
            period_status = in.readInt();
            // The cast is unchecked. It holds only because writeToParcel stores an ArrayList of
            // PeriodsBean in this slot.
            periods = (java.util.ArrayList<TodayTimeSettingResponse.DataBean.PeriodsBean>) in.readSerializable();
            tid = in.readInt();
            total_time = in.readInt();
            unlock_status = in.readInt();
            usage_total = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(group);
            dest.writeString(imei);
            dest.writeInt(period_status);
            // Writes the whole list with Java serialization, which is why PeriodsBean implements
            // Serializable.
            dest.writeSerializable(periods);
            dest.writeInt(tid);
            dest.writeInt(total_time);
            dest.writeInt(unlock_status);
            dest.writeInt(usage_total);
        }

        /**
         * Returns 0 because no file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcelable needs this to rebuild DataBean objects and arrays of them; createFromParcel
         * defers to the Parcel constructor.
         */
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

        public String getGroup() {
            return group;
        }

        public String getImei() {
            return imei;
        }

        public int getPeriod_status() {
            return period_status;
        }

        public java.util.ArrayList<TodayTimeSettingResponse.DataBean.PeriodsBean> getPeriods() {
            return periods;
        }

        public int getTid() {
            return tid;
        }

        public int getTotal_time() {
            return total_time;
        }

        public int getUnlock_status() {
            return unlock_status;
        }

        public int getUsage_total() {
            return usage_total;
        }

        /**
         * Serializable so the periods list can go through writeSerializable. It holds just a start
         * value and an end value.
         */
        public static class PeriodsBean implements java.io.Serializable {
            private int end;
            private int start;

            public int getEnd() {
                return end;
            }

            public int getStart() {
                return start;
            }
        }
    }

    public static class DisableMode {
        private long duration;
        private String note;
        private long start_time;
        private int status;

        public long getDuration() {
            return duration;
        }

        public String getNote() {
            return note;
        }

        public long getStart_time() {
            return start_time;
        }

        public int getStatus() {
            return status;
        }
    }

    public static class TodayUsageBean {
        private int total_usage;

        public int getTotal_usage() {
            return total_usage;
        }
    }
}
