/*
 * Carries the data for one daka share card and lets Android pass it between components as a
 * Parcelable. The data covers names, image URLs and a file path, QR code text and links, a date,
 * three counters and a version_type flag. writeToParcel flattens the fourteen fields into a Parcel
 * in a fixed order, and CREATOR rebuilds an instance through the protected Parcel constructor,
 * which reads them back in that order. Two public constructors build instances directly, and the
 * shorter one leaves mDakaFilePath, code_msg and code_url null until their setters are called.
 * Every field has a plain getter and setter.
 */
package com.dralatro.rbmanager.modeule.daka.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DakaShareModel implements Parcelable {

    // 端点名称
    private String mEndpointName;
    // 连续天数
    private int mContinueDay;
    private String mContentText;
    // 卡片底图
    private String mDakaImgUrl;
    /**
     * Set only by the fourteen-argument constructor, by setDakaFilePath or from a Parcel; the
     * eleven-argument constructor leaves it null.
     */
    private String mDakaFilePath;

    private String mHeadImgUrl;

    private String mUserName;

    private String wechat_qrcode;//二维码
    private String daka_date;//打卡日期
    private int total_day;//累计打卡
    private int total_duration;//累计时长

    /**
     * Every constructor assigns this field, so the initializer of 0 is never the value an instance
     * keeps.
     */
    private int version_type=0;

    private String code_msg;//分享页二维码文字
    private String code_url;//分享页二维码链接

    /**
     * Must read in exactly the order writeToParcel writes. version_type comes fourth, right after
     * mDakaImgUrl. code_msg and code_url come last, right after mDakaFilePath.
     */
    protected DakaShareModel(Parcel in) {
        mEndpointName = in.readString();
        mContinueDay = in.readInt();
        mDakaImgUrl = in.readString();
        version_type=in.readInt();
        mHeadImgUrl=in.readString();
        mUserName=in.readString();
        mContentText=in.readString();
        wechat_qrcode=in.readString();
        daka_date=in.readString();
        total_day=in.readInt();
        total_duration=in.readInt();
        mDakaFilePath=in.readString();
        code_msg=in.readString();
        code_url=in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR when unparceling. createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an array of nulls of the
     * requested size.
     */
    public static final Creator<DakaShareModel> CREATOR = new Creator<DakaShareModel>() {
        @Override
        public DakaShareModel createFromParcel(Parcel in) {
            return new DakaShareModel(in);
        }

        @Override
        public DakaShareModel[] newArray(int size) {
            return new DakaShareModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened form contains no file descriptors or other
        // special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes ten strings and four ints. A Parcel carries no field names, so the reader must
        // match this order field for field. For example, swapping version_type and mDakaImgUrl
        // here alone would make the reader call readString where an int was written, and every
        // later value would shift. New fields must be appended here and read at the same position.
        dest.writeString(mEndpointName);
        dest.writeInt(mContinueDay);
        dest.writeString(mDakaImgUrl);
        dest.writeInt(version_type);
        dest.writeString(mHeadImgUrl);
        dest.writeString(mUserName);
        dest.writeString(mContentText);
        dest.writeString(wechat_qrcode);
        dest.writeString(daka_date);
        dest.writeInt(total_day);
        dest.writeInt(total_duration);
        dest.writeString(mDakaFilePath);
        dest.writeString(code_msg);
        dest.writeString(code_url);
    }

    public int getVersion_type() {
        return version_type;
    }

    public void setVersion_type(int version_type) {
        this.version_type = version_type;
    }

    /**
     * The three fields this constructor skips stay null. Parcel.writeString accepts null and
     * readString returns null, so instances built here keep those fields null after a trip through
     * a Parcel.
     */
    public DakaShareModel(String mEndpointName, int mContinueDay, String mDakaImgUrl, String mHeadImgUrl, String mUserName,
                          String mContentText, String wechat_qrcode, String daka_date, int total_day, int total_duration,int version_type) {
        this.mEndpointName = mEndpointName;
        this.mContinueDay = mContinueDay;
        this.mContentText = mContentText;
        this.mDakaImgUrl = mDakaImgUrl;
        this.mHeadImgUrl=mHeadImgUrl;
        this.mUserName=mUserName;
        this.wechat_qrcode=wechat_qrcode;
        this.daka_date=daka_date;
        this.total_day=total_day;
        this.total_duration=total_duration;
        this.version_type=version_type;
    }

    /**
     * Parameter order differs from field declaration order: mDakaFilePath is fourth, right after
     * mDakaImgUrl, and code_msg and code_url come last. Positional calls must follow this
     * signature, not the field list.
     */
    public DakaShareModel(String mEndpointName, int mContinueDay, String mDakaImgUrl, String mDakaFilePath, String mHeadImgUrl, String mUserName,
                          String mContentText, String wechat_qrcode, String daka_date, int total_day, int total_duration, int version_type, String code_msg, String code_url) {
        this.mEndpointName = mEndpointName;
        this.mContinueDay = mContinueDay;
        this.mContentText = mContentText;
        this.mDakaImgUrl = mDakaImgUrl;
        this.mHeadImgUrl = mHeadImgUrl;
        this.mUserName = mUserName;
        this.wechat_qrcode = wechat_qrcode;
        this.daka_date = daka_date;
        this.total_day = total_day;
        this.total_duration = total_duration;
        this.version_type = version_type;
        this.mDakaFilePath = mDakaFilePath;
        this.code_msg = code_msg;
        this.code_url = code_url;
    }

    public String getmEndpointName() {
        return mEndpointName;
    }

    public void setmEndpointName(String mEndpointName) {
        this.mEndpointName = mEndpointName;
    }

    public int getmContinueDay() {
        return mContinueDay;
    }

    public void setmContinueDay(int mContinueDay) {
        this.mContinueDay = mContinueDay;
    }

    public String getmDakaImgUrl() {
        return mDakaImgUrl;
    }

    public void setmDakaImgUrl(String mDakaImgUrl) {
        this.mDakaImgUrl = mDakaImgUrl;
    }

    public String getmHeadImgUrl() {
        return mHeadImgUrl;
    }

    public void setmHeadImgUrl(String mHeadImgUrl) {
        this.mHeadImgUrl = mHeadImgUrl;
    }

    public String getmUserName() {
        return mUserName;
    }

    public void setmUserName(String mUserName) {
        this.mUserName = mUserName;
    }

    public String getmContentText() {
        return mContentText;
    }

    public void setmContentText(String mContentText) {
        this.mContentText = mContentText;
    }

    public String getWechat_qrcode() {
        return wechat_qrcode;
    }

    public void setWechat_qrcode(String wechat_qrcode) {
        this.wechat_qrcode = wechat_qrcode;
    }

    public String getDaka_date() {
        return daka_date;
    }

    public void setDaka_date(String daka_date) {
        this.daka_date = daka_date;
    }

    public int getTotal_day() {
        return total_day;
    }

    public void setTotal_day(int total_day) {
        this.total_day = total_day;
    }

    public int getTotal_duration() {
        return total_duration;
    }

    public void setTotal_duration(int total_duration) {
        this.total_duration = total_duration;
    }

    public String getDakaFilePath() {
        return mDakaFilePath;
    }

    public void setDakaFilePath(String mDakaFilePath) {
        this.mDakaFilePath = mDakaFilePath;
    }

    public String getCode_msg() {
        return code_msg;
    }

    public void setCode_msg(String code_msg) {
        this.code_msg = code_msg;
    }

    public String getCode_url() {
        return code_url;
    }

    public void setCode_url(String code_url) {
        this.code_url = code_url;
    }
}
