/*
 * Data-free EventBus message that makes LimitWhiteFragment reload its whitelist after 500 ms.
 */
package com.dralatro.rbmanager.modeule.limitwhite;

public class UpdateWhiteEvent {
    public UpdateWhiteEvent() {
    }
}
