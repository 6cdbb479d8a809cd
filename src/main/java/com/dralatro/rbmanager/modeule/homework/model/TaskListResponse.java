/*
 * Reply with tasks grouped by subject: data.task_list holds TaskListBean groups, each with an id,
 * a subject, its TaskBean items and a sel mark. TaskListBean is Parcelable, so a group can be
 * handed to another screen. Its parcel nests each TaskBean's own parcel body through
 * TaskBean.CREATOR.
 */
package com.dralatro.rbmanager.modeule.homework.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

public class TaskListResponse {
    private TaskListResponse.DataBean data;
    private String errmsg;
    private int errno;

    public TaskListResponse.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataBean {
        private List<TaskListResponse.TaskListBean> task_list;

        public List<TaskListResponse.TaskListBean> getTask_list() {
            return task_list;
        }
    }

    public static class TaskListBean implements Parcelable {
        private String id;
        private String subject;
        private ArrayList<com.dralatro.rbmanager.modeule.homework.model.TaskBean> task_list;
        private boolean sel;

        public TaskListBean() {
        }

        protected TaskListBean(Parcel in) {
            id = in.readString();
            subject = in.readString();
            // Reads in the same order as writeToParcel. createTypedArrayList returns null when a
            // null list was written, so getTask_list can be null after a round trip.
            task_list = in.createTypedArrayList(com.dralatro.rbmanager.modeule.homework.model.TaskBean.CREATOR);
            sel = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(subject);
            // Writes a length, then each TaskBean's writeToParcel body without a class name, which
            // is why reading needs TaskBean.CREATOR. A null list is written as length -1.
            dest.writeTypedList(task_list);
            dest.writeByte((byte) (sel ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<TaskListBean> CREATOR = new Creator<TaskListBean>() {
            @Override
            public TaskListBean createFromParcel(Parcel in) {
                return new TaskListBean(in);
            }

            @Override
            public TaskListBean[] newArray(int size) {
                return new TaskListBean[size];
            }
        };

        public String getId() {
            return id;
        }

        public String getSubject() {
            return subject;
        }

        /**
         * Returns the field itself, so changes the caller makes to the list show in this group.
         */
        public ArrayList<com.dralatro.rbmanager.modeule.homework.model.TaskBean> getTask_list() {
            return task_list;
        }

        public boolean isSel() {
            return sel;
        }

        public void setSel(boolean sel) {
            this.sel = sel;
        }
    }
}
