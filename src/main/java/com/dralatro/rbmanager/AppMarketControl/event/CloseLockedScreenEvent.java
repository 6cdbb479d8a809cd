package com.dralatro.rbmanager.AppMarketControl.event;

/**
 * A class whose instance can cause system closing the locked screen.
 *
 */
public class CloseLockedScreenEvent {

}
