/*
 * Creates a Wi-Fi multicast lock from the app's WifiManager; the lock comes back unacquired.
 */
package com.evbelor.familyprint.release.ui.preview.schedule

import android.content.Context
import android.net.wifi.WifiManager
import com.evbelor.familyprint.release.HprtSdk

object MulticastLockFactory : () -> WifiManager.MulticastLock? {
    override fun invoke(): WifiManager.MulticastLock? {
        // Yields null when the Wi-Fi service is missing or not a WifiManager.
        return (HprtSdk.app.getSystemService(Context.WIFI_SERVICE) as? WifiManager)
            ?.createMulticastLock("multicast.test")
    }
}
