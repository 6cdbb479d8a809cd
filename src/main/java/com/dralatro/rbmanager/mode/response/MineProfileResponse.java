/*
 * Holds a user profile reply: error number and message, avatar, gender, mobile, real name, sign,
 * uid, imei and weixin strings, plus a nested identity record with an auth number and a verify
 * flag. Unlike the other reply wrappers here, the whole object is Parcelable, not only a nested
 * entry. Every field also has a setter, so a profile can be edited in place and then handed on
 * through a Parcel. Writing goes field by field in declaration order, with the identity record
 * written as a nested Parcelable in the middle. The Parcel constructor reads everything back in
 * that same order.
 */
package com.dralatro.rbmanager.mode.response;

import android.os.Parcel;
import android.os.Parcelable;

public class MineProfileResponse implements Parcelable {
    private String avatar;
    private String ctdid_pid;
    private String errmsg;
    private int errno;
    private String gender;
    private MineProfileResponse.IdentityBean identity;
    private String imei;
    private String mobile;
    private String realname;
    private String sign;
    private String uid;
    private String weixin;

    public MineProfileResponse() {
    }

    /**
     * Reads twelve values in the exact order writeToParcel writes them: eleven through readString
     * or readInt, and the identity record through readParcelable. Errno is the fourth value, so
     * any new field must be inserted at the same position on both sides, or every later read
     * shifts.
     */
    protected MineProfileResponse(Parcel in) {
        avatar = in.readString();
        ctdid_pid = in.readString();
        errmsg = in.readString();
        errno = in.readInt();
        gender = in.readString();
        // Passing IdentityBean's class loader lets readParcelable resolve the class name stored in
        // the Parcel. An identity that was written as null comes back as null.
        identity = in.readParcelable(MineProfileResponse.IdentityBean.class.getClassLoader());
        imei = in.readString();
        mobile = in.readString();
        realname = in.readString();
        sign = in.readString();
        uid = in.readString();
        weixin = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(avatar);
        dest.writeString(ctdid_pid);
        dest.writeString(errmsg);
        dest.writeInt(errno);
        dest.writeString(gender);
        // WriteParcelable stores the class name ahead of the record's own fields, which is what
        // readParcelable needs to locate IdentityBean's CREATOR. The caller's flags are passed
        // through unchanged.
        dest.writeParcelable(identity, flags);
        dest.writeString(imei);
        dest.writeString(mobile);
        dest.writeString(realname);
        dest.writeString(sign);
        dest.writeString(uid);
        dest.writeString(weixin);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MineProfileResponse> CREATOR = new Creator<MineProfileResponse>() {
        @Override
        public MineProfileResponse createFromParcel(Parcel in) {
            return new MineProfileResponse(in);
        }

        @Override
        public MineProfileResponse[] newArray(int size) {
            return new MineProfileResponse[size];
        }
    };

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCtdid_pid() {
        return ctdid_pid;
    }

    public void setCtdid_pid(String ctdid_pid) {
        this.ctdid_pid = ctdid_pid;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public MineProfileResponse.IdentityBean getIdentity() {
        return identity;
    }

    public void setIdentity(MineProfileResponse.IdentityBean identity) {
        this.identity = identity;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    /**
     * Because it is nested through writeParcelable, this type needs its own public static CREATOR,
     * which readParcelable finds by reflection.
     */
    public static class IdentityBean implements Parcelable {
        private int is_auth;
        private boolean identity_verify;

        public IdentityBean() {
        }

        /**
         * Reads the auth number, then the verify flag from a single byte, matching writeToParcel:
         * a written 1 reads back as true, and 0 as false.
         */
        protected IdentityBean(Parcel in) {
            is_auth = in.readInt();
            identity_verify = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(is_auth);
            dest.writeByte((byte) (identity_verify ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<IdentityBean> CREATOR = new Creator<IdentityBean>() {
            @Override
            public IdentityBean createFromParcel(Parcel in) {
                return new IdentityBean(in);
            }

            @Override
            public IdentityBean[] newArray(int size) {
                return new IdentityBean[size];
            }
        };

        public int getIs_auth() {
            return is_auth;
        }

        public boolean isIdentity_verify() {
            return identity_verify;
        }

        public void setIdentity_verify(boolean identity_verify) {
            this.identity_verify = identity_verify;
        }

        public void setIs_auth(int is_auth) {
            this.is_auth = is_auth;
        }
    }
}
