/*
 * Plain holder with getter and setter pairs that DakaVideoModelDao reads and writes column by
 * column. id is a Long so that null can mean not yet stored; the DAO fills it from the row id
 * after an insert.
 */
package com.dralatro.rbmanager.AppMarketControl.Model;

/**
 * A check-in video: local file, uploaded url and status (0 recorded, 1 uploaded); kept in the local table.
 */
public class DakaVideoModel {
    private Long id;
    private String local_path;
    private String remote_path;
    private int status;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLocal_path() {
        return local_path;
    }

    public void setLocal_path(String local_path) {
        this.local_path = local_path;
    }

    public String getRemote_path() {
        return remote_path;
    }

    public void setRemote_path(String remote_path) {
        this.remote_path = remote_path;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
