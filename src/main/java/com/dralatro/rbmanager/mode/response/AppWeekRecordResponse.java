/*
 * Models a week of app usage: an error number and message, and data holding one entry per date,
 * each with date and week strings and a list of app records. An app record carries name, icon,
 * package, status, an allow_control flag, a usage time and a list of detail spans, each with
 * begin, end and usage times. Only the app-record and span types implement Parcelable, so a single
 * day's app list can be passed through an Android Parcel, while the date and outer wrappers
 * cannot. Both Parcelables write their fields in one fixed order that their Parcel constructors
 * read back identically.
 */
package com.dralatro.rbmanager.mode.response;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class AppWeekRecordResponse {
    private AppWeekRecordResponse.DataBean data;
    private String errmsg;
    private int errno;

    public AppWeekRecordResponse.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    /**
     * Only holds the list of days; its getter returns whatever list was filled, which may be null.
     */
    public static class DataBean {
        private List<AppWeekRecordResponse.DataBean.DateListBean> date_list;

        public List<AppWeekRecordResponse.DataBean.DateListBean> getDate_list() {
            return date_list;
        }

        /**
         * Not Parcelable, so only its inner app list can be parceled, not the whole day with its
         * date and week.
         */
        public static class DateListBean {
            private String date;
            private List<AppWeekRecordResponse.DataBean.DateListBean.ListBean> list;
            private String week;

            public String getDate() {
                return date;
            }

            public List<AppWeekRecordResponse.DataBean.DateListBean.ListBean> getList() {
                return list;
            }

            public String getWeek() {
                return week;
            }

            /**
             * Setters cover every field except detail, whose list is filled only from outside or
             * from a Parcel.
             */
            public static class ListBean implements Parcelable {
                private int allow_control;
                private String app_name;
                private List<AppWeekRecordResponse.DataBean.DateListBean.ListBean.DetailBean> detail;
                private String icon;
                private String pack_name;
                private int status;
                private int usage_time;

                public ListBean() {
                }

                /**
                 * The order here matches writeToParcel: allow_control, app_name, detail, icon,
                 * pack_name, status, usage_time; any mismatch would misread every following field.
                 */
                protected ListBean(Parcel in) {
                    allow_control = in.readInt();
                    app_name = in.readString();
                    // DetailBean.CREATOR rebuilds each span; a null list written earlier reads
                    // back as null.
                    detail = in.createTypedArrayList(AppWeekRecordResponse.DataBean.DateListBean.ListBean.DetailBean.CREATOR);
                    icon = in.readString();
                    pack_name = in.readString();
                    status = in.readInt();
                    usage_time = in.readInt();
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(allow_control);
                    dest.writeString(app_name);
                    // Writes the span count followed by each span, or a null marker when detail is
                    // null.
                    dest.writeTypedList(detail);
                    dest.writeString(icon);
                    dest.writeString(pack_name);
                    dest.writeInt(status);
                    dest.writeInt(usage_time);
                }

                @Override
                public int describeContents() {
                    // Zero means no file descriptors travel with this object.
                    return 0;
                }

                /**
                 * The static CREATOR that Android requires to rebuild app records from a Parcel.
                 */
                public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                    @Override
                    public ListBean createFromParcel(Parcel in) {
                        return new ListBean(in);
                    }

                    @Override
                    public ListBean[] newArray(int size) {
                        return new ListBean[size];
                    }
                };

                public int getAllow_control() {
                    return allow_control;
                }

                public void setAllow_control(int allow_control) {
                    this.allow_control = allow_control;
                }

                public String getApp_name() {
                    return app_name;
                }

                public void setApp_name(String app_name) {
                    this.app_name = app_name;
                }

                public List<AppWeekRecordResponse.DataBean.DateListBean.ListBean.DetailBean> getDetail() {
                    return detail;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public String getPack_name() {
                    return pack_name;
                }

                public void setPack_name(String pack_name) {
                    this.pack_name = pack_name;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public int getUsage_time() {
                    return usage_time;
                }

                public void setUsage_time(int usage_time) {
                    this.usage_time = usage_time;
                }

                /**
                 * One usage span; begin_time, end_time and usage_time are ints with no setters, so
                 * they are read-only once filled or unparceled.
                 */
                public static class DetailBean implements Parcelable {
                    private int begin_time;
                    private int end_time;
                    private int usage_time;

                    public DetailBean() {
                    }

                    /**
                     * Reads begin, end, then usage time, matching the write order below.
                     */
                    protected DetailBean(Parcel in) {
                        begin_time = in.readInt();
                        end_time = in.readInt();
                        usage_time = in.readInt();
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeInt(begin_time);
                        dest.writeInt(end_time);
                        dest.writeInt(usage_time);
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * The parent record's createTypedArrayList call uses this to rebuild each
                     * span.
                     */
                    public static final Creator<DetailBean> CREATOR = new Creator<DetailBean>() {
                        @Override
                        public DetailBean createFromParcel(Parcel in) {
                            return new DetailBean(in);
                        }

                        @Override
                        public DetailBean[] newArray(int size) {
                            return new DetailBean[size];
                        }
                    };

                    public int getBegin_time() {
                        return begin_time;
                    }

                    public int getEnd_time() {
                        return end_time;
                    }

                    /**
                     * Holds its own value; nothing in this class sums spans into the record's
                     * usage_time.
                     */
                    public int getUsage_time() {
                        return usage_time;
                    }
                }
            }
        }
    }
}
