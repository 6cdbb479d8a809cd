/*
 * Event carrying an article id as a long, unlike UpdateArticalEvent, which uses an int for its id.
 */
package com.dralatro.rbmanager.mode.event;

public class UpdateMyCollectListEvent {

    private long articalId;

    public UpdateMyCollectListEvent(long articalId) {
        this.articalId = articalId;
    }

    public long getArticalId() {
        return articalId;
    }

    public void setArticalId(long articalId) {
        this.articalId = articalId;
    }
}
