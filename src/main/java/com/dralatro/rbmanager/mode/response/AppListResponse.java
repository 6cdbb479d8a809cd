/*
 * Models a reply listing installed apps with their control settings: an error number and message,
 * and a Parcelable data block with integer flags (allow_hide, allow_pwd, controllable, extra_day)
 * and a list of app entries. Each entry carries name, icon, package, status and system flags, and
 * reuses AppDetailResponse's anti-addiction and time-rule types, so changes there alter this
 * Parcel layout too. The data block and its entries each write their fields in a fixed order that
 * their Parcel constructors read back in the same order; the anti-addiction value goes through
 * Java serialization, while time rules go through their own CREATOR.
 */
package com.dralatro.rbmanager.mode.response;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class AppListResponse {
    private AppListResponse.DataBean data;
    private String errmsg;
    private int errno;

    public AppListResponse.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    /**
     * Parcelable so the whole app list can be passed in one Parcel, with ListBean Parcels nested
     * inside its list field.
     */
    public static class DataBean implements Parcelable {
        private int allow_hide;
        private int allow_pwd;
        private int controllable;
        private int extra_day;
        private List<AppListResponse.DataBean.ListBean> list;

        public DataBean() {
        }

        /**
         * The read order must mirror writeToParcel: the four ints, then the typed list.
         */
        protected DataBean(Parcel in) {
            allow_hide = in.readInt();
            allow_pwd = in.readInt();
            controllable = in.readInt();
            extra_day = in.readInt();
            // Yields null rather than an empty list if a null list was written.
            list = in.createTypedArrayList(AppListResponse.DataBean.ListBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(allow_hide);
            dest.writeInt(allow_pwd);
            dest.writeInt(controllable);
            dest.writeInt(extra_day);
            dest.writeTypedList(list);
        }

        @Override
        public int describeContents() {
            // No file descriptors are carried, so this returns zero.
            return 0;
        }

        /**
         * The static CREATOR that Android requires for unparceling DataBean instances.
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

        public int getAllow_hide() {
            return allow_hide;
        }

        /**
         * At this level only allow_hide and controllable have setters, so those are the only flags
         * callers can change locally.
         */
        public void setAllow_hide(int allow_hide) {
            this.allow_hide = allow_hide;
        }

        public int getAllow_pwd() {
            return allow_pwd;
        }

        public int getControllable() {
            return controllable;
        }

        public void setControllable(int controllable) {
            this.controllable = controllable;
        }

        public int getExtra_day() {
            return extra_day;
        }

        public List<AppListResponse.DataBean.ListBean> getList() {
            return list;
        }

        /**
         * One app entry; anti_addiction and app_time reuse AppDetailResponse types rather than
         * declaring their own.
         */
        public static class ListBean implements Parcelable {
            private AppDetailResponse.AntiAddictionBean anti_addiction;
            private String app_name;
            private List<com.dralatro.rbmanager.mode.response.AppDetailResponse.DataBean.AppTimeBean> app_time;
            private int base_category;
            private int can_uninstall;
            private String icon;
            private String pack_name;
            private int status;
            private int system_app;
            private int system_mode;

            public ListBean() {
            }

            /**
             * Ten fields, read in the exact order writeToParcel writes them; adding a field means
             * inserting it at the same position in both methods.
             */
            protected ListBean(Parcel in) {
                // readSerializable returns a plain Serializable, hence the cast; a null written
                // value reads back as null.
                anti_addiction = (AppDetailResponse.AntiAddictionBean) in.readSerializable();
                app_name = in.readString();
                // Delegates each element to AppTimeBean.CREATOR, which in turn rebuilds its
                // periods with PeriodsBean.CREATOR.
                app_time = in.createTypedArrayList(com.dralatro.rbmanager.mode.response.AppDetailResponse.DataBean.AppTimeBean.CREATOR);
                base_category = in.readInt();
                can_uninstall = in.readInt();
                icon = in.readString();
                pack_name = in.readString();
                status = in.readInt();
                system_app = in.readInt();
                system_mode = in.readInt();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Written as a serialized object because AntiAddictionBean implements
                // Serializable, not Parcelable.
                dest.writeSerializable(anti_addiction);
                dest.writeString(app_name);
                dest.writeTypedList(app_time);
                dest.writeInt(base_category);
                dest.writeInt(can_uninstall);
                dest.writeString(icon);
                dest.writeString(pack_name);
                dest.writeInt(status);
                dest.writeInt(system_app);
                dest.writeInt(system_mode);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Android uses this CREATOR to unparcel entries, including through DataBean's
             * createTypedArrayList call.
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

            public AppDetailResponse.AntiAddictionBean getAnti_addiction() {
                return anti_addiction;
            }

            public String getApp_name() {
                return app_name;
            }

            public void setApp_name(String app_name) {
                this.app_name = app_name;
            }

            public List<com.dralatro.rbmanager.mode.response.AppDetailResponse.DataBean.AppTimeBean> getApp_time() {
                return app_time;
            }

            public int getBase_category() {
                return base_category;
            }

            public int getCan_uninstall() {
                return can_uninstall;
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

            /**
             * Status, name, icon and package are the entry fields with setters; the system and
             * uninstall flags stay read-only.
             */
            public void setStatus(int status) {
                this.status = status;
            }

            public int getSystem_app() {
                return system_app;
            }

            public int getSystem_mode() {
                return system_mode;
            }
        }
    }
}
