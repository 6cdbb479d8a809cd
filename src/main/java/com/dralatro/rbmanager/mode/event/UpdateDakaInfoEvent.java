/*
 * Empty event class; its type alone is the message.
 */
package com.dralatro.rbmanager.mode.event;

public class UpdateDakaInfoEvent {
}
