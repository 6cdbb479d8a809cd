/*
 * Turns the service's connect attempt into a single callback. start() listens for the two result
 * broadcasts before it binds, and the first result tears both down and reports it. onDone runs
 * after the listener.
 */
package com.evbelor.familyprint.release.ui.printer.net.info

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import androidx.fragment.app.FragmentActivity
import com.evbelor.familyprint.release.listener.ConnectFtListener
import com.evbelor.familyprint.release.model.data.DeviceEntity
import com.evbelor.familyprint.release.service.PrintV2Service

/**
 * Connects an FT printer by its IP through PrintV2Service (HprtSdk.connectFt): binds the service,
 * asks it to connect, and reports the service's connected / failed broadcast to the listener, then
 * calls onDone so the caller drops this instance.
 */
class PrinterNetConfig(
    private val activity: FragmentActivity,
    private var deviceEntity: DeviceEntity,
    private var listener: ConnectFtListener,
    private val onDone: () -> Unit
) {
    /**
     * True only after bindService succeeds and before finish runs. It keeps start from binding
     * twice and finish from unbinding a service that was never bound.
     */
    private var bound = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                // deviceEntity and listener are read when the broadcast arrives, so values set
                // after start() are the ones reported.
                PrintV2Service.ACTION_FT_DEVICE_CONNECTED -> finish { listener.success(deviceEntity) }
                PrintV2Service.ACTION_FT_DEVICE_CONNECT_FAIL -> finish { listener.fail() }
            }
        }
    }

    private val connection = object : ServiceConnection {
        // The device sent is the one held when the binding completes.
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            (service as PrintV2Service.PrintBinder).connectFTDevice(deviceEntity)
        }

        override fun onServiceDisconnected(name: ComponentName?) {}
    }

    fun setDeviceEntity(deviceEntity: DeviceEntity) {
        this.deviceEntity = deviceEntity
    }

    fun setListener(listener: ConnectFtListener) {
        this.listener = listener
    }

    fun start() {
        if (bound) return
        val filter = IntentFilter().apply {
            addAction(PrintV2Service.ACTION_FT_DEVICE_CONNECTED)
            addAction(PrintV2Service.ACTION_FT_DEVICE_CONNECT_FAIL)
        }
        // From API 33 a receiver registered at runtime must say whether it is exported; not
        // exported, it takes only the app's own broadcasts.
        if (Build.VERSION.SDK_INT >= 33) {
            activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            activity.registerReceiver(receiver, filter)
        }
        bound = activity.bindService(
            Intent(activity, PrintV2Service::class.java), connection, Context.BIND_AUTO_CREATE
        )
    }

    private fun finish(report: () -> Unit) {
        // Unregistered before the report, so no later broadcast reaches an instance that has
        // already finished.
        activity.unregisterReceiver(receiver)
        if (bound) activity.unbindService(connection)
        bound = false
        report()
        onDone()
    }
}
