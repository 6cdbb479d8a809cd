/*
 * Empty event class with nothing inside.
 */
package com.dralatro.rbmanager.mode.event;

public class UpdateMineScoreEvent {
}
