/*
 * Builds the IntentFilter for a print receiver: print-service lifecycle events (start, finish,
 * current page, cancel), log upload, density and print-data errors, FT device connection, status
 * and send failures, plus Wi-Fi network and hotspot state changes.
 */
package com.evbelor.familyprint.release.ui.preview.schedule

import android.content.IntentFilter
import android.net.wifi.WifiManager

object IntentFilterFactory : () -> IntentFilter {
    /**
     * A new filter is built on every call, so each registration gets its own instance.
     */
    override fun invoke() = IntentFilter().apply {
        addAction("com.evbelor.module.print.service.START_PRINT")
        addAction("com.evbelor.module.print.service.FINISH_PRINT")
        addAction("com.evbelor.module.print.service.PAGE_NOW")
        addAction("com.evbelor.module.print.service.CANCEL_PRINT")
        addAction("com.evbelor.module.print.service.upload_log_data")
        addAction("com.evbelor.module.print.service.SET_DENSITY_ERROR")
        addAction("com.evbelor.module.print.service.CREATE_PRINT_DATA_ERROR")
        addAction("com.evbelor.module.print.service.FT_PRINTER_STATUS")
        addAction("com.evbelor.module.print.service.FT_START_DEVICE_CONNECT")
        addAction("com.evbelor.module.print.service.FT_DEVICE_CONNECTED")
        // Action strings must match the sender's exactly, including this lowercase suffix.
        addAction("com.evbelor.module.print.service.FT_DEVICE_connect_fail")
        addAction("com.evbelor.module.print.service.FT_DEVICE_LOST")
        addAction("com.evbelor.module.print.service.FT_CMD_ERROR")
        addAction("com.evbelor.module.print.service.FT_SEND_PRINT_DATA_ERROR")
        addAction("com.evbelor.module.print.service.FT_SEND_EXCEPTION")
        addAction("com.evbelor.module.print.service.FT_PRINTER_EXCEPTION")
        addAction("com.evbelor.module.print.service.FT_SEND_PRINT_DATA_CONNECT_ERROR")
        addAction("com.evbelor.module.print.service.FT_START_CANCEL")
        // System broadcast for Wi-Fi network connection state changes.
        addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        // Hotspot state action, given as a literal string rather than a WifiManager constant.
        addAction("android.net.wifi.WIFI_AP_STATE_CHANGED")
    }
}
