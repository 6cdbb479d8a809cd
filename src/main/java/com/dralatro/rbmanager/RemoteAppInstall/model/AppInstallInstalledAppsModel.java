/*
 * Holds a status pair (errno, errmsg) and one Data object carrying two independent lists of
 * strings; nothing checks that update_list entries also appear in pack_names. The toString methods
 * nest, so printing the model also prints Data's lists.
 */
package com.dralatro.rbmanager.RemoteAppInstall.model;

import java.util.List;

/**
 * 安装的app模型
 */

public class AppInstallInstalledAppsModel {
    //数据集
    private Data data;
    private int errno;
    private String errmsg;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public int getErrno() {
        return errno;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    /**
     * Built by string concatenation, so a null data or errmsg appears as the text null rather than
     * throwing.
     */
    @Override
    public String toString() {
        return "AppInstallInstalledAppsModel{" +
                "data=" + data +
                ", errno=" + errno +
                ", errmsg='" + errmsg + '\'' +
                '}';
    }

    public static class Data{
        //已安装包集合
        private List<String> pack_names;
        //可升级列表
        private List<String> update_list;

        public void setPack_names(List<String> pack_names) {
            this.pack_names = pack_names;
        }

        public List<String> getPack_names() {
            return pack_names;
        }

        public List<String> getUpdate_list() {
            return update_list;
        }

        public void setUpdate_list(List<String> update_list) {
            this.update_list = update_list;
        }

        /**
         * Each list prints through its own toString; a null list prints as null.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "pack_names=" + pack_names +
                    ", update_list=" + update_list +
                    '}';
        }
    }
}
