/*
 * Holds a response envelope in which errno and errmsg sit beside a Data payload, and Data carries
 * two ints plus one Yw and one Yy object. Every class here is a plain mutable bean with no logic:
 * each getter returns its field and each setter overwrites it. Values therefore stay at their Java
 * defaults (0 for ints, null for objects and strings) until a setter runs.
 * DayNightListenerPresenter.getChildBook receives instances from its API call and hands them to
 * the view unchanged.
 */
package com.dralatro.rbmanager.DayNightListener.model;

public class ChildBookModel {

    /**
     * Null until setData is called, so callers must check it before reading grade, stage, Yw or Yy
     * through it.
     */
    private Data data;
    private String errmsg;
    /**
     * Stays 0 when never set; the model itself attaches no meaning to any particular errno value.
     */
    private int errno;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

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

    /**
     * Static nested, so it can be built without an enclosing ChildBookModel; getData returns the
     * very reference setData stored, so edits made through it show up in the envelope.
     */
    public static class Data {
        private int grade;
        private int stage;
        /**
         * Yw and Yy are separate types with the same eight fields, so a field added to one has to
         * be added to the other by hand if both are to carry it.
         */
        private Yw yw;
        private Yy yy;

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public void setYy(Yy yy) {
            this.yy = yy;
        }

        public Yy getYy() {
            return yy;
        }

        public void setYw(Yw yw) {
            this.yw = yw;
        }

        public Yw getYw() {
            return yw;
        }

        public void setStage(int stage) {
            this.stage = stage;
        }

        public int getStage() {
            return stage;
        }
    }

    /**
     * Field for field the same as Yy; nothing in the code relates the two types beyond that.
     */
    public static class Yw {
        private int bookId;
        private String bookName;
        private int editionId;
        private String editionName;
        private String file;

        private int semesterId;
        private String pressName;
        private int from;

        public void setFrom(int from) {
            this.from = from;
        }

        public int getFrom() {
            return from;
        }

        public void setPressName(String pressName) {
            this.pressName = pressName;
        }

        public String getPressName() {
            return pressName;
        }

        public void setBookId(int bookId) {
            this.bookId = bookId;
        }

        public int getBookId() {
            return bookId;
        }

        public void setEditionName(String editionName) {
            this.editionName = editionName;
        }

        public String getEditionName() {
            return editionName;
        }

        public void setEditionId(int editionId) {
            this.editionId = editionId;
        }

        public int getEditionId() {
            return editionId;
        }

        public void setBookName(String bookName) {
            this.bookName = bookName;
        }

        public String getBookName() {
            return bookName;
        }

        public void setSemesterId(int semesterId) {
            this.semesterId = semesterId;
        }

        public int getSemesterId() {
            return semesterId;
        }

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }
    }

    /**
     * Mirrors Yw exactly, but neither type extends the other, so code written against Yw does not
     * accept a Yy.
     */
    public static class Yy {
        private int bookId;
        private String bookName;
        private int editionId;
        private String editionName;
        private String file;

        private int semesterId;
        private String pressName;
        private int from;

        public void setFrom(int from) {
            this.from = from;
        }

        public int getFrom() {
            return from;
        }

        public void setPressName(String pressName) {
            this.pressName = pressName;
        }

        public String getPressName() {
            return pressName;
        }

        public void setBookId(int bookId) {
            this.bookId = bookId;
        }

        public int getBookId() {
            return bookId;
        }

        public void setEditionName(String editionName) {
            this.editionName = editionName;
        }

        public String getEditionName() {
            return editionName;
        }

        public void setEditionId(int editionId) {
            this.editionId = editionId;
        }

        public int getEditionId() {
            return editionId;
        }

        public void setBookName(String bookName) {
            this.bookName = bookName;
        }

        public String getBookName() {
            return bookName;
        }

        public void setSemesterId(int semesterId) {
            this.semesterId = semesterId;
        }

        public int getSemesterId() {
            return semesterId;
        }

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }
    }
}
