/*
 * Plain mutable holder for an id, a remote path, a local path, two long times and an int status,
 * with no logic beyond its accessors.
 */
package com.dralatro.rbmanager.AppMarketControl.Model;

public class RecAudioModel {
    /**
     * id is a boxed Long, so it can be null; for example, it stays null after the no-argument
     * constructor.
     */
    private Long id;
    private String remote_path;
    private String local_path;
    private long lastRecTime;
    private long lastDlTime;
    private int status;


    public RecAudioModel(Long id, String remote_path, String local_path, long lastRecTime, long lastDlTime, int status) {
        this.id = id;
        this.remote_path = remote_path;
        this.local_path = local_path;
        this.lastRecTime = lastRecTime;
        this.lastDlTime = lastDlTime;
        this.status = status;
    }

    /**
     * Leaves every field at its default: id and both paths null, both times 0, and status 0.
     */
    public RecAudioModel() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRemote_path() {
        return remote_path;
    }

    public void setRemote_path(String remote_path) {
        this.remote_path = remote_path;
    }

    public String getLocal_path() {
        return local_path;
    }

    public void setLocal_path(String local_path) {
        this.local_path = local_path;
    }

    public long getLastRecTime() {
        return lastRecTime;
    }

    /**
     * setLastRecTime and setLastDlTime each have an int and a long overload that write the same
     * long field. An int argument such as 5 picks this overload and widens to 5L. A long argument,
     * such as a millisecond time past the int range, goes to the long overload further down.
     */
    public void setLastRecTime(int lastRecTime) {
        this.lastRecTime = lastRecTime;
    }

    public long getLastDlTime() {
        return lastDlTime;
    }

    public void setLastDlTime(int lastDlTime) {
        this.lastDlTime = lastDlTime;
    }

    public void setLastRecTime(long lastRecTime) {
        this.lastRecTime = lastRecTime;
    }

    public void setLastDlTime(long lastDlTime) {
        this.lastDlTime = lastDlTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
