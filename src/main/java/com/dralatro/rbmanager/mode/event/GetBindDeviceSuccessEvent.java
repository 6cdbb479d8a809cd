/*
 * Empty event class; it holds no fields at all.
 */
package com.dralatro.rbmanager.mode.event;

public class GetBindDeviceSuccessEvent {
}
