package com.evbelor.familyprint.release

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.dralatro.rbmanager.stub.ServerStandIn
import com.evbelor.familyprint.release.model.data.DeviceEntity
import com.evbelor.familyprint.release.service.PrintV2Service
import com.evbelor.familyprint.release.ui.preview.main.PrintPreviewActivity
import com.evbelor.hiprintsdk.R
import com.evbelor.libmt810.MTHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.UUID

/** Printing II job 7: the preview's Print with an MT810 (series 3800) bound, through MTV2Process over Robolectric's Bluetooth. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BlePrintTest {
    private val server = ServerStandIn()
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private var screen: org.robolectric.android.controller.ActivityController<PrintPreviewActivity>? = null

    @Before
    fun start() {
        server.start()
        com.blankj.utilcode.util.Utils.init(app)
        com.blankj.utilcode.util.SPUtils.getInstance().clear()
        HprtSdk.init(app, false)
        // The system runs the app's print service when a screen binds it.
        val service = Intent(app, PrintV2Service::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service, ComponentName(app, PrintV2Service::class.java),
            Robolectric.setupService(PrintV2Service::class.java).onBind(service))
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_OFF)
    }

    @After
    fun stop() {
        screen?.pause()?.stop()?.destroy()
        MTHelper.INSTANCE.disconnect()
        PrintV2Service.activeDevice = null
        server.stop()
    }

    private fun find(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    private fun dialogWith(text: String): View? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { find(it, text) }

    private fun previewOf(vararg colors: Int): PrintPreviewActivity =
        com.evbelor.familyprint.release.previewOf(*colors).also { screen = it }.get()

    @Test
    fun printAsksForBluetoothThenConnectsTheBoundMt810() {
        val mac = "DC:0D:30:81:00:01"
        HprtSdk.setCurrentDevice(DeviceEntity(mac = mac, printerName = "MT810-0001", printerModel = "MT810",
            printerSN = "MT8100000001", printerSeries = 3800))
        val preview = previewOf(Color.RED)
        preview.findViewById<View>(R.id.tvPrint).performClick()

        // API 31+: the Bluetooth permissions are asked for, and the user grants them.
        val shadowPreview = shadowOf(preview)
        until { shadowPreview.lastRequestedPermission != null }
        val asked = shadowPreview.lastRequestedPermission
        assertEquals(listOf(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN), asked.requestedPermissions.toList())
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        preview.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })

        // Bluetooth is off: the user agrees to turn it on, and the system reports it on.
        until { dialogWith(app.getString(R.string.bluetooth_whether_open)) != null }
        dialogWith(app.getString(R.string.bluetooth_open))!!.performClick()
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled)
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON))

        // The bound printer is connected over GATT while the user sees "connecting".
        val printer = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)
        until { shadowOf(printer).bluetoothGatts.isNotEmpty() && PrintV2Service.activeDevice?.mac == mac
                && dialogWith(app.getString(R.string.connecting)) != null }

        // The link comes up (the device shows some service), but the MT810's service and characteristic
        // UUIDs are not known (empty): its notifications cannot be subscribed, so the printer channel never opens.
        val gatt = shadowOf(printer).bluetoothGatts.single()
        shadowOf(gatt).addDiscoverableService(BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY))
        shadowOf(printer).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        until { BleManager.getInstance().isConnected(BleDevice(printer)) }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(MTHelper.INSTANCE.isConnect)
        assertTrue(dialogWith(app.getString(R.string.connecting)) != null)

        // The printer goes away: the link drops and the wait ends with "device lost".
        shadowOf(printer).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED)
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, printer))
        until { ShadowToast.getTextOfLatestToast() == app.getString(R.string.device_lost) }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(null, PrintV2Service.activeDevice)
    }
}
