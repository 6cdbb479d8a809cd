/*
 * Links Android service binding to FTProcess: on connect, the binder is cast to
 * PrintV2Service.PrintBinder, stored on the process, and the copy-limit check then starts.
 */
package com.evbelor.familyprint.release.ui.preview.schedule

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.evbelor.familyprint.release.service.PrintV2Service

/**
 * 打印服务连接：连接成功后保存 PrintBinder 并执行后续检查
 */
class PrintServiceConnection(private val proc: FTProcess): ServiceConnection {
    override fun onServiceDisconnected(name: ComponentName) {

    }

    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        // The cast throws ClassCastException for any other binder type.
        proc.setPrintBinder(service as PrintV2Service.PrintBinder)

        proc.checkCopyLimit()
    }
}
