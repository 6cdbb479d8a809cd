package com.evbelor.familyprint.release

import android.app.Application
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.evbelor.familyprint.release.service.PrintV2Service
import com.evbelor.familyprint.release.ui.preview.main.PrintPreviewActivity
import com.evbelor.hiprintsdk.R
import com.evbelor.lib_ft800.FTHelper
import com.evbelor.lib_ft800.utils.ThreadExecutors
import com.evbelor.stub.PrinterStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowBroadcastReceiver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.time.Duration
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean

/** Photos printed over the LAN to the FT800 stand-in from the preview's Print button, every page
 *  and copy, job after job, or cancelled on the progress dialog; a GT printer's duplex job, odd pages then even, or
 *  stopped after the odd. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LanPrintTest.OrderedResults::class])
class LanPrintTest : PreviewSteps() {
    private val printer = PrinterStandIn()
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var service: PrintV2Service.PrintBinder
    private var screen: org.robolectric.android.controller.ActivityController<PrintPreviewActivity>? = null

    /**
     * Robolectric hands an ordered broadcast's result to the receiver when it is sent, not when it is delivered, so
     * a receiver with two in flight (the print service sends "connecting", "connected", status... one after another)
     * holds only the last result and finishes it twice ("Broadcast already finished"). As on a device, each delivery
     * here gets its own result, in the order they were sent.
     */
    @Implements(BroadcastReceiver::class)
    class OrderedResults : ShadowBroadcastReceiver() {
        @field:RealObject
        lateinit var real: BroadcastReceiver
        private val sent = ConcurrentLinkedQueue<BroadcastReceiver.PendingResult>()
        private var unorderedNext = false   // an unordered delivery sets its result just before it runs

        @Implementation
        fun setPendingResult(result: BroadcastReceiver.PendingResult?) {
            if (result != null && ReflectionHelpers.getField<Boolean>(result, "mOrderedHint")) {
                sent.add(result)
            } else {
                unorderedNext = result != null
                ReflectionHelpers.setField(real, "mPendingResult", result)
            }
        }

        override fun onReceive(context: Context, intent: Intent, abort: AtomicBoolean) {
            if (!unorderedNext) ReflectionHelpers.setField(real, "mPendingResult", sent.poll())
            unorderedNext = false
            super.onReceive(context, intent, abort)
        }
    }

    @Before
    fun start() {
        printer.start()
        // The phone is on Wi-Fi, and the system runs the app's print service when a screen binds it.
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val intent = Intent(app, PrintV2Service::class.java)
        service = Robolectric.setupService(PrintV2Service::class.java).onBind(intent) as PrintV2Service.PrintBinder
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, PrintV2Service::class.java), service)
    }

    /** The printer library is one per process: no link, status loop or print job is left for the next test. */
    @After
    fun stop() {
        screen?.pause()?.stop()?.destroy()
        service.ftPrintJob?.cancel()
        FTHelper.INSTANCE.disconnect()
        PrintV2Service.activeDevice = null
        until { service.ftPrintJob?.isActive != true && (ThreadExecutors.dataThread as ThreadPoolExecutor).activeCount == 0 }
        printer.stop()
    }

    /** What the dialog on top shows. */
    private fun shown() = texts(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)

    /** Two photos picked on the printer home of the family's FT800, chosen on the switch-device screen: the preview. */
    private fun previewWithThePrinter(): PrintPreviewActivity =
        previewOf(printerHome(printer.sn, true), Color.RED, Color.BLUE).also { screen = it }.get()

    @Test
    fun photosPrintOnTheFt800OverTheLan() {
        val preview = previewWithThePrinter()
        touch(preview.window.decorView, "设置")
        val settings = popup(preview, "setOpe").also { until { it.isShowing } }
        touch(settings.contentView, R.id.ivCopyAdd)   // two copies
        settings.dismiss()
        touch(preview.window.decorView, "开始打印")
        // Connected, and the state check finds the printer busy (not idle): cancel (in red) or retry.
        until { shown().contains("打印机忙，是否继续？") }
        assertEquals(printer.sn, PrintV2Service.activeDevice?.printerSN)
        assertTrue(printer.received.any { it.contentEquals(byteArrayOf(3, 0, 3, 0)) })   // status read
        val busy = ShadowDialog.getLatestDialog()
        assertEquals(app.getColor(R.color.red), busy.findViewById<TextView>(R.id.tvLeft).currentTextColor)
        printer.status[2] = 1   // idle now
        touch(busy.window!!.decorView, "重试")
        // Checked again, the job starts: two pages of two copies each.
        until { shown().contains("正在打印(1/4)") }
        val density = preview.printAttr.density.toByte()
        until { printer.received.any { it.contentEquals(byteArrayOf(2, 0, 1, 0xCB.toByte(), 0, 1, density)) } }
        // Each page's command and data go out as its print task; the printer reports each copy printed.
        until { texts(ShadowToast.getLatestToast()?.view).contains("打印完成") }
        assertEquals(listOf(0, 0, 1, 1), printer.printed)
        until { service.ftPrintJob?.isCompleted == true }
        // The same preview prints again: checked, found idle, and every page and copy printed once more.
        val done = ShadowToast.getLatestToast()
        touch(preview.window.decorView, "开始打印")
        until { shown().contains("正在打印(1/4)") }
        until { ShadowToast.getLatestToast() !== done && texts(ShadowToast.getLatestToast()?.view).contains("打印完成") }
        assertEquals(listOf(0, 0, 1, 1, 0, 0, 1, 1), printer.printed)
        until { service.ftPrintJob?.isCompleted == true }
    }

    @Test
    fun cancelOnTheProgressStopsThePrinter() {
        printer.status[2] = 1
        printer.copyMillis = 1000
        val preview = previewWithThePrinter()
        touch(preview.window.decorView, "开始打印")   // found idle: the job starts at once
        until { shown().contains("正在打印(1/2)") }
        until { printer.printed.size == 1 }
        touch(ShadowDialog.getLatestDialog().window!!.decorView, R.id.printIvOff)
        until { shown().contains("正在取消…") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(texts(ShadowToast.getLatestToast()?.view).contains("已取消打印任务"))
        until { service.ftPrintJob?.isCompleted == true }
        Thread.sleep(1500)   // the second page's copy would be done by now
        assertEquals(listOf(0), printer.printed)
        // Printed again, the job runs to its end.
        printer.copyMillis = 20
        touch(preview.window.decorView, "开始打印")
        until { texts(ShadowToast.getLatestToast()?.view).contains("打印完成") }
        assertEquals(listOf(0, 0, 1), printer.printed)
    }

    @Test
    fun duplexOnAGtPrinterPrintsTheOddPagesThenTheEven() {
        // The family's GT1 (a GT-series model) is the stand-in, found idle; three photos: pages 1 and 3, then 2.
        printer.apply { sn = "GT1000000001"; model = "GT1"; name = "GT1-STANDIN"; status[2] = 1 }
        server.data("printers").getAsJsonObject("devices").add(printer.sn,
            com.google.gson.JsonParser.parseString("""{"model": "GT1", "printer_ssid": "GT1-STANDIN"}"""))
        val preview = previewOf(printerHome(printer.sn, true), Color.RED, Color.BLUE, Color.GREEN).also { screen = it }.get()
        touch(preview.window.decorView, "设置")
        val settings = popup(preview, "setOpe").also { until { it.isShowing } }
        touch(settings.contentView, R.id.sbDoublePrint)
        touch(settings.contentView, "设为默认")
        settings.dismiss()
        touch(preview.window.decorView, "开始打印")
        until { shown().contains("正在打印奇数页(1/2)") }
        until { shown().contains("奇数页打印成功") }
        assertEquals(listOf(0, 1), printer.printed)
        touch(ShadowDialog.getLatestDialog().window!!.decorView, "继续打印")
        until { texts(ShadowToast.getLatestToast()?.view).contains("打印完成") }
        assertEquals(listOf(0, 1, 0), printer.printed)
        until { service.ftPrintJob?.isCompleted == true }
        // Printed again, the user stops after the odd pages: the flip prompt's close picture ends the job.
        val done = ShadowToast.getLatestToast()
        touch(preview.window.decorView, "开始打印")
        until { shown().contains("奇数页打印成功") && printer.printed.size == 5 }
        touch(ShadowDialog.getLatestDialog().window!!.decorView, R.id.ivOff)
        until { ShadowToast.getLatestToast() !== done && texts(ShadowToast.getLatestToast()?.view).contains("打印完成") }
        assertEquals(listOf(0, 1, 0, 0, 1), printer.printed)
    }

    @Test
    fun withoutWifiTheUserIsSentToTheWifiSettingsFirst() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val preview = previewWithThePrinter()
        touch(preview.window.decorView, "开始打印")
        // The illustration of the Wi-Fi settings, and a button there; nothing is connected yet.
        until { ShadowDialog.getLatestDialog()?.findViewById<View>(com.dralatro.rbmanager.R.id.ivImg)?.visibility == View.VISIBLE }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing && PrintV2Service.activeDevice == null)
        touch(dialog.window!!.decorView, "去连接")
        assertEquals("android.settings.WIFI_SETTINGS", shadowOf(preview).nextStartedActivity.action)
    }
}
