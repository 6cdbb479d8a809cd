/*
 * Event object carrying one flag, fixed at construction, that says whether unread messages exist.
 */
package com.dralatro.rbmanager.mode.event;

public class AllMessageBadgeViewEvent {

    public AllMessageBadgeViewEvent(boolean hasUnread) {

        this.hasUnread = hasUnread;

    }

    private boolean hasUnread;

    public boolean isHasUnread() {
        return hasUnread;
    }
}
