/*
 * Models the listening-plan response: an errno/errmsg envelope around Data, whose list holds
 * BookList entries next to a single smart_listener int. Each BookList bundles a Content, with
 * section and page fields, and a Play, with playback settings.
 * DayNightListenerPresenter.getDayNightListenerPlan delivers a parsed instance to the view. All
 * classes are mutable beans. Only the envelope, Data and BookList override toString, so logging
 * the envelope walks down into the list but prints Play and Content in Object's default
 * class-name-and-hash form.
 */
package com.dralatro.rbmanager.DayNightListener.model;

import java.util.List;

public class DayNightListenerPlanModel {

    private String errmsg;
    private int errno;
    private Data data;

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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // String concatenation turns a null errmsg into the text null, so errmsg='null' can mean
        // either an unset field or that literal word.
        return "DayNightListenerPlanModel{" +
                "errmsg='" + errmsg + '\'' +
                ", errno=" + errno +
                ", data=" + data +
                '}';
    }

    public static class Data {

        /**
         * Null until set; getList hands back the stored list itself, so a caller that edits it
         * changes this model.
         */
        private List<BookList> list;
        /**
         * Separate from Content.smart_listener, which sits on each entry; the two are never
         * compared or synced here.
         */
        private int smart_listener;

        public void setList(List<BookList> list) {
            this.list = list;
        }

        public List<BookList> getList() {
            return list;
        }

        public void setSmart_listener(int smart_listener) {
            this.smart_listener = smart_listener;
        }

        public int getSmart_listener() {
            return smart_listener;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "list=" + list +
                    ", smart_listener=" + smart_listener +
                    '}';
        }
    }


    /**
     * One entry of Data.list; every field defaults to 0 or null until a setter runs.
     */
    public static class BookList {
        private int id;
        private int subject;
        private long book_id;   //自定义时，book只有一本
        private String book_name;
        private Content content;
        private String repeat_day;
        private int start_time;
        private Play play;
        private int mode;    //模式(0 自定义 1 智能 默认1)
        private int status;

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setSubject(int subject) {
            this.subject = subject;
        }

        public int getSubject() {
            return subject;
        }

        public void setBook_id(int book_id) {
            this.book_id = book_id;
        }

        public long getBook_id() {
            return book_id;
        }

        public void setBook_name(String book_name) {
            this.book_name = book_name;
        }

        public String getBook_name() {
            return book_name;
        }

        public void setContent(Content content) {
            this.content = content;
        }

        public Content getContent() {
            return content;
        }

        public void setRepeat_day(String repeat_day) {
            this.repeat_day = repeat_day;
        }

        public String getRepeat_day() {
            return repeat_day;
        }

        public void setStart_time(int start_time) {
            this.start_time = start_time;
        }

        public int getStart_time() {
            return start_time;
        }

        public void setPlay(Play play) {
            this.play = play;
        }

        public Play getPlay() {
            return play;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public int getMode() {
            return mode;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }

        @Override
        public String toString() {
            // Content and Play are appended through Object's toString, so this text shows their
            // class name and hash rather than their fields.
            return "BookList{" +
                    "id=" + id +
                    ", subject=" + subject +
                    ", book_id=" + book_id +
                    ", book_name='" + book_name + '\'' +
                    ", content=" + content +
                    ", repeat_day='" + repeat_day + '\'' +
                    ", start_time=" + start_time +
                    ", play=" + play +
                    ", mode=" + mode +
                    ", status=" + status +
                    '}';
        }
    }

    /**
     * Playback settings for one BookList; all four ints default to 0, and the model states no
     * range or unit for any of them.
     */
    public static class Play {
        private int type;
        private int duration;
        private int repeat_time;
        private int continue_play; //是否连续播放

        public int getContinue_play() {
            return continue_play;
        }

        public void setContinue_play(int continue_play) {
            this.continue_play = continue_play;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getDuration() {
            return duration;
        }

        public void setRepeat_time(int repeat_time) {
            this.repeat_time = repeat_time;
        }

        public int getRepeat_time() {
            return repeat_time;
        }
    }

    /**
     * Carries both the plural book_ids and section_ids strings and the single section_id long, and
     * nothing here keeps these forms consistent with each other.
     */
    public static class Content {
        private String book_ids;

        private String section_ids;

        /**
         * Distinct from Play.type on the same BookList; nothing in the model ties the two values
         * together.
         */
        private int type;
        private long section_id;
        private String section_name;
        /**
         * start_page, end_page and total_page are independent ints; no check keeps start_page at
         * or below end_page, or end_page within total_page.
         */
        private int start_page;
        private int end_page;
        private int total_page;
        private int smart_listener;

        private String file;

        public String getBook_ids() {
            return book_ids;
        }

        public void setBook_ids(String book_ids) {
            this.book_ids = book_ids;
        }

        public String getSection_ids() {
            return section_ids;
        }

        public void setSection_ids(String section_ids) {
            this.section_ids = section_ids;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public void setSection_id(long section_id) {
            this.section_id = section_id;
        }

        public long getSection_id() {
            return section_id;
        }

        public void setSection_name(String section_name) {
            this.section_name = section_name;
        }

        public String getSection_name() {
            return section_name;
        }

        public void setStart_page(int start_page) {
            this.start_page = start_page;
        }

        public int getStart_page() {
            return start_page;
        }

        public void setEnd_page(int end_page) {
            this.end_page = end_page;
        }

        public int getEnd_page() {
            return end_page;
        }

        public void setTotal_page(int total_page) {
            this.total_page = total_page;
        }

        public int getTotal_page() {
            return total_page;
        }

        public int getSmart_listener() {
            return smart_listener;
        }

        public void setSmart_listener(int smart_listener) {
            this.smart_listener = smart_listener;
        }

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }
    }
}
