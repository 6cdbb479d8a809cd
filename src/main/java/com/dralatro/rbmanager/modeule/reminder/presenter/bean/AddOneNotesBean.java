/*
 * Holds the reply to adding one note: errno and errmsg give the outcome, and data carries a single
 * file_url string. The class has getters only.
 */
package com.dralatro.rbmanager.modeule.reminder.presenter.bean;

public class AddOneNotesBean {
    private AddOneNotesBean.DataBean data;
    private String errmsg;
    private int errno;

    public AddOneNotesBean.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataBean {
        private String file_url;

        public String getFile_url() {
            return file_url;
        }
    }
}
