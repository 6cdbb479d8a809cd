/*
 * Event carrying a hasUnread flag fixed at construction and an isUpdateEnd flag that is read
 * through getIsUpdateEnd.
 */
package com.dralatro.rbmanager.mode.event;

public class PendingBadgeViewEvent {

    public PendingBadgeViewEvent(boolean hasUnread) {

        this.hasUnread = hasUnread;

    }

    private boolean isUpdateEnd;
    private boolean hasUnread;

    public boolean getIsUpdateEnd() {
        return isUpdateEnd;
    }

    public boolean isHasUnread() {
        return hasUnread;
    }
}
