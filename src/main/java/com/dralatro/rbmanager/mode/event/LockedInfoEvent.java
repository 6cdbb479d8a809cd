/*
 * Empty event class; nothing is stored in an instance.
 */
package com.dralatro.rbmanager.mode.event;

public class LockedInfoEvent {

}
