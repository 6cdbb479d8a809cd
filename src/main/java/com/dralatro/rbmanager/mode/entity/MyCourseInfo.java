/*
 * Holds one grade's course data (id, name, course_end, semester and a list of SubjectInfo) so
 * Android can pass it between components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel handle the fields in one fixed order, so any field added or moved must
 * change in both places.
 */
package com.dralatro.rbmanager.mode.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MyCourseInfo implements Parcelable {

    private int grade_id;
    private String grade_name;
    private int course_end;
    private int semester;
    private ArrayList<SubjectInfo> subjectInfoArrayList;

    @Override
    public int describeContents() {
        // Returning 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(grade_id);
        dest.writeString(grade_name);
        dest.writeInt(course_end);
        dest.writeInt(semester);
        // writeList writes each SubjectInfo through the parcel's generic value writer, so
        // SubjectInfo must itself be parcel-writable. A null list is written as a null marker and
        // reads back as null.
        dest.writeList(subjectInfoArrayList);
    }

    public static final Creator<MyCourseInfo> CREATOR = new Creator<MyCourseInfo>() {
        @Override
        public MyCourseInfo createFromParcel(Parcel in) {
            MyCourseInfo myCourseInfo = new MyCourseInfo();
            myCourseInfo.setGrade_id(in.readInt());
            myCourseInfo.setGrade_name(in.readString());
            myCourseInfo.setCourse_end(in.readInt());
            myCourseInfo.setSemester(in.readInt());
            // readArrayList needs SubjectInfo's class loader to rebuild the elements. This read is
            // last because the list was written last.
            myCourseInfo.setSubjectInfoArrayList(in.readArrayList(SubjectInfo.class.getClassLoader()));
            return myCourseInfo;
        }

        @Override
        public MyCourseInfo[] newArray(int size) {
            return new MyCourseInfo[size];
        }
    };

    public void setGrade_id(int grade_id) {
        this.grade_id = grade_id;
    }

    public int getGrade_id() {
        return grade_id;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }

    public String getGrade_name() {
        return grade_name;
    }

    public int getCourse_end() {
        return course_end;
    }

    public void setCourse_end(int course_end) {
        this.course_end = course_end;
    }

    public int getSemester() {
        return semester;
    }

    public void setSemester(int semester) {
        this.semester = semester;
    }

    public ArrayList<SubjectInfo> getSubjectInfoArrayList() {
        return subjectInfoArrayList;
    }

    public void setSubjectInfoArrayList(ArrayList<SubjectInfo> subjectInfoArrayList) {
        this.subjectInfoArrayList = subjectInfoArrayList;
    }
}
