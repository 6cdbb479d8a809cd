/*
 * Reply to adding a task: the stored task in data, plus errno and errmsg for the outcome. It has
 * only getters, so a mapper fills it and callers only read it.
 */
package com.dralatro.rbmanager.modeule.homework.model;

public class TaskAddResponse {
    private com.dralatro.rbmanager.modeule.homework.model.TaskBean data;
    private String errmsg;
    private int errno;

    public com.dralatro.rbmanager.modeule.homework.model.TaskBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }
}
