/*
 * Holds empty classes used only as event types, such as HideQualityLayout.
 */
package com.dralatro.aliyunplayerlib.eventbus;

public class EventClassNew {

    /**
     * 不需要增加清晰度
     */
    public static class HideQualityLayout {
    }
}
