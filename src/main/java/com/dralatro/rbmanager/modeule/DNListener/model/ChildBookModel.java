/*
 * Holds one parsed response: errno and errmsg sit beside a Data payload. Data carries grade and
 * stage integers and two book descriptors, of types Yy and Yw. Yy and Yw declare the same eight
 * fields but are separate classes, so a value of one cannot be assigned to the other, and code
 * that handles both needs two paths. Every type here is a plain mutable bean with no validation.
 * Setters store what they receive, unset ints read as 0 and unset references as null, so callers
 * must null-check getData, getYy and getYw before going deeper.
 */
package com.dralatro.rbmanager.modeule.DNListener.model;

public class ChildBookModel {
    /**
     * Stays null until setData is called; no default Data instance is created, so getData can
     * return null even when errno is set.
     */
    private Data data;
    private String errmsg;
    /**
     * Primitive int, so a missing value reads as 0 and cannot be told apart from an explicit 0.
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
     * Static nested class, so it can be built without a ChildBookModel and attached later through
     * setData.
     */
    public static class Data {
        /**
         * Both grade and stage are plain ints with no range checks; any value, including
         * negatives, is stored as given.
         */
        private int grade;
        private int stage;

        /**
         * Either or both of yy and yw may be null; nothing here requires one of them to be
         * present.
         */
        private Yy yy;
        private Yw yw;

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
     * Book descriptor with ids, names and a file string; its int ids default to 0 and its strings
     * to null until set.
     */
    public static class Yw {

        private int from;
        private String pressName;
        /**
         * bookId is an int here, so a value outside the int range cannot be held, unlike the long
         * book ids used elsewhere in this package.
         */
        private int bookId;
        private String editionName;
        private int editionId;
        private String bookName;
        private int semesterId;
        /**
         * Stored as an opaque string; no format or path check is done on set or get.
         */
        private String file;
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
     * Same field list and accessors as Yw, but a separate type; a field added to or renamed in one
     * class is not reflected in the other.
     */
    public static class Yy {

        private int from;
        private String pressName;
        private int bookId;
        private String editionName;
        private int editionId;
        private String bookName;
        private int semesterId;
        /**
         * Like Yw.file, returned exactly as stored, so it may be null.
         */
        private String file;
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
