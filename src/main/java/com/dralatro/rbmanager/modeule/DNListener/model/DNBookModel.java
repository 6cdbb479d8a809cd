/*
 * Carries a book-list reply: errno and errmsg at the top, and data holding the books together with
 * an is_end flag. Book is the one mutable type, with a setter for every field including the
 * selection flag sel, so its rows can be built or ticked in code. Edition can be built from an id
 * and a name, while the top-level fields and DataBean have getters only.
 */
package com.dralatro.rbmanager.modeule.DNListener.model;

import java.util.ArrayList;

public class DNBookModel {
    private DNBookModel.DataBean data;
    private String errmsg;
    private int errno;

    public DNBookModel.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    /**
     * One book in the list; sel starts false unless the data or setSel sets it, and the flag is
     * the only state here meant to change after loading.
     */
    public static class Book {
        private String cover;
        private int grade;
        private String id;
        private String name;
        private boolean sel;
        private DNBookModel.Edition edition;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSel() {
            return sel;
        }

        public void setSel(boolean sel) {
            this.sel = sel;
        }

        public void setEdition(DNBookModel.Edition edition) {
            this.edition = edition;
        }
    }

    public static class DataBean {
        private ArrayList<DNBookModel.Book> books;
        private boolean is_end;

        public ArrayList<DNBookModel.Book> getBooks() {
            return books;
        }

        public boolean isIs_end() {
            return is_end;
        }
    }

    public static class Edition {

        /**
         * The no-argument constructor leaves id and name null so the fields can be filled from
         * outside later. Edition has no setters, so values given to the two-argument constructor
         * cannot be changed afterwards.
         */
        public Edition() {

        }


        public Edition(String id, String name) {

            this.id = id;

            this.name = name;

        }

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
