package com.dralatro.rbmanager.AppMarketControl.event;

/**
 * The event to refresh red circle.
 *
 */

public class RefreshRedCircleEvent {
    /**
     * Has no fields, so receivers react to the type alone.
     */
    public RefreshRedCircleEvent() {
    }
}
