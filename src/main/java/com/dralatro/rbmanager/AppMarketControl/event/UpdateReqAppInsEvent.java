/*
 * Empty marker event type; receivers can tell it apart only by its class.
 */
package com.dralatro.rbmanager.AppMarketControl.event;

/**
 * 更新请求应用列表
 *
 */

public class UpdateReqAppInsEvent {
    public UpdateReqAppInsEvent() {
    }
}
