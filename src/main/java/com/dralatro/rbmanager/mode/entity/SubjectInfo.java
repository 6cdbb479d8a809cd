/*
 * Holds one subject entry (course_end, edit id and name, grade id and name, subject id and name,
 * and an is_select flag) and implements Android's Parcelable so it can travel in an Intent or
 * Bundle. writeToParcel and the Parcel constructor must stay mirror images in field order and
 * type, and CREATOR lets Android rebuild objects from a Parcel.
 */
package com.dralatro.rbmanager.mode.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SubjectInfo implements Parcelable {
    private int course_end;
    private String editId;
    private String editName;
    private int gradeId;
    private String gradeName;
    private int subjectId;
    private String subjectName;
    private boolean is_select;

    /**
     * Leaves the ints at 0, the strings null and is_select false until the setters run.
     */
    public SubjectInfo() {
    }

    /**
     * Reads int, string, string, int, string, int, string, byte, the exact order writeToParcel
     * writes; a field added to only one side shifts every later read to the wrong value.
     */
    protected SubjectInfo(Parcel in) {
        course_end = in.readInt();
        editId = in.readString();
        editName = in.readString();
        gradeId = in.readInt();
        gradeName = in.readString();
        subjectId = in.readInt();
        subjectName = in.readString();
        // Any nonzero byte reads as true.
        is_select = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(course_end);
        dest.writeString(editId);
        dest.writeString(editName);
        dest.writeInt(gradeId);
        dest.writeString(gradeName);
        dest.writeInt(subjectId);
        dest.writeString(subjectName);
        // true is written as byte 1 and false as 0.
        dest.writeByte((byte) (is_select ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field to turn a Parcel back into a SubjectInfo
     * or to size an array of them.
     */
    public static final Creator<SubjectInfo> CREATOR = new Creator<SubjectInfo>() {
        @Override
        public SubjectInfo createFromParcel(Parcel in) {
            return new SubjectInfo(in);
        }

        @Override
        public SubjectInfo[] newArray(int size) {
            return new SubjectInfo[size];
        }
    };

    public int getCourse_end() {
        return course_end;
    }

    public void setCourse_end(int course_end) {
        this.course_end = course_end;
    }

    public String getEditId() {
        return editId;
    }

    public void setEditId(String editId) {
        this.editId = editId;
    }

    public String getEditName() {
        return editName;
    }

    public void setEditName(String editName) {
        this.editName = editName;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public boolean isIs_select() {
        return is_select;
    }

    public void setIs_select(boolean is_select) {
        this.is_select = is_select;
    }
}
