/*
 * Event with a relogin flag that starts false, since there is no constructor, until setIsRelogin
 * is called.
 */
package com.dralatro.rbmanager.mode.event;

public class UpdateAIEvent {

    private boolean isRelogin;

    public boolean isIsRelogin() {
        return isRelogin;
    }

    public void setIsRelogin(boolean relogin) {
        isRelogin = relogin;
    }
}
