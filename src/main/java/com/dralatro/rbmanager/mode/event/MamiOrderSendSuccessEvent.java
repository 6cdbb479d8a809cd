/*
 * Empty event class; its type is its only content.
 */
package com.dralatro.rbmanager.mode.event;

public class MamiOrderSendSuccessEvent {

}
