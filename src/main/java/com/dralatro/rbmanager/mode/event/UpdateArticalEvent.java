/*
 * Event naming an article by articalId together with two int values, updateViewEvent and
 * updateApproveEvent. All three are set in the constructor, and each has its own getter and
 * setter.
 */
package com.dralatro.rbmanager.mode.event;

public class UpdateArticalEvent {

    private int articalId;

    private int updateViewEvent;

    private int updateApproveEvent;

    /**
     * Argument order is id, then view value, then approve value; all three are ints, so a swap
     * compiles but stores wrong values.
     */
    public UpdateArticalEvent(int articalId, int updateViewEvent, int updateApproveEvent) {
        this.articalId = articalId;
        this.updateViewEvent = updateViewEvent;
        this.updateApproveEvent = updateApproveEvent;
    }

    public void setArticalId(int articalId) {
        this.articalId = articalId;
    }

    public int getArticalId() {
        return this.articalId;
    }

    public void setUpdateViewEvent(int updateViewEvent) {
        this.updateViewEvent = updateViewEvent;
    }

    public int getUpdateViewEvent() {
        return updateViewEvent;
    }

    /**
     * The parameter is named approveEvent but writes updateApproveEvent.
     */
    public void setUpdateApproveEvent(int approveEvent) {
        this.updateApproveEvent = approveEvent;
    }

    public int getUpdateApproveEvent() {
        return updateApproveEvent;
    }

}
