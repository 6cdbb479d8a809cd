/*
 * Holds the shared data of a homework question (id, stem text, analysis, grade, subject, a display
 * flag and a collect status) and copies it into and out of an Android Parcel. Subclasses supply
 * creation time, key points and selection. The base CREATOR rebuilds only the shared fields into
 * an anonymous subclass whose extra members are empty. setCollect keeps the boolean collect flag
 * and the int collect state in step, while setCollectState changes only the state.
 */
package com.dralatro.rbmanager.modeule.homework.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public abstract class BaseQueBean implements Parcelable {

    public String id;

    // 题干
    public String title;
    // 解析
    public String analysis;
    /**
     * Reachable only through isShow and setShow; it is parcelled as one byte, 1 for true and 0 for
     * false.
     */
    private boolean isShow;
    public boolean isCollect;
    public String subject;
    public String grade;
    /**
     * Holds one of the four codes below: setCollect writes COLLECTED or UNCOLLECT, and
     * isCollecting treats COLLECTING and REMOVE_COLLECTING as still in progress.
     */
    public int collectState;

    public static final int COLLECTED = 597;
    public static final int COLLECTING = 598;
    public static final int REMOVE_COLLECTING = 599;
    public static final int UNCOLLECT = 600;



    public static final int TYPE_TOPIC = 10;

    /**
     * Reads fields in exactly the order writeToParcel writes them, and any non-zero byte reads
     * back as true; subclasses call this first and then read their own block.
     */
    protected BaseQueBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        analysis = in.readString();
        isShow = in.readByte() != 0;
        grade = in.readString();
        subject = in.readString();
        collectState = in.readInt();
        isCollect = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(analysis);
        dest.writeByte((byte) (isShow ? 1 : 0));
        dest.writeString(grade);
        dest.writeString(subject);
        dest.writeInt(collectState);
        dest.writeByte((byte) (isCollect ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAnalysis() {
        return analysis;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }


    public abstract String getCreated();

    public abstract void setCreated(String created);

    public abstract ArrayList<KeyPoint> getKeypoints();

    public abstract boolean isSelected();

    public boolean isCollect() {
        return isCollect;
    }

    /**
     * Forces collectState to match the flag: true gives COLLECTED (597) and false gives UNCOLLECT
     * (600), so any in-progress code is overwritten.
     */
    public void setCollect(boolean collect) {
        isCollect = collect;
        if (isCollect) {
            collectState = COLLECTED;
        } else {
            collectState = UNCOLLECT;
        }
    }

    public static final Parcelable.Creator<BaseQueBean> CREATOR = new Parcelable.Creator<BaseQueBean>() {
        @Override
        public BaseQueBean createFromParcel(Parcel in) {
            // Rebuilds base fields only, since no subclass block is read; key points and created
            // come back null and isSelected is false.
            return new BaseQueBean(in) {
                @Override
                public ArrayList<KeyPoint> getKeypoints() {
                    return null;
                }

                @Override
                public String getCreated() {
                    return null;
                }

                @Override
                public void setCreated(String created) {

                }

                @Override
                public boolean isSelected() {
                    return false;
                }
            };
        }

        @Override
        public BaseQueBean[] newArray(int size) {
            return new BaseQueBean[size];
        }
    };

    public int getCollectState() {
        return collectState;
    }

    /**
     * True for 598 or 599, and false for 597, 600 or any other value.
     */
    public boolean isCollecting() {
        return collectState == COLLECTING || collectState == REMOVE_COLLECTING;
    }

    /**
     * Sets the code alone and leaves isCollect unchanged, so the two can disagree until setCollect
     * runs.
     */
    public void setCollectState(int collectState) {
        this.collectState = collectState;
    }
}
