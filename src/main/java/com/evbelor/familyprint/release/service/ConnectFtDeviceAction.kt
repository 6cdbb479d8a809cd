/*
 * Reconnects the printer to one device: it drops any current link, broadcasts that a connection is
 * starting, then connects to the device's printer IP with a listener that reports the outcome.
 */
package com.evbelor.familyprint.release.service

import android.content.Intent
import com.evbelor.familyprint.release.model.data.DeviceEntity
import com.evbelor.lib_ft800.FTHelper

class ConnectFtDeviceAction(private val service: PrintV2Service, private val device: DeviceEntity) :
    () -> Unit {
    override fun invoke() {
        FTHelper.INSTANCE.disconnect()
        service.sendOrderedBroadcast(
            Intent("com.evbelor.module.print.service.FT_START_DEVICE_CONNECT"),
            null
        )
        FTHelper.INSTANCE.connect(device.printerIP, ConnectFtDeviceListener(device, service))
    }
}
