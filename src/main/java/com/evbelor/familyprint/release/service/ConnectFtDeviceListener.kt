/*
 * Turns connection callbacks for one device into ordered broadcasts and keeps the shared
 * PrintV2Service.activeDevice in step. Success stores the device and sends it as an extra; failure
 * clears the active device and sends a failure broadcast.
 */
package com.evbelor.familyprint.release.service

import android.content.Intent
import com.evbelor.familyprint.release.model.data.DeviceEntity
import com.evbelor.lib_ft800.listener.ConnectListener

class ConnectFtDeviceListener(
    private val device: DeviceEntity,
    private val service: PrintV2Service
) : ConnectListener {
    override fun onSuccess() {
        PrintV2Service.activeDevice = device
        service.sendOrderedBroadcast(
            Intent("com.evbelor.module.print.service.FT_DEVICE_CONNECTED")
                .apply { putExtra("DeviceEntity", device) },
            null
        )
    }

    override fun onFail(e: Exception?) {
        PrintV2Service.activeDevice = null
        service.sendOrderedBroadcast(
            Intent("com.evbelor.module.print.service.FT_DEVICE_connect_fail"),
            null
        )
    }

    override fun onDeviceLost(e: Exception?) {
        // The lost broadcast is sent only while a device is active, so a loss after a failure or
        // an earlier loss sends nothing. The device is cleared after sending so that the extra
        // still carries it.
        if (PrintV2Service.activeDevice != null) {
            service.sendOrderedBroadcast(
                Intent("com.evbelor.module.print.service.FT_DEVICE_LOST")
                    .apply { putExtra("DeviceEntity", PrintV2Service.activeDevice) },
                null
            )
            PrintV2Service.activeDevice = null
        }
    }
}
