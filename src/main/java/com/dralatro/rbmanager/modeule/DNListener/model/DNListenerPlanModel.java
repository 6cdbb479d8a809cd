/*
 * Holds a parsed plan-list response. errno and errmsg wrap a Data object, which carries a list of
 * BookList entries plus three integer flags. Each BookList nests a Content, describing what to
 * play (section, pages, chapter ids, progress), and a Play, describing how (type, duration, repeat
 * count, continue flag). These fields parallel the flat fields of DNListenerModel, but nothing in
 * this file converts one to the other. All types are mutable beans with no validation; any missing
 * nested object or list stays null, so every step of the chain data → list → content or play needs
 * a null check.
 */
package com.dralatro.rbmanager.modeule.DNListener.model;

import java.util.List;

public class DNListenerPlanModel {

    private String errmsg;
    private int errno;
    /**
     * Null until set; toString prints "data=null" in that case rather than failing.
     */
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
        // String concatenation calls Data.toString, which in turn prints each BookList, so one
        // call renders the whole tree.
        return "DayNightListenerPlanModel{" +
                "errmsg='" + errmsg + '\'' +
                ", errno=" + errno +
                ", data=" + data +
                '}';
    }

    /**
     * Container for the list of plans and three feature flags; all three flags are ints that
     * default to 0 when absent.
     */
    public static class Data {
        /**
         * May be null as well as empty; getList returns the stored reference itself, so callers
         * that change it change this object's list.
         */
        private List<BookList> list;
        /**
         * Also declared on Content; the two are separate fields, and setting one does not affect
         * the other.
         */
        private int smart_listener;

        private int smart_tutor;

        private int support_junior_high;
        public int getSmart_tutor() {
            return smart_tutor;
        }

        public int getSupport_junior_high() {
            return support_junior_high;
        }

        public void setSupport_junior_high(int support_junior_high) {
            this.support_junior_high = support_junior_high;
        }

        public void setSmart_tutor(int smart_tutor) {
            this.smart_tutor = smart_tutor;
        }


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
                    ", smart_tutor=" + smart_tutor +
                    ", support_junior_high=" + support_junior_high +
                    '}';
        }
    }

    /**
     * One scheduled plan entry. Its content and play objects can each be null independently of the
     * scalar fields.
     */
    public static class BookList {
        private int id;
        private int subject;
        private long book_id;
        private String book_name;
        private Content content;
        private String repeat_day;
        private int start_time;
        private Play play;
        private int mode;
        private int status;
        /**
         * Has a getter and setter but is not printed by this class's toString.
         */
        private int from_mobile;

        public int getFrom_mobile() {
            return from_mobile;
        }

        public void setFrom_mobile(int from_mobile) {
            this.from_mobile = from_mobile;
        }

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

        /**
         * Takes an int and widens it into the long field, so a book id larger than the int range
         * cannot be set through this method even though getBook_id returns a long.
         */
        public void setBook_id(int bookId) {
            book_id = bookId;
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
            // content and play are concatenated directly; Content and Play do not override
            // toString, so they print as the default class-name-and-hash form, or "null".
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
     * Playback settings for one BookList: four ints that default to 0 and have no range checks.
     */
    public static class Play {
        private int continue_play;
        private int type;
        private int duration;
        private int repeat_time;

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
     * What a plan plays. It mixes single ids (section_id) with id lists held as strings
     * (section_ids, book_ids, chapter_ids), and no splitting or parsing is done here.
     */
    public static class Content {
        private int stage;
        private long section_id;
        private String section_name;
        private int start_page;
        private int end_page;
        private int total_page;
        private int type;

        /**
         * Kept as raw strings; the separator and order are whatever the producer used, and nothing
         * here checks them.
         */
        private String section_ids;
        private String book_ids;
        private int subject;
        private int resource;
        private String cover_path;
        private String chapter_names;
        private String chapter_ids;
        /**
         * Separate from Data.smart_listener; each is set independently.
         */
        private int smart_listener;
        private String file;

        /**
         * Defaults to false, and last_played_chapter_id and stop_time default to 0 when absent.
         */
        private boolean play_from_start;
        private long last_played_chapter_id;
        private long stop_time;
        public int getStage() {
            return stage;
        }

        public void setStage(int stage) {
            this.stage = stage;
        }
        public long getLast_played_chapter_id() {
            return last_played_chapter_id;
        }

        public void setLast_played_chapter_id(long last_played_chapter_id) {
            this.last_played_chapter_id = last_played_chapter_id;
        }

        public long getStop_time() {
            return stop_time;
        }

        public void setStop_time(long stop_time) {
            this.stop_time = stop_time;
        }

        public boolean isPlay_from_start() {
            return play_from_start;
        }

        public void setPlay_from_start(boolean play_from_start) {
            this.play_from_start = play_from_start;
        }

        public String getChapter_ids() {
            return chapter_ids;
        }

        public void setChapter_ids(String chapter_ids) {
            this.chapter_ids = chapter_ids;
        }

        public String getChapter_names() {
            return chapter_names;
        }

        public void setChapter_names(String chapter_names) {
            this.chapter_names = chapter_names;
        }

        public String getCover_path() {
            return cover_path;
        }

        public void setCover_path(String cover_path) {
            this.cover_path = cover_path;
        }

        public int getResource() {
            return resource;
        }

        public void setResource(int resource) {
            this.resource = resource;
        }

        public int getSubject() {
            return subject;
        }

        public void setSubject(int subject) {
            this.subject = subject;
        }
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
            // Returns the stored value as is, so it may be null, unlike DNListenerModel.getFile,
            // which turns null into "".
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }
    }
}
