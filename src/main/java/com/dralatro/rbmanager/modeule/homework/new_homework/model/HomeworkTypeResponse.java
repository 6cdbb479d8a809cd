/*
 * Reply listing homework types as id and name pairs under data.list, with a status code beside it.
 * Only getters exist, and data or list may be null when the reply leaves them out.
 */
package com.dralatro.rbmanager.modeule.homework.new_homework.model;

import java.util.List;

public class HomeworkTypeResponse {
    private HomeworkTypeResponse.DataBean data;
    private int status;

    public HomeworkTypeResponse.DataBean getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private List<HomeworkTypeResponse.DataBean.ListBean> list;

        public List<HomeworkTypeResponse.DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
