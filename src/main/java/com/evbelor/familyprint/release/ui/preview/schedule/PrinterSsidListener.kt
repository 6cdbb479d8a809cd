/*
 * Handles the printer's Wi-Fi info reply: only the SSID is used, to stamp and save the bound
 * device, then connection state is rechecked.
 */
package com.evbelor.familyprint.release.ui.preview.schedule

import com.evbelor.lib_ft800.listener.WiFiListener

class PrinterSsidListener(private val process: FTProcess) : WiFiListener {
    override fun onSSID(ssid: String) {
        // Needs process.device set before the reply arrives; each !! throws otherwise.
        process.device!!.ssid = ssid
        process.device!!.connectTime = System.currentTimeMillis()
        process.printProvider.saveBindDevice(process.device!!)
        process.checkConnectState()
    }

    /**
     * IP address and mode reports are ignored.
     */
    override fun onIpAddress(ip: String) {
    }

    override fun onMode(mode: Int) {
    }
}
