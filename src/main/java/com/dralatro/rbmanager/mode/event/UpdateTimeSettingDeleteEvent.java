/*
 * Empty event class; its explicit no-argument constructor does nothing beyond what the default one
 * would.
 */
package com.dralatro.rbmanager.mode.event;

public class UpdateTimeSettingDeleteEvent {
    public UpdateTimeSettingDeleteEvent() {
    }
}
