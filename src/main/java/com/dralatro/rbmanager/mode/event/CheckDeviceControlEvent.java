/*
 * Empty event class; an instance carries nothing beyond its type.
 */
package com.dralatro.rbmanager.mode.event;

public class CheckDeviceControlEvent {
}
