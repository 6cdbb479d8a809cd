/*
 * Carries a list of books for course tasks, each with an id, name, cover and edition name, plus
 * errno and errmsg. A Book is read-only once built, whether it is filled from outside or through
 * its three-argument constructor.
 */
package com.dralatro.rbmanager.modeule.aicoursetask.bean;

import java.util.List;

public class AiBookResponse {
    private List<AiBookResponse.Book> data;
    private String errmsg;
    private int errno;

    public List<AiBookResponse.Book> getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class Book {

        public Book() {

        }


        /**
         * Builds a Book in code from id, name and edition name; cover is left null, so anything
         * that shows a cover must handle it being absent.
         */
        public Book(String book_id, String book_name, String edition_name) {

            this.book_id = book_id;

            this.book_name = book_name;

            this.edition_name = edition_name;

        }

        private String book_id;
        private String book_name;
        private String cover;
        private String edition_name;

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
    }
}
