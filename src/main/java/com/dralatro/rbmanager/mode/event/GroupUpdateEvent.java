/*
 * Empty event class with no fields or methods.
 */
package com.dralatro.rbmanager.mode.event;

public class GroupUpdateEvent {
}
