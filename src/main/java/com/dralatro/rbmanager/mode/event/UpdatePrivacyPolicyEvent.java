/*
 * Empty event class; instances hold no data.
 */
package com.dralatro.rbmanager.mode.event;

public class UpdatePrivacyPolicyEvent {
}
