package com.evbelor.familyprint.release.discovery

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.fragment.app.FragmentActivity
import com.evbelor.familyprint.release.listener.DeviceDiscoveryListener

/**
 * Classic Bluetooth discovery for HprtSdk.startDiscovery: reports start, each device found and the
 * end to the listener, then calls onDone so the caller drops this instance.
 */
class DeviceDiscovery(
    private val activity: FragmentActivity,
    private var listener: DeviceDiscoveryListener,
    private val onDone: () -> Unit
) {
    private var registered = false
    private var started = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                BluetoothAdapter.ACTION_DISCOVERY_STARTED -> {
                    started = true
                    listener.onDiscoveryStart()
                }
                BluetoothDevice.ACTION_FOUND ->
                    listener.onDeviceFound(intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE))
                BluetoothAdapter.ACTION_DISCOVERY_FINISHED ->
                    if (started) finish { listener.onDiscoveryFinish() }
            }
        }
    }

    fun setListener(listener: DeviceDiscoveryListener) {
        this.listener = listener
    }

    fun start() {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        if (adapter == null || !adapter.isEnabled) {
            finish { listener.onFail() }
            return
        }
        if (!registered) {
            activity.registerReceiver(receiver, IntentFilter().apply {
                addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
                addAction(BluetoothDevice.ACTION_FOUND)
                addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
            })
            registered = true
        }
        started = false
        if (adapter.isDiscovering) adapter.cancelDiscovery()
        if (!adapter.startDiscovery()) finish { listener.onFail() }
    }

    private fun finish(report: () -> Unit) {
        if (registered) {
            activity.unregisterReceiver(receiver)
            registered = false
        }
        report()
        onDone()
    }
}
