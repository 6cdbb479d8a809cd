/*
 * Holds a reply's error number and message plus one data record. That record pairs a list of
 * command entries with an executing-command record that carries a single mami_command string. Only
 * the command entries are Parcelable, so a single entry or a list of them can pass through a
 * Parcel. The executing-command record and both wrappers are plain getter-only holders.
 */
package com.dralatro.rbmanager.mode.response;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class MomOrderResponse {
    private MomOrderResponse.DataBean data;
    private String errmsg;
    private int errno;

    public MomOrderResponse.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataBean {
        private List<MomOrderResponse.DataBean.CmdListBean> cmd_list;
        private MomOrderResponse.DataBean.ExecutingCmdBean executing_cmd;

        public List<MomOrderResponse.DataBean.CmdListBean> getCmd_list() {
            return cmd_list;
        }

        public MomOrderResponse.DataBean.ExecutingCmdBean getExecuting_cmd() {
            return executing_cmd;
        }

        /**
         * Each entry holds a default_dur number, an icon, an id and a title, and all four are
         * flattened by writeToParcel in that order.
         */
        public static class CmdListBean implements Parcelable {
            private int default_dur;
            private String icon;
            private String id;
            private String title;

            public CmdListBean() {
            }

            /**
             * Reads default_dur as an int first, then icon, id and title as strings, mirroring
             * writeToParcel. The id is a String here rather than an int, so it goes through
             * readString.
             */
            protected CmdListBean(Parcel in) {
                default_dur = in.readInt();
                icon = in.readString();
                id = in.readString();
                title = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(default_dur);
                dest.writeString(icon);
                dest.writeString(id);
                dest.writeString(title);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<CmdListBean> CREATOR = new Creator<CmdListBean>() {
                @Override
                public CmdListBean createFromParcel(Parcel in) {
                    return new CmdListBean(in);
                }

                @Override
                public CmdListBean[] newArray(int size) {
                    return new CmdListBean[size];
                }
            };

            public int getDefault_dur() {
                return default_dur;
            }

            public String getIcon() {
                return icon;
            }

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * This class is not Parcelable, unlike its sibling CmdListBean, so it cannot be written
         * into a Parcel as it stands.
         */
        public static class ExecutingCmdBean {
            private String mami_command;

            public String getMami_command() {
                return mami_command;
            }
        }
    }
}
