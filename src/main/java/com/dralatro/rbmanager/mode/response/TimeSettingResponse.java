/*
 * Models a reply holding a device's time limits: an anti-addiction block with use and rest
 * durations, three switch ints, extra days and a list of per-group entries. Each entry has a
 * period status, a total time, an imei and a list of start/end periods. Every level implements
 * Parcelable; the outer reply writes its nested block and list through their own CREATORs, and
 * each level's write and read must keep one field order. toMultiJsonObject turns the same tree
 * into JSON with Gson. Only anti_addiction, anti_switch and the block, entry and period fields
 * have setters, so those can be edited locally before the reply is passed on or turned into JSON.
 */
package com.dralatro.rbmanager.mode.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class TimeSettingResponse implements Parcelable {
    private TimeSettingResponse.AntiDataBean anti_addiction;
    private int anti_switch;
    private List<TimeSettingResponse.DataBean> data;
    private String errmsg;
    private int errno;
    private int extra_days;
    private int limit_switch;
    private int time_switch;

    /**
     * Declared because adding the Parcel constructor removes Java's default no-argument
     * constructor.
     */
    public TimeSettingResponse() {
    }

    /**
     * The read order must match writeToParcel exactly: the anti-addiction block, anti_switch, the
     * entry list, errmsg, errno, extra_days, limit_switch, time_switch. readParcelable is given
     * AntiDataBean's class loader so the class named in the Parcel can be loaded.
     */
    protected TimeSettingResponse(Parcel in) {
        anti_addiction = in.readParcelable(TimeSettingResponse.AntiDataBean.class.getClassLoader());
        anti_switch = in.readInt();
        // Each entry is rebuilt through DataBean.CREATOR; a list that was written as null comes
        // back null, not empty.
        data = in.createTypedArrayList(TimeSettingResponse.DataBean.CREATOR);
        errmsg = in.readString();
        errno = in.readInt();
        extra_days = in.readInt();
        limit_switch = in.readInt();
        time_switch = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the block's class name ahead of its fields; a null block is
        // written as a null marker and read back as null.
        dest.writeParcelable(anti_addiction, flags);
        dest.writeInt(anti_switch);
        // writeTypedList writes the count and then each entry through DataBean.writeToParcel,
        // which writes its own periods list the same way, so the whole tree nests in one Parcel.
        // With 2 entries, the count 2 is written, then for each entry its group, period_status,
        // periods list, tid, total_time and imei.
        dest.writeTypedList(data);
        dest.writeString(errmsg);
        dest.writeInt(errno);
        dest.writeInt(extra_days);
        dest.writeInt(limit_switch);
        dest.writeInt(time_switch);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild the reply; because the
     * field is static, Gson leaves it out of toMultiJsonObject's output.
     */
    public static final Creator<TimeSettingResponse> CREATOR = new Creator<TimeSettingResponse>() {
        @Override
        public TimeSettingResponse createFromParcel(Parcel in) {
            return new TimeSettingResponse(in);
        }

        @Override
        public TimeSettingResponse[] newArray(int size) {
            return new TimeSettingResponse[size];
        }
    };

    public TimeSettingResponse.AntiDataBean getAnti_addiction() {
        return anti_addiction;
    }

    public void setAnti_addiction(TimeSettingResponse.AntiDataBean anti_addiction) {
        this.anti_addiction = anti_addiction;
    }

    public int getAnti_switch() {
        return anti_switch;
    }

    public void setAnti_switch(int anti_switch) {
        this.anti_switch = anti_switch;
    }

    public List<TimeSettingResponse.DataBean> getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public int getExtra_days() {
        return extra_days;
    }

    public int getLimit_switch() {
        return limit_switch;
    }

    public int getTime_switch() {
        return time_switch;
    }

    /**
     * The settings as a multi-device plan's "device_control" section, in the form that
     * MultiPlanResponse reads back with Gson (the reply's errno and errmsg left out).
     */
    public JSONObject toMultiJsonObject() throws JSONException {
        // Gson writes each non-static field under its Java name, so the top-level keys are
        // anti_addiction, anti_switch, data, errmsg, errno, extra_days, limit_switch and
        // time_switch, and null fields are left out. Gson reads fields, not getters, so an entry's
        // imei appears whenever it was set, even though it has no getter. org.json then parses
        // that text into the object returned.
        JSONObject json = new JSONObject(new Gson().toJson(this));
        // errno is an int, so its key is always present and always removed here. errmsg has a key
        // only when it is non-null, and removing an absent key just returns null without error.
        json.remove("errno");
        json.remove("errmsg");
        return json;
    }

    public static class AntiDataBean implements Parcelable {
        /**
         * Both durations are ints; no unit is stated here and nothing checks that they are
         * positive.
         */
        private int rest_duration;
        private int use_duration;

        public AntiDataBean() {
        }

        /**
         * Reads rest_duration then use_duration, the same order writeToParcel writes them.
         */
        protected AntiDataBean(Parcel in) {
            rest_duration = in.readInt();
            use_duration = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(rest_duration);
            dest.writeInt(use_duration);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used when the outer reply's readParcelable rebuilds the anti-addiction block.
         */
        public static final Creator<AntiDataBean> CREATOR = new Creator<AntiDataBean>() {
            @Override
            public AntiDataBean createFromParcel(Parcel in) {
                return new AntiDataBean(in);
            }

            @Override
            public AntiDataBean[] newArray(int size) {
                return new AntiDataBean[size];
            }
        };

        public int getRest_duration() {
            return rest_duration;
        }

        public void setRest_duration(int rest_duration) {
            this.rest_duration = rest_duration;
        }

        public int getUse_duration() {
            return use_duration;
        }

        public void setUse_duration(int use_duration) {
            this.use_duration = use_duration;
        }
    }

    /**
     * One entry of the data list. imei has a setter but no getter, so within this class it leaves
     * only through the Parcel and the Gson JSON.
     */
    public static class DataBean implements Parcelable {
        private String group;
        private int period_status;
        private List<TimeSettingResponse.DataBean.PeriodsBean> periods;
        private int tid;
        private int total_time;
        private String imei;

        public DataBean() {
        }

        /**
         * The order group, period_status, periods, tid, total_time, imei must match writeToParcel.
         * periods is rebuilt through PeriodsBean.CREATOR and comes back null if it was written
         * null.
         */
        protected DataBean(Parcel in) {
            group = in.readString();
            period_status = in.readInt();
            periods = in.createTypedArrayList(TimeSettingResponse.DataBean.PeriodsBean.CREATOR);
            tid = in.readInt();
            total_time = in.readInt();
            imei = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(group);
            dest.writeInt(period_status);
            dest.writeTypedList(periods);
            dest.writeInt(tid);
            dest.writeInt(total_time);
            dest.writeString(imei);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by the outer reply's createTypedArrayList to rebuild each entry.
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

        public void setGroup(String group) {
            this.group = group;
        }

        public int getPeriod_status() {
            return period_status;
        }

        public void setPeriod_status(int period_status) {
            this.period_status = period_status;
        }

        public List<TimeSettingResponse.DataBean.PeriodsBean> getPeriods() {
            return periods;
        }

        public void setPeriods(List<TimeSettingResponse.DataBean.PeriodsBean> periods) {
            this.periods = periods;
        }

        public int getTid() {
            return tid;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public int getTotal_time() {
            return total_time;
        }

        public void setTotal_time(int total_time) {
            this.total_time = total_time;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        /**
         * One time window. start and end are plain ints, with no check that start comes before end
         * or that either is in range.
         */
        public static class PeriodsBean implements Parcelable {
            private int end;
            private int start;

            public PeriodsBean() {
            }

            /**
             * end is read before start because writeToParcel writes end first. If only one side
             * were swapped, a period written as end 1200, start 800 would read back as end 800,
             * start 1200.
             */
            protected PeriodsBean(Parcel in) {
                end = in.readInt();
                start = in.readInt();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(end);
                dest.writeInt(start);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Used by DataBean's createTypedArrayList to rebuild each period in an entry.
             */
            public static final Creator<PeriodsBean> CREATOR = new Creator<PeriodsBean>() {
                @Override
                public PeriodsBean createFromParcel(Parcel in) {
                    return new PeriodsBean(in);
                }

                @Override
                public PeriodsBean[] newArray(int size) {
                    return new PeriodsBean[size];
                }
            };

            public int getEnd() {
                return end;
            }

            public void setEnd(int end) {
                this.end = end;
            }

            public int getStart() {
                return start;
            }

            public void setStart(int start) {
                this.start = start;
            }
        }
    }
}
