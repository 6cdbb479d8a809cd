/*
 * Implements the lib_ft800 Wi-Fi listener so that a reported IP address, after logging, resumes a
 * weakly held String continuation; mode and SSID reports are ignored.
 */
package com.evbelor.familyprint.release.model.repository

import com.evbelor.lib.mvvm.utils.KLogger
import com.evbelor.lib_ft800.listener.WiFiListener
import java.lang.ref.WeakReference
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class WiFiIpCallback(val reference: WeakReference<CancellableContinuation<String>>) :
    WiFiListener {
    override fun onIpAddress(ip: String) {
        KLogger.d("ip -> $ip")
        reference.get()?.resume(ip)
    }

    override fun onMode(mode: Int) {
    }

    override fun onSSID(ssid: String) {
    }
}
