/*
 * Holds a status message and number plus four int counters, and can travel through an Android
 * Parcel. writeToParcel and the Parcel constructor must handle the fields in the same order, one
 * string followed by five ints, because a Parcel is read back by position.
 */
package com.dralatro.rbmanager.mode.response;

import android.os.Parcel;
import android.os.Parcelable;

public class MySimpleInfoResponse implements Parcelable {
    private String errmsg;
    private int errno;
    private int level;
    private int score;
    private int invitation;

    /**
     * The platform looks up this static field to rebuild instances; both methods delegate to the
     * Parcel constructor or a plain array.
     */
    public static final Creator<MySimpleInfoResponse> CREATOR = new Creator<MySimpleInfoResponse>() {
        @Override
        public MySimpleInfoResponse[] newArray(int size) {
            return new MySimpleInfoResponse[size];
        }

        @Override
        public MySimpleInfoResponse createFromParcel(Parcel in) {
            return new MySimpleInfoResponse(in);
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(errmsg);
        dest.writeInt(errno);
        dest.writeInt(level);
        dest.writeInt(score);
        dest.writeInt(invitation);
        // consummate is declared further down but is still written last. A new field has to go at
        // the same position in both methods, or every later read shifts.
        dest.writeInt(consummate);
    }

    public MySimpleInfoResponse(Parcel parcel){
        errmsg = parcel.readString();
        errno = parcel.readInt();
        level = parcel.readInt();
        score = parcel.readInt();
        invitation = parcel.readInt();
        consummate = parcel.readInt();
    }

    private int consummate;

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

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getInvitation() {
        return invitation;
    }

    public void setInvitation(int invitation) {
        this.invitation = invitation;
    }

    public int getConsummate() {
        return consummate;
    }

    public void setConsummate(int consummate) {
        this.consummate = consummate;
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
