/*
 * Empty marker event type; receivers can tell it apart only by its class.
 */
package com.dralatro.rbmanager.AppMarketControl.event;

/**
 * 语音收录
 *
 */

public class VoiceCollectionEvent {
    public VoiceCollectionEvent() {
    }
}
