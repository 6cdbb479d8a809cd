/*
 * Event with no fields; its type alone is the signal.
 */
package com.dralatro.rbmanager.modeule.multiplan.Bean;

public class MultiPlanSucEvent {
}
