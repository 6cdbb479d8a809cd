/*
 * Reply that carries a list of custom tasks as TaskBean items in data.custom_task, next to errno
 * and errmsg. data or the list may be null when the reply leaves them out.
 */
package com.dralatro.rbmanager.modeule.homework.model;

import java.util.List;

public class TaskCustomResponse {
    private TaskCustomResponse.DataBean data;
    private String errmsg;
    private int errno;

    public TaskCustomResponse.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataBean {
        private List<TaskBean> custom_task;

        public List<TaskBean> getCustom_task() {
            return custom_task;
        }
    }
}
