/*
 * Carries a list of course tasks with errno and errmsg. Each Task holds book details, an id, a
 * subject number, a week_day string and three page strings, and it implements Parcelable so a task
 * can be passed between Android components. The Parcel constructor and writeToParcel must agree
 * field by field, and CREATOR rebuilds a Task through that constructor.
 */
package com.dralatro.rbmanager.modeule.aicoursetask.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class AiCourseTaskResponse {
    private List<AiCourseTaskResponse.Task> data;
    private String errmsg;
    private int errno;

    public List<AiCourseTaskResponse.Task> getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class Task implements Parcelable {
        private String book_id;
        private String book_name;
        private String cover;
        private String edition_name;
        private int id;
        private String pageProcessManager;
        private String pageProcessTaskExecutor;
        private String pageTask;
        private int subject;
        private String week_day;

        public Task() {
        }

        /**
         * Reads the ten fields in exactly the order writeToParcel writes them. A Parcel stores no
         * field names, so swapping two reads, or adding a field on one side only, would shift
         * every later value, for example putting the pageTask text into pageProcessTaskExecutor.
         */
        protected Task(Parcel in) {
            book_id = in.readString();
            book_name = in.readString();
            cover = in.readString();
            edition_name = in.readString();
            id = in.readInt();
            pageProcessManager = in.readString();
            pageProcessTaskExecutor = in.readString();
            pageTask = in.readString();
            subject = in.readInt();
            week_day = in.readString();
        }

        /**
         * The flags argument is not used; every field is written, and a null string is recorded so
         * that readString gives null back.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(book_id);
            dest.writeString(book_name);
            dest.writeString(cover);
            dest.writeString(edition_name);
            dest.writeInt(id);
            dest.writeString(pageProcessManager);
            dest.writeString(pageProcessTaskExecutor);
            dest.writeString(pageTask);
            dest.writeInt(subject);
            dest.writeString(week_day);
        }

        @Override
        public int describeContents() {
            // Zero says the parcel carries no file descriptors.
            return 0;
        }

        /**
         * Android looks up this static field by name when it unparcels a Task; newArray only
         * creates an empty typed array of the requested size.
         */
        public static final Creator<Task> CREATOR = new Creator<Task>() {
            @Override
            public Task createFromParcel(Parcel in) {
                return new Task(in);
            }

            @Override
            public Task[] newArray(int size) {
                return new Task[size];
            }
        };

        public String getBook_id() {
            return book_id;
        }

        public String getBook_name() {
            return book_name;
        }

        public String getCover() {
            return cover;
        }

        public String getEdition_name() {
            return edition_name;
        }

        public int getId() {
            return id;
        }

        public String getPageProcessManager() {
            return pageProcessManager;
        }

        public String getPageProcessTaskExecutor() {
            return pageProcessTaskExecutor;
        }

        public String getPageTask() {
            return pageTask;
        }

        public int getSubject() {
            return subject;
        }

        public String getWeek_day() {
            return week_day;
        }
    }
}
