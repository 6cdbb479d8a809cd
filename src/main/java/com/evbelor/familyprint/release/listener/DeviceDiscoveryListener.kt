/*
 * Follows a Bluetooth scan through start, each found device (which may be null), finish, or
 * failure.
 */
package com.evbelor.familyprint.release.listener

import android.bluetooth.BluetoothDevice

interface DeviceDiscoveryListener {

    /**
     * 扫描异常
     */
    fun onFail()
    /**
     * 启动了
     */
    fun onDiscoveryStart()

    /**
     * 发现新设备
     */
    fun onDeviceFound(blueDevice: BluetoothDevice?)

    /**
     * 发现流程完成了
     */
    fun onDiscoveryFinish()
}
