/*
 * Logs the remote duplex flip to file, then has FTProcess resume with confirmCloudFlip.
 */
package com.evbelor.familyprint.release.ui.preview.schedule

import com.blankj.utilcode.util.LogUtils

class CloudFlipConfirmAction(private val process: FTProcess) : () -> Unit {
    override fun invoke() {
        LogUtils.file("远程打印，双面打印翻面")
        process.confirmCloudFlip()
    }
}
