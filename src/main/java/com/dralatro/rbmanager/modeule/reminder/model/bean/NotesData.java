/*
 * Holds the answer of a notes request: errno, errmsg and a list of DataBean notes, each of which
 * may carry a ReplyDataBean. Unlike the other responses here, both nested beans have a setter for
 * every field, so a note can be built or changed in place. MPNoteListModel, for example, holds one
 * such note.
 */
package com.dralatro.rbmanager.modeule.reminder.model.bean;

import java.util.List;

public class NotesData {
    /**
     * data is the list itself, not a wrapper object as in the other responses, so an answer with
     * no notes gives null or an empty list here.
     */
    private List<NotesData.DataBean> data;
    private String errmsg;
    private int errno;

    public List<NotesData.DataBean> getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    /**
     * One note. Any field that is never set keeps the Java default: null for strings and reply,
     * and 0 for numbers.
     */
    public static class DataBean {
        private String content;
        /**
         * create_time is an int here but a String in ReplyDataBean, so the two times must be read
         * differently.
         */
        private int create_time;
        private int duration;
        private String file_url;
        /**
         * has_reply is a separate int beside the reply object. setReply does not change has_reply,
         * so code that sets one must also set the other to keep them in step.
         */
        private int has_reply;
        /**
         * id is the only long field. Storing it in an int would cut off values above 2147483647.
         */
        private long id;
        private String imei;
        /**
         * null until set, so check it before reading reply fields even when has_reply is nonzero.
         */
        private NotesData.ReplyDataBean reply;
        private int status;
        private String title;
        private int type;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public String getFile_url() {
            return file_url;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }

        public int getHas_reply() {
            return has_reply;
        }

        public void setHas_reply(int has_reply) {
            this.has_reply = has_reply;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public NotesData.ReplyDataBean getReply() {
            return reply;
        }

        public void setReply(NotesData.ReplyDataBean reply) {
            this.reply = reply;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * A reply has a note's content, duration, file_url, title and type, but no id, imei, status or
     * has_reply.
     */
    public static class ReplyDataBean {
        private String content;
        /**
         * A String, unlike the int create_time of DataBean, so sorting replies by it compares
         * text, not numbers.
         */
        private String create_time;
        private int duration;
        private String file_url;
        private String title;
        private int type;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public String getFile_url() {
            return file_url;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
