/*
 * Holds a command record result: an error number and message, and under data a list where each
 * record has a command, a creation time and a description, all as strings.
 */
package com.dralatro.rbmanager.ui.activity.commandrecord;

import java.util.List;

/**
 * With no setters, a new instance reads null data, null errmsg and errno 0.
 */
public class CommandRecordResponse {
    private CommandRecordResponse.DataBean data;
    private String errmsg;
    private int errno;

    public CommandRecordResponse.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataBean {
        private List<CommandRecordResponse.DataBean.ListBean> list;

        public List<CommandRecordResponse.DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String command;
            /**
             * Kept as a String; no parsing or time format is applied here.
             */
            private String create_time;
            private String description;

            public String getCommand() {
                return command;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getDescription() {
                return description;
            }
        }
    }
}
