/*
 * Models an app's detail reply: an error number and message, plus data with a status,
 * anti-addiction durations and a list of time rules, each holding weekday text, a total time, a
 * period status and start/end periods. The time-rule and period types implement Parcelable so they
 * can travel in Android Parcels, and the anti-addiction type is Serializable so it can be written
 * as one serialized value. AppListResponse reuses both types, so its Parcel layout depends on
 * them. Each Parcelable writes its fields in one fixed order, and its Parcel constructor reads
 * them back in exactly that order.
 */
package com.dralatro.rbmanager.mode.response;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class AppDetailResponse {
    private AppDetailResponse.DataBean data;
    private String errmsg;
    private int errno;

    public AppDetailResponse.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    /**
     * Serializable rather than Parcelable; AppListResponse.ListBean writes it with
     * writeSerializable and casts it back on read.
     */
    public static class AntiAddictionBean implements java.io.Serializable {
        private int rest_duration;
        private int use_duration;

        public int getRest_duration() {
            return rest_duration;
        }

        public int getUse_duration() {
            return use_duration;
        }
    }

    public static class DataBean {
        private AppDetailResponse.AntiAddictionBean anti_addiction;
        private List<AppDetailResponse.DataBean.AppTimeBean> app_time;
        private int status;

        public AppDetailResponse.AntiAddictionBean getAnti_addiction() {
            return anti_addiction;
        }

        public List<AppDetailResponse.DataBean.AppTimeBean> getApp_time() {
            return app_time;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Unlike the enclosing DataBean, this type has setters and a Parcel form, so instances can
         * be edited and passed between components.
         */
        public static class AppTimeBean implements Parcelable {
            private int period_status;
            private List<AppDetailResponse.DataBean.AppTimeBean.PeriodsBean> periods;
            private String tid;
            private int total_time;
            private String weeks;

            /**
             * An explicit no-argument constructor, needed because declaring the Parcel constructor
             * removes the implicit one; it creates an empty rule that the setters can then fill.
             */
            public AppTimeBean() {
            }

            /**
             * Reads fields in the same order writeToParcel writes them: period_status, periods,
             * tid, total_time, weeks; swapping any two reads would shift every later value.
             */
            protected AppTimeBean(Parcel in) {
                period_status = in.readInt();
                // Returns null when a null list was written, since writeTypedList records a null
                // list with a marker length instead of elements.
                periods = in.createTypedArrayList(AppDetailResponse.DataBean.AppTimeBean.PeriodsBean.CREATOR);
                tid = in.readString();
                total_time = in.readInt();
                weeks = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(period_status);
                dest.writeTypedList(periods);
                dest.writeString(tid);
                dest.writeInt(total_time);
                dest.writeString(weeks);
            }

            @Override
            public int describeContents() {
                // Zero tells Android that no file descriptors are contained.
                return 0;
            }

            /**
             * Android uses this static CREATOR to rebuild instances from a Parcel, including when
             * a parent passes it to createTypedArrayList.
             */
            public static final Creator<AppTimeBean> CREATOR = new Creator<AppTimeBean>() {
                @Override
                public AppTimeBean createFromParcel(Parcel in) {
                    return new AppTimeBean(in);
                }

                @Override
                public AppTimeBean[] newArray(int size) {
                    return new AppTimeBean[size];
                }
            };

            public int getPeriod_status() {
                return period_status;
            }

            public void setPeriod_status(int period_status) {
                this.period_status = period_status;
            }

            public List<AppDetailResponse.DataBean.AppTimeBean.PeriodsBean> getPeriods() {
                return periods;
            }

            public void setPeriods(List<AppDetailResponse.DataBean.AppTimeBean.PeriodsBean> periods) {
                this.periods = periods;
            }

            public String getTid() {
                return tid;
            }

            public int getTotal_time() {
                return total_time;
            }

            public void setTotal_time(int total_time) {
                this.total_time = total_time;
            }

            public String getWeeks() {
                return weeks;
            }

            public void setWeeks(String weeks) {
                this.weeks = weeks;
            }

            /**
             * Start and end are plain ints written end first, then start, so the Parcel
             * constructor reads end before start.
             */
            public static class PeriodsBean implements Parcelable {
                private int end;
                private int start;

                public PeriodsBean() {
                }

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
}
