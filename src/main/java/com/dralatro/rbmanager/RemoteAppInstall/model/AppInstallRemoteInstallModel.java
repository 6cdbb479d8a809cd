/*
 * Holds one parsed remote-install reply: an error number, an error message and a data part with
 * two string lists, pack_names and update_list. Those reply fields have getters only, so
 * reflection fills them. pkgName and status work the other way round: this class gives them
 * setters and no getters.
 */
package com.dralatro.rbmanager.RemoteAppInstall.model;

import java.util.List;

public class AppInstallRemoteInstallModel {
    private AppInstallRemoteInstallModel.DataBean data;
    private String errmsg;
    private int errno;
    private String pkgName;
    private int status;

    public AppInstallRemoteInstallModel.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {
        private List<String> pack_names;
        private List<String> update_list;

        public List<String> getPack_names() {
            return pack_names;
        }

        public List<String> getUpdate_list() {
            return update_list;
        }
    }
}
