/*
 * Empty event class; it stores nothing.
 */
package com.dralatro.rbmanager.mode.event;

public class UpdateBindListEvent {
}
