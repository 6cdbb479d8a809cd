/*
 * Carries a junior-high book list: data is a list of DataBean books, each with a cover, a grade
 * number, an id, a name and a nested edition, while ok and msg give the status. Nothing here has a
 * setter, so the values are only read.
 */
package com.dralatro.rbmanager.modeule.DNListener.model;

import java.util.List;

public class DNJuniorHighBookModel {
    private List<DNJuniorHighBookModel.DataBean> data;
    private String msg;
    private int ok;

    public List<DNJuniorHighBookModel.DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getOk() {
        return ok;
    }

    public static class DataBean {
        private String cover;
        /**
         * The edition is a separate object with its own id and name; it stays null unless filled,
         * so reading getEdition().getName() needs a check first.
         */
        private DNJuniorHighBookModel.DataBean.EditionBean edition;
        private int grade;
        private String id;
        private String name;

        public String getCover() {
            return cover;
        }

        public DNJuniorHighBookModel.DataBean.EditionBean getEdition() {
            return edition;
        }

        public int getGrade() {
            return grade;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public static class EditionBean {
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
}
