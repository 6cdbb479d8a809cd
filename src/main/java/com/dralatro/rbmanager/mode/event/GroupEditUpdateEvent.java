/*
 * Empty event class; only its type distinguishes it.
 */
package com.dralatro.rbmanager.mode.event;

public class GroupEditUpdateEvent {
}
