/*
 * Carries a reply whose data holds a plain list of edition names as strings, alongside errno and
 * errmsg; there are no ids, so a name is the only handle on an edition here.
 */
package com.dralatro.rbmanager.modeule.DNListener.model;

import java.util.List;

public class EditionNamesModel {
    private EditionNamesModel.DataBean data;
    private String errmsg;
    private int errno;

    public EditionNamesModel.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataBean {
        private List<String> list;

        public List<String> getList() {
            return list;
        }
    }
}
