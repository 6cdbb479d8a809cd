/*
 * Reply listing entries of an int id and a title, beside errno and ok.
 */
package com.dralatro.rbmanager.jixiu.mode.response;

import java.util.List;

public class SelfTestDamageResponse {
    private List<SelfTestDamageResponse.DataBean> data;
    private int errno;
    private int ok;

    public List<SelfTestDamageResponse.DataBean> getData() {
        return data;
    }

    public int getErrno() {
        return errno;
    }

    public int getOk() {
        return ok;
    }

    /**
     * Unlike most items in these replies, this one has setters, so app code can create or change
     * entries after the reply is read.
     */
    public static class DataBean {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
