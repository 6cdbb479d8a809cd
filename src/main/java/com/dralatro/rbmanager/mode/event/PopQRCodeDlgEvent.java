/*
 * Empty event class holding no state whatsoever.
 */
package com.dralatro.rbmanager.mode.event;

public class PopQRCodeDlgEvent {

}
