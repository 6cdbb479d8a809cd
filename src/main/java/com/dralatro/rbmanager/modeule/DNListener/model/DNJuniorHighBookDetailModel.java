/*
 * Carries a book-detail reply as a four-level tree: each BookDetailBean in data has an edition and
 * a list of TutorsBean. Each tutor holds a printingTimes string and its UnitBean children, and
 * each unit holds ChildrenBean leaves. Status comes through ok and msg instead of the errno and
 * errmsg pair used by the other replies in this package. No class here has a setter or a
 * constructor taking values, so the tree is filled from outside and only read.
 */
package com.dralatro.rbmanager.modeule.DNListener.model;

import java.util.List;

public class DNJuniorHighBookDetailModel {
    private List<DNJuniorHighBookDetailModel.BookDetailBean> data;
    private String msg;
    private int ok;

    public List<DNJuniorHighBookDetailModel.BookDetailBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getOk() {
        return ok;
    }

    public static class BookDetailBean {
        private DNJuniorHighBookDetailModel.BookDetailBean.EditionBean edition;
        private String name;
        /**
         * To walk the tree, go from tutors to getChildren for the units, then getChildren again
         * for the leaves. Any of these lists is null when its field was never filled, so each
         * level needs a null check.
         */
        private List<DNJuniorHighBookDetailModel.BookDetailBean.TutorsBean> tutors;

        public DNJuniorHighBookDetailModel.BookDetailBean.EditionBean getEdition() {
            return edition;
        }

        public String getName() {
            return name;
        }

        public List<DNJuniorHighBookDetailModel.BookDetailBean.TutorsBean> getTutors() {
            return tutors;
        }

        public static class EditionBean {
            private String name;

            public String getName() {
                return name;
            }
        }

        public static class TutorsBean {
            private List<DNJuniorHighBookDetailModel.BookDetailBean.TutorsBean.UnitBean> children;
            private String printingTimes;

            public List<DNJuniorHighBookDetailModel.BookDetailBean.TutorsBean.UnitBean> getChildren() {
                return children;
            }

            public String getPrintingTimes() {
                return printingTimes;
            }

            public static class UnitBean {
                private List<DNJuniorHighBookDetailModel.BookDetailBean.TutorsBean.UnitBean.ChildrenBean> children;
                /**
                 * Unit and leaf ids are long, unlike the String ids of DNJuniorHighBookModel, so
                 * they compare as numbers rather than text.
                 */
                private long id;
                private String name;

                public List<DNJuniorHighBookDetailModel.BookDetailBean.TutorsBean.UnitBean.ChildrenBean> getChildren() {
                    return children;
                }

                public long getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                /**
                 * Leaf level of the tree: an id and a name, with no further children.
                 */
                public static class ChildrenBean {
                    private long id;
                    private String name;

                    public long getId() {
                        return id;
                    }

                    public String getName() {
                        return name;
                    }
                }
            }
        }
    }
}
