/*
 * Holds a book's table of contents: the book name and a list of sections, each with an id, a name
 * and a list of child sections. Children go only one level deep here, because a ChildrenBean has
 * no list of its own; instead it adds an index and an is_collected flag. Only the top-level
 * section id and name have setters.
 */
package com.dralatro.rbmanager.modeule.DNListener.model;

import java.util.List;

public class BookSectionsModel {
    private BookSectionsModel.DataBean data;
    private String errmsg;
    private int errno;

    public BookSectionsModel.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataBean {
        private String book_name;
        private List<BookSectionsModel.DataBean.SectionsBean> sections;

        public String getBook_name() {
            return book_name;
        }

        public List<BookSectionsModel.DataBean.SectionsBean> getSections() {
            return sections;
        }

        public static class SectionsBean {
            private List<BookSectionsModel.DataBean.SectionsBean.ChildrenBean> children;
            /**
             * A long, the same type as DayNightListenerUpdateUnitEvent's section_id, so it can be
             * passed there unchanged.
             */
            private long section_id;
            private String section_name;

            public List<BookSectionsModel.DataBean.SectionsBean.ChildrenBean> getChildren() {
                return children;
            }

            public long getSection_id() {
                return section_id;
            }

            public void setSection_id(long section_id) {
                this.section_id = section_id;
            }

            public String getSection_name() {
                return section_name;
            }

            public void setSection_name(String section_name) {
                this.section_name = section_name;
            }

            public static class ChildrenBean {
                private int index;
                private long section_id;
                private String section_name;
                /**
                 * Read through isIs_collected; it stays false when never set.
                 */
                private boolean is_collected;

                public int getIndex() {
                    return index;
                }

                public long getSection_id() {
                    return section_id;
                }

                public String getSection_name() {
                    return section_name;
                }

                public boolean isIs_collected() {
                    return is_collected;
                }
            }
        }
    }
}
