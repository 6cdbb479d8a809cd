/*
 * Looks up an SSID in the Wi-Fi manager's latest scan results and classifies its security from the
 * capabilities string. The first entry whose SSID equals the argument exactly and whose
 * capabilities are non-empty decides the result.
 */
package app.printer

import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.text.TextUtils

object WifiSecurityHelper {

    // 返回加密类型：3 为 WPA（或未找到该 SSID），1 为 WEP，0 为无加密
    fun getSecurityType(context: Context, ssid: String): Int {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE)
                as WifiManager
        val scanResults: List<ScanResult> = wifiManager.scanResults
        for (scanResult in scanResults) {
            if (TextUtils.isEmpty(scanResult.SSID) || scanResult.SSID != ssid) {
                continue
            }

            val capabilities: String = scanResult.capabilities
            if (TextUtils.isEmpty(capabilities)) {
                continue
            }

            // The WPA test runs first and ignores case, so "[WPA2-PSK-CCMP][ESS]" gives 3, while
            // "[ESS]" alone gives 0.
            return if (capabilities.contains("wpa", true)) {
                3
            } else if (capabilities.contains("wep", true)) {
                1
            } else {
                0
            }
        }

        return 3
    }
}
