package com.dralatro.rbmanager.AppMarketControl.event;

/**
 * 更新备注名
 *
 */

public class UpdateRemarkNameEvent {
}
