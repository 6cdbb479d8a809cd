/*
 * Event holding an unsubscribe flag set in the constructor; its getter and setter are private, so
 * only this class can call them.
 */
package com.dralatro.rbmanager.mode.event;

public class UnsubscribeEvent {

    private boolean isUnsubscribe;

    public UnsubscribeEvent(boolean isUnsubscribe) {
        this.isUnsubscribe = isUnsubscribe;
    }

    private boolean getIsUnsubscribe() {
        return this.isUnsubscribe;
    }

    private void setUnsubscribe(boolean isUnsubscribe) {
        this.isUnsubscribe = isUnsubscribe;
    }
}
