/*
 * Empty event class, carrying no fields.
 */
package com.dralatro.rbmanager.mode.event;

public class UpdateReminderListEvent {
}
