/*
 * Empty event class; an instance carries no values.
 */
package com.dralatro.rbmanager.mode.event;

public class InputDigitEvent {
}
