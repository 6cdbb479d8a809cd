package com.evbelor.familyprint.release

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import app.printer.PrintSettingsStore
import com.dralatro.rbmanager.mode.entity.BindInfo
import com.dralatro.rbmanager.mode.response.DeviceListResponse
import com.dralatro.rbmanager.stub.ServerStandIn
import com.dralatro.rbmanager.util.PrinterManager
import com.evbelor.familyprint.release.listener.CloudPrintListener
import com.evbelor.familyprint.release.print.process.attr.PrintAttr
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.util.Collections

/**
 * Printing II, job 6: photos printed on the family's FT800 through the printing cloud of the server stand-in
 * (HprtSdk.cloudPrint, the library's entry; nothing in the app's own print flow starts a cloud print).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CloudPrintTest {
    private val server = ServerStandIn()
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /** What the caller of HprtSdk.cloudPrint is told, in order. */
    private val events = Collections.synchronizedList(mutableListOf<String>())
    private val listener = object : CloudPrintListener {
        override fun onStart() { events += "start" }
        override fun onUpload(index: Int) { events += "upload $index" }
        override fun onSendTaskStart() { events += "send" }
        override fun onSuccess() { events += "success" }
        override fun onFail(code: Int) { events += "fail $code" }
    }

    @Before
    fun start() {
        server.start()
        // A fresh install (the utilities keep the bound printer between classes).
        com.blankj.utilcode.util.Utils.init(app)
        com.blankj.utilcode.util.SPUtils.getInstance().clear()
        HprtSdk.init(app, false)
    }

    @After
    fun stop() = server.stop()

    private fun until(condition: () -> Boolean) {
        for (i in 0 until 3000) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("condition not reached: $events", condition())
    }

    /** Prints these photos on the current printer and waits for the last word of the job. */
    private fun cloudPrint(vararg colors: Int) {
        val photos = colors.mapIndexed { i, color ->
            File(app.filesDir, "photo$i.jpg").apply {
                val bitmap = Bitmap.createBitmap(64, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
                outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            }.path
        }
        events.clear()
        HprtSdk.cloudPrint(HprtSdk.currentDevice!!.printerSN, PrintAttr(2), photos, listener)
        until { events.lastOrNull().let { it == "success" || it?.startsWith("fail") == true } }
    }

    /** The printer of the family's device list made the current one, as the device screens do. */
    @Suppress("UNCHECKED_CAST")
    private fun choosePrinter(sn: String) {
        // A fresh install has recorded no printer as bound (the library's store outlives a test).
        (PrintSettingsStore.javaClass.getDeclaredField("store").apply { isAccessible = true }.get(PrintSettingsStore) as MMKV).encode(sn, false)
        val list = mutableListOf<BindInfo.IDevice<*>>()
        Gson().fromJson("{\"printer_list\":[{\"printer_no\":\"$sn\",\"printer_name\":\"FT800\",\"model\":\"FT800\"}]}",
            DeviceListResponse::class.java).loadDeviceList(list)
        PrinterManager.setCurPrinter(list[0] as BindInfo.IDevice<DeviceListResponse.PrinterBean>)
    }

    private fun requestTypes() = server.calls("/third/cloud/modular").map { Regex("\"request_type\":\"(\\d+)\"").find(it.body)!!.groupValues[1] }

    @Test
    fun photosAreUploadedPageByPageAndSentAsOnePrintTask() {
        choosePrinter("FT8000000001")
        cloudPrint(Color.RED, Color.BLUE)
        // The task's start is told from the upload thread, the rest through the main thread.
        assertEquals(listOf("start", "upload 0", "upload 1", "success"), events - "send")
        assertTrue("send" in events)
        // Bind, state, upload token, then the task with every page's file in page order.
        assertEquals(listOf("1001", "1002", "1005", "1004"), requestTypes())
        val keys = server.print.uploads.keys.toList()
        assertEquals(2, keys.size)
        keys.forEachIndexed { page, key -> assertTrue(key, key.matches(Regex("FT8000000001/[-0-9a-f]{36}/$page\\.bin"))) }
        assertEquals("FT8000000001", server.print.tasks.single()[0])
        assertEquals(keys.joinToString(";") { "https://upload.example/$it" }, server.print.tasks.single()[1])

        // The printer is bound once: the next print starts at its state.
        cloudPrint(Color.GREEN)
        assertEquals(listOf("start", "upload 0", "success"), events - "send")
        assertEquals(listOf("1001", "1002", "1005", "1004", "1002", "1005", "1004"), requestTypes())
        assertEquals(2, server.print.tasks.size)
    }

    @Test
    fun anOfflinePrinterGetsNoUploadAndNoTask() {
        choosePrinter("FT8A0998")
        cloudPrint(Color.RED)
        assertEquals(listOf("start", "fail ${CloudPrintListener.CLOUD_STATE_ERROR}"), events)
        assertEquals(listOf("1001", "1002"), requestTypes())
        assertTrue(server.print.uploads.isEmpty() && server.print.tasks.isEmpty())
    }
}
