/*
 * Reply to a model search: a list of matches, each a model_id with its name, beside errno, msg and
 * ok.
 */
package com.dralatro.rbmanager.jixiu.mode.response;

import java.util.List;

public class SearchMachineResponse {
    private List<SearchMachineResponse.DataBean> data;
    private int errno;
    private String msg;
    private int ok;

    public List<SearchMachineResponse.DataBean> getData() {
        return data;
    }

    public int getErrno() {
        return errno;
    }

    public String getMsg() {
        return msg;
    }

    public int getOk() {
        return ok;
    }

    public static class DataBean {
        /**
         * Zero when the entry has no id, which a caller cannot tell from a real id of 0.
         */
        private int model_id;
        private String name;

        public int getModel_id() {
            return model_id;
        }

        public String getName() {
            return name;
        }
    }
}
