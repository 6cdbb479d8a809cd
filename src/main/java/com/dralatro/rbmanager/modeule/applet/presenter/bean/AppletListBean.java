/*
 * Carries an applet configuration reply. data holds app_list, one AppListBean per app with its
 * name, package name, level, status and applet_limit, two ApplyBean lists named apply_list and
 * white_list, and a switch_list of SwitchBean on/off entries. ApplyBean alone implements
 * Parcelable, so its entries can be handed between Android components. No field has a setter, so
 * the reply is read as it was filled.
 */
package com.dralatro.rbmanager.modeule.applet.presenter.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

public class AppletListBean {
    private AppletListBean.DataBean data;
    private String errmsg;
    private int errno;

    public AppletListBean.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataBean {
        /**
         * app_list stays null if it is never filled, so it needs a null check before iterating; an
         * empty list simply yields no apps.
         */
        private List<AppletListBean.DataBean.AppListBean> app_list;

        public List<AppletListBean.DataBean.AppListBean> getApp_list() {
            return app_list;
        }

        /**
         * apply_list and white_list are declared as ArrayList of a Parcelable type, so they can go
         * to Android APIs that take an ArrayList of Parcelables without being copied first.
         */
        public static class AppListBean {
            private String app_name;
            private int applet_limit;
            private ArrayList<AppletListBean.DataBean.ApplyBean> apply_list;
            private int level;
            private String pack_name;
            private int status;
            private List<AppletListBean.DataBean.SwitchBean> switch_list;
            private ArrayList<AppletListBean.DataBean.ApplyBean> white_list;

            public String getApp_name() {
                return app_name;
            }

            public int getApplet_limit() {
                return applet_limit;
            }

            public ArrayList<AppletListBean.DataBean.ApplyBean> getApply_list() {
                return apply_list;
            }

            public int getLevel() {
                return level;
            }

            public String getPack_name() {
                return pack_name;
            }

            public int getStatus() {
                return status;
            }

            public List<AppletListBean.DataBean.SwitchBean> getSwitch_list() {
                return switch_list;
            }

            public ArrayList<AppletListBean.DataBean.ApplyBean> getWhite_list() {
                return white_list;
            }
        }

        /**
         * One applet with six string fields; as a Parcelable, all six go through writeString and
         * readString in the same order.
         */
        public static class ApplyBean implements Parcelable {
            private String applet_icon;
            private String applet_id;
            private String applet_name;
            private String intExtra;
            private String parcelableArrayListExtra;
            private String stringExtra;

            public ApplyBean() {
            }

            /**
             * Field order must match writeToParcel exactly: icon, id, name, then intExtra,
             * parcelableArrayListExtra and stringExtra. A Parcel stores no names, so a different
             * order would silently swap values.
             */
            protected ApplyBean(Parcel in) {
                applet_icon = in.readString();
                applet_id = in.readString();
                applet_name = in.readString();
                intExtra = in.readString();
                parcelableArrayListExtra = in.readString();
                stringExtra = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(applet_icon);
                dest.writeString(applet_id);
                dest.writeString(applet_name);
                dest.writeString(intExtra);
                dest.writeString(parcelableArrayListExtra);
                dest.writeString(stringExtra);
            }

            @Override
            public int describeContents() {
                // Zero: no file descriptors among the contents.
                return 0;
            }

            /**
             * Android finds this CREATOR by name to rebuild ApplyBean objects, including each
             * element when a list of them is unparcelled.
             */
            public static final Creator<ApplyBean> CREATOR = new Creator<ApplyBean>() {
                @Override
                public ApplyBean createFromParcel(Parcel in) {
                    return new ApplyBean(in);
                }

                @Override
                public ApplyBean[] newArray(int size) {
                    return new ApplyBean[size];
                }
            };

            public String getApplet_icon() {
                return applet_icon;
            }

            public String getApplet_id() {
                return applet_id;
            }

            public String getApplet_name() {
                return applet_name;
            }

            public String getIntExtra() {
                return intExtra;
            }

            public String getParcelableArrayListExtra() {
                return parcelableArrayListExtra;
            }

            public String getStringExtra() {
                return stringExtra;
            }
        }

        /**
         * A named switch with an id and a boolean state read through isSwitch_status; unlike
         * ApplyBean it is not Parcelable, so it cannot be written to a Parcel as it stands.
         */
        public static class SwitchBean {
            private String switch_id;
            private String switch_name;
            private boolean switch_status;

            public String getSwitch_id() {
                return switch_id;
            }

            public String getSwitch_name() {
                return switch_name;
            }

            public boolean isSwitch_status() {
                return switch_status;
            }
        }
    }
}
