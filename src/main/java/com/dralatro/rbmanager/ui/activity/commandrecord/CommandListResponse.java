/*
 * Holds a command list result: an error number and message, and under data a list of entries, each
 * with an id and a name.
 */
package com.dralatro.rbmanager.ui.activity.commandrecord;

import java.util.List;

/**
 * With no setters on the outer fields, a new instance reads null data, null errmsg and errno 0.
 */
public class CommandListResponse {
    private CommandListResponse.DataBean data;
    private String errmsg;
    private int errno;

    public CommandListResponse.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataBean {
        /**
         * The getter returns this list itself, not a copy, and null when none was set.
         */
        private List<CommandListResponse.DataBean.CommandListBean> command_list;

        public List<CommandListResponse.DataBean.CommandListBean> getCommand_list() {
            return command_list;
        }

        /**
         * Unlike the outer classes, entries have setters, so id and name can be changed after
         * creation.
         */
        public static class CommandListBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
