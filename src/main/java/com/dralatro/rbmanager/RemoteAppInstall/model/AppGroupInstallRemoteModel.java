/*
 * Holds one parsed group-install reply: an error number, an error message and a data part whose
 * no_permission key holds a list of names. The fields have getters and no setters, so
 * reflection-based JSON parsing fills them.
 */
package com.dralatro.rbmanager.RemoteAppInstall.model;

import java.util.List;

public class AppGroupInstallRemoteModel {
    private AppGroupInstallRemoteModel.DataBean data;
    private String errmsg;
    private int errno;

    public AppGroupInstallRemoteModel.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataBean {
        private List<String> no_permission;

        public List<String> getNo_permission() {
            return no_permission;
        }
    }
}
