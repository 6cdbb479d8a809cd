/*
 * Empty marker event type; receivers can tell it apart only by its class.
 */
package com.dralatro.rbmanager.AppMarketControl.event;

/**
 * 视频预览事件
 *
 */

public class VideoPreviewEvent {
    public VideoPreviewEvent() {
    }
}
