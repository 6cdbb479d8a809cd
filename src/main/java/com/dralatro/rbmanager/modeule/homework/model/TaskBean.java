/*
 * Carries one homework task between screens as a Parcelable and serves as a mapped item in task
 * replies. The parcel constructor reads the fields in exactly the order writeToParcel writes them:
 * id, subject, task_name, task_type, then add and sel as one byte each. Any new field must go into
 * both methods at the same position, or every later field shifts.
 */
package com.dralatro.rbmanager.modeule.homework.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A homework task (subject, name, how it is handed in). add and sel are the editor's own marks and are not sent.
 */
public class TaskBean implements Parcelable {
    private int id;
    private String subject;
    private String task_name;
    private String task_type;
    /**
     * transient keeps add and sel out of Java serialization and out of mappers that skip transient
     * fields. writeToParcel still writes them, so a task passed to another screen keeps its marks.
     */
    private transient boolean add;
    private transient boolean sel;

    public TaskBean() {
    }

    protected TaskBean(Parcel in) {
        id = in.readInt();
        subject = in.readString();
        task_name = in.readString();
        task_type = in.readString();
        // Any nonzero byte reads as true, and writeToParcel writes only 0 or 1, so the round trip
        // is exact.
        add = in.readByte() != 0;
        sel = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(subject);
        dest.writeString(task_name);
        dest.writeString(task_type);
        dest.writeByte((byte) (add ? 1 : 0));
        dest.writeByte((byte) (sel ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild tasks. TaskListBean's typed list also
     * needs it to read its TaskBean items.
     */
    public static final Creator<TaskBean> CREATOR = new Creator<TaskBean>() {
        @Override
        public TaskBean createFromParcel(Parcel in) {
            return new TaskBean(in);
        }

        @Override
        public TaskBean[] newArray(int size) {
            return new TaskBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTask_name() {
        return task_name;
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

    public String getTask_type() {
        return task_type;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }
}
