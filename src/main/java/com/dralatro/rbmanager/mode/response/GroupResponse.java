/*
 * Holds a reply's error number and message plus one nested record with a group name and an int id,
 * all exposed through getters only, so nothing in this code changes them once the object exists.
 */
package com.dralatro.rbmanager.mode.response;

public class GroupResponse {
    private GroupResponse.DataBeanBean dataBean;
    private String errmsg;
    private int errno;

    public GroupResponse.DataBeanBean getDataBean() {
        return dataBean;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataBeanBean {
        private String group_name;
        private int id;

        public String getGroup_name() {
            return group_name;
        }

        public int getId() {
            return id;
        }
    }
}
