/*
 * Carries a list of study sections with errno and errmsg; each DataBean ties a section id and name
 * to a book_id, a task_id and a subject number. Two fields can change from code: is_read through
 * setIs_read and the local selected flag through setSelected.
 */
package com.dralatro.rbmanager.modeule.aistudy;

import java.util.List;

public class AiStudyListResponse {
    private List<AiStudyListResponse.DataBean> data;
    private String errmsg;
    private int errno;

    public List<AiStudyListResponse.DataBean> getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataBean {
        private String book_id;
        /**
         * is_read is an int rather than a boolean, and setIs_read lets code update it in place
         * without fetching a new reply.
         */
        private int is_read;
        /**
         * section_id is a long while book_id and task_id are strings, so they cannot be compared
         * with each other directly.
         */
        private long section_id;
        private String section_name;
        private int subject;
        private String task_id;
        private boolean selected;

        public String getBook_id() {
            return book_id;
        }

        public int getIs_read() {
            return is_read;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public long getSection_id() {
            return section_id;
        }

        public String getSection_name() {
            return section_name;
        }

        public int getSubject() {
            return subject;
        }

        public String getTask_id() {
            return task_id;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
