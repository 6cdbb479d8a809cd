/*
 * Decides what to do after the Wi-Fi check: with the flag true it records a no-Wi-Fi reason and
 * switches to remote printing, otherwise it asks the user to join the printer's Wi-Fi.
 */
package com.evbelor.familyprint.release.ui.preview.schedule

import android.content.Intent
import com.blankj.utilcode.util.LogUtils
import com.evbelor.hiprintsdk.R

internal class WifiCheckCollector(private val ftProcess: FTProcess) : suspend (Boolean) -> Unit {
    override suspend fun invoke(isLowerThanQ: Boolean) {
        if (isLowerThanQ) {
            FTProcess.setCurrentFile(ftProcess, "手机未连接Wi-Fi")
            LogUtils.file("手机未连接Wi-Fi,切换远程打印")
            FTProcess.switchToRemotePrint(ftProcess)
        } else {
            FTProcess.invokeGetWifiOperationDialog(ftProcess)
                .setMessage(
                    ftProcess.activity.getString(
                        R.string.connect_printer_with_wifi,
                        FTProcess.getDevice(ftProcess)!!.printerName,
                        FTProcess.getDevice(ftProcess)!!.ssid
                    )
                )
                .setLeftOperation(R.string.cancel, R.color.red)
                .setRightOperation(R.string.go_to_connect) {
                    //跳转到wifi设置
                    val intent = Intent("android.settings.WIFI_SETTINGS")
                    // Opens the system Wi-Fi settings screen with the standard settings action.
                    ftProcess.activity.startActivity(intent)
                }
                .show()
        }
    }
}
