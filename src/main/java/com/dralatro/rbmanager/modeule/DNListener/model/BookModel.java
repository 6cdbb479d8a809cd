/*
 * Holds one batch of a book list: a list of ListBean books and an is_end flag, plus an error
 * number and message. Each book has a cover, id, name, source, stage, subject and semester, and
 * every book field has a setter, so callers can also build or edit entries.
 */
package com.dralatro.rbmanager.modeule.DNListener.model;

import java.util.List;

public class BookModel {
    private BookModel.DataBean data;
    private String errmsg;
    private int errno;

    public BookModel.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataBean {
        private List<BookModel.DataBean.ListBean> list;
        /**
         * Read through isIs_end. It is false whenever it was never assigned, since that is the
         * Java default for a boolean.
         */
        private boolean is_end;

        public List<BookModel.DataBean.ListBean> getList() {
            return list;
        }

        public boolean isIs_end() {
            return is_end;
        }

        /**
         * Has the same fields as BookGroupedModel's ItemBean but is a separate type with setters,
         * so the two cannot be passed for each other.
         */
        public static class ListBean {
            private String cover;
            private long id;
            private String name;
            private int source;
            private int stage;
            private int subject;
            private int semester;

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getSource() {
                return source;
            }

            public void setSource(int source) {
                this.source = source;
            }

            public int getStage() {
                return stage;
            }

            public void setStage(int stage) {
                this.stage = stage;
            }

            public int getSubject() {
                return subject;
            }

            public void setSubject(int subject) {
                this.subject = subject;
            }

            public void setSemester(int semester) {
                this.semester = semester;
            }
        }
    }
}
