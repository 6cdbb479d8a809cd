/*
 * Empty marker type with no fields, so only its class carries meaning.
 */
package com.dralatro.rbmanager.modeule.aifile.model;

public class NoEditModeEvent {
}
