/*
 * Empty event class whose only information is its type.
 */
package com.dralatro.rbmanager.mode.event;

public class DaKaDetailExitEvent {
}
