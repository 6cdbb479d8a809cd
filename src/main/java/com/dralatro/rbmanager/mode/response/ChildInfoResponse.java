/*
 * Describes one profile reply: status, then a DataBean of string and int fields, a list of
 * GroupDataBean entries and a list of package-name strings. DataBean and GroupDataBean implement
 * Parcelable. DataBean writes its group list as a typed list and rebuilds it with
 * GroupDataBean.CREATOR, so the two classes must keep the same parcel format. The outer class
 * itself is not parcelable.
 */
package com.dralatro.rbmanager.mode.response;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class ChildInfoResponse {
    private ChildInfoResponse.DataBean data;
    private String errmsg;
    private int errno;
    /**
     * pkgName and status below have setters but no getters in this class, so nothing here reads
     * them back.
     */
    private String pkgName;
    private int status;

    public ChildInfoResponse.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Seventeen fields travel through the parcel; remark_name is the only one with a setter, so
     * the other fields keep the values they were built with.
     */
    public static class DataBean implements Parcelable {
        private int allow_bind;
        private String avatar;
        private int bind_count;
        private String child_mobile;
        private String gender;
        private String grade;
        private List<ChildInfoResponse.DataBean.GroupDataBean> group;
        private String imei;
        private String mobile;
        private String model;
        private String nick_name;
        private List<String> pack_names;
        private String real_name;
        private String remark_name;
        private String role_name;
        private String saying;
        private String uid;

        public DataBean() {
        }

        /**
         * Must mirror writeToParcel exactly: ints for allow_bind and bind_count, a typed list for
         * group, a string list for pack_names, and strings elsewhere. If a field is added at
         * different positions on the two sides, every later read gets the wrong data.
         */
        protected DataBean(Parcel in) {
            allow_bind = in.readInt();
            avatar = in.readString();
            bind_count = in.readInt();
            child_mobile = in.readString();
            gender = in.readString();
            grade = in.readString();
            // Pairs with writeTypedList and uses GroupDataBean.CREATOR for each element; a null
            // list written there reads back as null.
            group = in.createTypedArrayList(ChildInfoResponse.DataBean.GroupDataBean.CREATOR);
            imei = in.readString();
            mobile = in.readString();
            model = in.readString();
            nick_name = in.readString();
            // Pairs with writeStringList and rebuilds the names as a new ArrayList.
            pack_names = in.createStringArrayList();
            real_name = in.readString();
            remark_name = in.readString();
            role_name = in.readString();
            saying = in.readString();
            uid = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(allow_bind);
            dest.writeString(avatar);
            dest.writeInt(bind_count);
            dest.writeString(child_mobile);
            dest.writeString(gender);
            dest.writeString(grade);
            dest.writeTypedList(group);
            dest.writeString(imei);
            dest.writeString(mobile);
            dest.writeString(model);
            dest.writeString(nick_name);
            dest.writeStringList(pack_names);
            dest.writeString(real_name);
            dest.writeString(remark_name);
            dest.writeString(role_name);
            dest.writeString(saying);
            dest.writeString(uid);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Rebuilds a DataBean through the protected Parcel constructor.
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

        public int getAllow_bind() {
            return allow_bind;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getBind_count() {
            return bind_count;
        }

        public String getChild_mobile() {
            return child_mobile;
        }

        public String getGender() {
            return gender;
        }

        public String getGrade() {
            return grade;
        }

        public List<ChildInfoResponse.DataBean.GroupDataBean> getGroup() {
            return group;
        }

        public String getImei() {
            return imei;
        }

        public String getMobile() {
            return mobile;
        }

        public String getModel() {
            return model;
        }

        public String getNick_name() {
            return nick_name;
        }

        /**
         * Returns the list itself, so a caller's changes show up here and in any parcel written
         * later.
         */
        public List<String> getPack_names() {
            return pack_names;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getRemark_name() {
            return remark_name;
        }

        /**
         * A changed remark is written to the parcel like every other field.
         */
        public void setRemark_name(String remark_name) {
            this.remark_name = remark_name;
        }

        public String getRole_name() {
            return role_name;
        }

        public String getSaying() {
            return saying;
        }

        public String getUid() {
            return uid;
        }

        /**
         * Single-string parcelable used as the element type of DataBean.group.
         */
        public static class GroupDataBean implements Parcelable {
            private String group_name;

            public GroupDataBean() {
            }

            /**
             * Reads back the one string that writeToParcel wrote.
             */
            protected GroupDataBean(Parcel in) {
                group_name = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(group_name);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<GroupDataBean> CREATOR = new Creator<GroupDataBean>() {
                @Override
                public GroupDataBean createFromParcel(Parcel in) {
                    return new GroupDataBean(in);
                }

                @Override
                public GroupDataBean[] newArray(int size) {
                    return new GroupDataBean[size];
                }
            };

            public String getGroup_name() {
                return group_name;
            }
        }
    }
}
