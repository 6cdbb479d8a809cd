package com.evbelor.familyprint.release.ui.preview.schedule

import com.evbelor.lib_ft800.FTHelper

// Requests the printer's Wi-Fi info; the result arrives in PrinterSsidListener.
suspend fun FTProcess.getPrinterSsid() {
    // Each call registers a new listener that holds this process.
    FTHelper.INSTANCE.getWiFiInfo(PrinterSsidListener(this))
}
