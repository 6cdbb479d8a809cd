/*
 * Runs a bound Android service that drives two printer families through the FTHelper and MTHelper
 * singletons and reports each outcome to the app as ordered broadcasts built from the companion's
 * action constants. onCreate registers a receiver for Bluetooth, hotspot and Wi-Fi changes, which
 * broadcasts a device-lost action and clears the shared activeDevice. It also installs status,
 * shutdown, print and upgrade listeners on both helpers. Clients bind to get PrintBinder, which
 * starts print jobs on the service's IO coroutine scope and cancels them. Print-success callbacks
 * use ftTaskId and ftFinishedTaskId to choose between a page-progress broadcast and a finish
 * broadcast, and onDestroy unregisters the receiver and cancels the scope.
 */
package com.evbelor.familyprint.release.service

import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Binder
import android.os.IBinder
import com.blankj.utilcode.util.LogUtils
import com.evbelor.familyprint.release.HprtSdk
import com.evbelor.familyprint.release.app.AppConstant
import com.evbelor.familyprint.release.model.data.DeviceEntity
import com.evbelor.familyprint.release.model.data.Firmware
import com.evbelor.familyprint.release.print.process.attr.PageAttr
import com.evbelor.familyprint.release.print.process.attr.PageItem
import com.evbelor.familyprint.release.print.process.attr.PrintAttr
import com.evbelor.familyprint.release.provider.IPrintProvider
import com.evbelor.lib.mvvm.utils.KLogger
import com.evbelor.lib_ft800.FTHelper
import com.evbelor.lib_ft800.exception.PrinterException
import com.evbelor.lib_ft800.exception.SendException
import com.evbelor.libmt810.MTHelper
import com.evbelor.libmt810.data.FTStatus
import com.evbelor.libmt810.exception.PrintException
import com.evbelor.libmt810.listener.PrintListener
import com.evbelor.libmt810.listener.ShutdownListener
import com.evbelor.libmt810.listener.StatusListener
import java.io.File
import java.net.ConnectException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

class PrintV2Service : Service(), KoinComponent {

    /**
     * Action strings and extra keys that clients filter on. Every broadcast here goes through
     * sendOrderedBroadcast with a null permission, so no permission is needed to receive them.
     */
    companion object {
        const val ACTION_UPLOAD_LOG_DATA = "com.evbelor.module.print.service.upload_log_data"

        const val ACTION_START_CREATE_CLOUD_DATA =
            "com.evbelor.module.print.service.START_CREATE_CLOUD_DATA"
        const val ACTION_FINISH_CREATE_CLOUD_DATA =
            "com.evbelor.module.print.service.FINISH_CREATE_CLOUD_DATA"
        const val ACTION_START_PRINT = "com.evbelor.module.print.service.START_PRINT"
        const val ACTION_FINISH_PRINT = "com.evbelor.module.print.service.FINISH_PRINT"


        const val ACTION_PAGE_NOW = "com.evbelor.module.print.service.PAGE_NOW"
        const val ACTION_CREATE_CLOUD_DATA_PROGRESS =
            "com.evbelor.module.print.service.CREATE_CLOUD_DATA_PROGRESS"
        const val ACTION_CANCEL_PRINT = "com.evbelor.module.print.service.CANCEL_PRINT"

        const val ACTION_PRINT_ERROR = "com.evbelor.module.print.service.PRINT_ERROR"
        const val ACTION_SET_DENSITY_ERROR = "com.evbelor.module.print.service.SET_DENSITY_ERROR"

        const val ACTION_CREATE_PRINT_DATA_ERROR =
            "com.evbelor.module.print.service.CREATE_PRINT_DATA_ERROR"

        const val ACTION_FT_START_DEVICE_CONNECT =
            "com.evbelor.module.print.service.FT_START_DEVICE_CONNECT"
        const val ACTION_FT_DEVICE_CONNECTED = "com.evbelor.module.print.service.FT_DEVICE_CONNECTED"
        const val ACTION_MT_V2_START_CANCEL = "com.evbelor.module.print.service.MT_V2_START_CANCEL"
        const val ACTION_FT_START_CANCEL = "com.evbelor.module.print.service.FT_START_CANCEL"
        /**
         * Receivers must match the value, whose last segment is partly lower case, not the
         * constant's name.
         */
        const val ACTION_FT_DEVICE_CONNECT_FAIL =
            "com.evbelor.module.print.service.FT_DEVICE_connect_fail"

        const val ACTION_FT_SEND_PRINT_DATA_ERROR =
            "com.evbelor.module.print.service.FT_SEND_PRINT_DATA_ERROR"
        const val ACTION_FT_SEND_PRINT_DATA_CONNECT_ERROR =
            "com.evbelor.module.print.service.FT_SEND_PRINT_DATA_CONNECT_ERROR"


        const val ACTION_MT_V2_SEND_PRINT_DATA_ERROR =
            "com.evbelor.module.print.service.MT_V2_SEND_PRINT_DATA_ERROR"
        const val ACTION_MT_V2_DATA_PRINT_ERROR =
            "com.evbelor.module.print.service.MT_V2_DATA_PRINT_ERROR"
        const val ACTION_MT_V2_SEND_PRINT_DATA_TIMEOUT =
            "com.evbelor.module.print.service.MT_V2_SEND_PRINT_DATA_TIME_OUT"
        const val ACTION_MT_V2_SEND_PRINT_DATA_CONNECT_ERROR =
            "com.evbelor.module.print.service.MT_V2_SEND_PRINT_DATA_CONNECT_ERROR"

        const val ACTION_MT_DEVICE_LOST = "com.evbelor.module.print.service.MT_DEVICE_LOST"

        const val ACTION_FT_DEVICE_FIRM_UPDATE_ERROR =
            "com.evbelor.module.print.service.FT_DEVICE_FIRM_UPDATE_ERROR"
        const val ACTION_FT_PRINTER_EXCEPTION =
            "com.evbelor.module.print.service.FT_PRINTER_EXCEPTION"
        const val ACTION_FT_CMD_ERROR = "com.evbelor.module.print.service.FT_CMD_ERROR"

        /**
         * The value has no MT_V2 segment. It is sent from the MT print listener's
         * onWaitPaperToreNotify.
         */
        const val ACTION_MT_V2_WAIT_PAPER_TORCH =
            "com.evbelor.module.print.service.WAIT_PAPER_TORCH"
        const val ACTION_MT_V2_PAPER_TORE = "com.evbelor.module.print.service.MT_V2_PAPER_TORE"

        const val ACTION_MT_V2_CMD_ERROR = "com.evbelor.module.print.service.MT_V2_CMD_ERROR"

        const val ACTION_FT_DEVICE_LOST = "com.evbelor.module.print.service.FT_DEVICE_LOST"

        const val ACTION_FT_SEND_FIRM_DATA_ERROR =
            "com.evbelor.module.print.service.FT_SEND_FIRM_DATA_ERROR"
        const val ACTION_FT_SEND_FIRM_DATA_TIMEOUT =
            "com.evbelor.module.print.service.FT_SEND_FIRM_DATA_TIME_OUT"
        const val ACTION_FT_SEND_FIRM_DATA_CONNECT_ERROR =
            "com.evbelor.module.print.service.FT_SEND_FIRM_DATA_CONNECT_ERROR"


        const val ACTION_FT_DEVICE_FIRM_SEND_SUCCESS =
            "com.evbelor.module.print.service.FT_DEVICE_FIRM_SEND_SUCCESS"
        const val ACTION_FT_SEND_EXCEPTION =
            "com.evbelor.module.print.service.FT_SEND_EXCEPTION"


        const val KEY_CLOUD_PROGRESS = "CLOUD_PROGRESS"
        const val KEY_CLOUD_LIST = "CLOUD_LIST"
        /**
         * Carries a 1-based progress position, either from sendProgress or as ftTaskId + 1 in the
         * success callbacks.
         */
        const val KEY_PAGE_NOW = "PAGE_NOW"
        const val KEY_DEBUG_MSG = "DEBUG_MSG"
        /**
         * Key under which the lost-device broadcasts attach activeDevice, read just before it is
         * cleared.
         */
        const val KEY_DEVICE = "DeviceEntity"


        @Volatile
        var activeDevice: DeviceEntity? = null
            set(value) {
                if (value == null) {
                    HprtSdk.disconnectListener?.onDisconnect()
                }
                field = value
            }

        /**
         * Stored with no side effect, unlike activeDevice.
         */
        @Volatile
        var mtFirmware: Firmware? = null
            set(value) {
                field = value
            }

        @Volatile
        var mtV2Firmware: Firmware? = null
            set(value) {
                field = value
            }
    }

    /**
     * Inner class, so it reaches the service's scope, interrupt flag and sendOrderedBroadcast
     * directly. ftPrintJob holds the job last launched by either family, and a new launch replaces
     * the reference without cancelling the old job.
     */
    inner class PrintBinder : Binder() {
        var ftPrintJob: Job? = null

        fun disconnectFTDevice() {
            HprtSdk.disconnectFt()
        }

        /**
         * Sets interrupt before cancelling the job, so a print loop that checks the flag stops
         * even if it is between suspension points. It then drops the print link, waits 50 ms on
         * the calling thread and asks the helper to cancel, ignoring any failure.
         * ACTION_CANCEL_PRINT is sent last whether or not cancelPrint threw.
         */
        private fun cancelFTPrintTask() {
            interrupt = true

            ftPrintJob?.cancel()
            FTHelper.INSTANCE.disconnectPrint()
            Thread.sleep(50)
            try {
                FTHelper.INSTANCE.cancelPrint()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            sendOrderedBroadcast(Intent(ACTION_CANCEL_PRINT), null)
        }

        /**
         * Same order as the FT variant, but it does not disconnect the helper, and it cancels the
         * job with an explicit CancellationException.
         */
        private fun cancelMTV2PrintTask() {
            interrupt = true
            ftPrintJob?.cancel(CancellationException())
            Thread.sleep(50)
            try {
                MTHelper.INSTANCE.cancelPrint()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            sendOrderedBroadcast(Intent(ACTION_CANCEL_PRINT), null)
        }

        /**
         * Sends two broadcasts in order: ACTION_CANCEL_PRINT from the cancel step, then
         * ACTION_FT_START_CANCEL.
         */
        fun cancelFTPrintTaskAndLoading() {
            cancelFTPrintTask()
            val intent=Intent(ACTION_FT_START_CANCEL)
            sendOrderedBroadcast(intent, null)
        }
        fun cancelMTV2PrintTaskAndLoading() {
            cancelMTV2PrintTask()
            val intent=Intent(ACTION_MT_V2_START_CANCEL)
            sendOrderedBroadcast(intent, null)
        }

        fun checkFTPrinterState() {
            FTHelper.INSTANCE.checkState()
        }

        /**
         * Each call starts a new plain thread running ConnectFtDeviceAction, so repeated calls can
         * run at the same time.
         */
        fun connectFTDevice(
            device: DeviceEntity,
            port: Int = 9100
        ) {
            thread {
                ConnectFtDeviceAction(this@PrintV2Service, device)()
            }
        }

        /**
         * Launched on the service scope, whose SupervisorJob keeps one failed job from cancelling
         * the scope or other jobs. The launched function also receives this binder.
         */
        fun ftPrintV2(
            printAttr: PrintAttr,
            pageAttr: PageAttr,
            pageList: List<PageItem>,
            currentState: com.evbelor.lib_ft800.data.FTStatus?
        ) {
            ftPrintJob = scope.launch {
                this@PrintV2Service.ftPrintV2(currentState, pageList, printAttr, this@PrintBinder, pageAttr)
            }
        }

        /**
         * compressSwitch defaults to false and is passed through unchanged to the service-level
         * mtPrintV2.
         */
        fun mtPrintV2(
            printAttr: PrintAttr,
            pageAttr: PageAttr,
            pageList: List<PageItem>,
            currentState: com.evbelor.libmt810.data.FTStatus?,
            compressSwitch: Boolean = false
        ) {
            ftPrintJob = scope.launch {
                this@PrintV2Service.mtPrintV2(currentState, pageList, printAttr, this@PrintBinder, pageAttr, compressSwitch)
            }
        }

        /**
         * Test path that takes the pages as strings rather than PageItem values. It otherwise
         * launches like ftPrintV2 and also replaces ftPrintJob.
         */
        fun ftPrintV2Test(
            printAttr: PrintAttr,
            pageAttr: PageAttr,
            pageList: List<String>,
            currentState: com.evbelor.lib_ft800.data.FTStatus?
        ) {
            ftPrintJob = scope.launch {
                this@PrintV2Service.ftPrintV2Test(currentState, pageList, printAttr, this@PrintBinder, pageAttr)
            }
        }

        /**
         * Runs on the caller's thread. A null file throws at the !! and is caught like any read or
         * send failure, so both give ACTION_FT_SEND_FIRM_DATA_ERROR. use closes the stream either
         * way, and the upgrade's later result comes back through onUpgradeSuccess or
         * onUpgradeFail.
         */
        fun updateFtFirmware(file: File?) {
            try {
                file!!.inputStream().use {
                    FTHelper.INSTANCE.upgradePrinterAndWiFi(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                sendOrderedBroadcast(Intent(ACTION_FT_SEND_FIRM_DATA_ERROR), null)
            }

        }

        private val cacheRoot: File by lazy {
            CacheRootProvider()
        }

        /**
         * Counts every copy of every page before this one. For pageNow 1, copyNow 0 and copyCount
         * 3, the position is 1 * 3 + 0 + 1 = 4.
         */
        fun sendProgress(pageNow: Int, copyNow: Int, copyCount: Int) {
            val intent = Intent(ACTION_PAGE_NOW)
            intent.putExtra(KEY_PAGE_NOW, pageNow * copyCount + (copyNow + 1))
            sendOrderedBroadcast(intent, null)
        }
    }
    /**
     * Starts at 2 and is incremented once per MT print success in onPrintSuccess.
     */
    @Volatile
    var mMTV2SendCount: AtomicInteger = AtomicInteger(2)


    /**
     * Every client gets the same lazily created PrintBinder.
     */
    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    /**
     * IO dispatcher for blocking printer I/O. After onDestroy cancels it, new launches on it do
     * not run.
     */
    private var scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override fun onCreate() {
        super.onCreate()
        KLogger.i("==>>onCreate")
        // The receiver is created before registration because registerReceiver below needs it. It
        // acts only on loss events and leaves devices of other series untouched.
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val action = intent.action
                when (action) {

                    BluetoothAdapter.ACTION_STATE_CHANGED -> {
                        // A missing extra reads as BluetoothAdapter.ERROR, which is not STATE_OFF,
                        // so nothing happens.
                        val state = intent.getIntExtra(
                            BluetoothAdapter.EXTRA_STATE,
                            BluetoothAdapter.ERROR
                        )
                        KLogger.d("BluetoothAdapter.ACTION_STATE_CHANGED state -> $state")
                        if (state == BluetoothAdapter.STATE_OFF) {
                            // Only MT and MT_V2 devices are dropped when Bluetooth turns off. An
                            // FT device is not touched by this branch.
                            when (activeDevice?.printerSeries) {
                                IPrintProvider.MT, IPrintProvider.MT_V2 -> {
                                    val intent = Intent(ACTION_MT_DEVICE_LOST)
                                    // The device is attached before activeDevice is nulled,
                                    // because clearing it first would put null in the extra.
                                    intent.putExtra(KEY_DEVICE, activeDevice)
                                    sendOrderedBroadcast(intent, null)
                                    activeDevice = null
                                }

                            }
                        }


                    }
                    BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                        val device =
                            intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                        KLogger.d("Lost -> $device  activeFTDevice?.mac ->${activeDevice?.mac}")
                        LogUtils.file(
                            " BluetoothDevice.ACTION_ACL_DISCONNECTED Lost -> $device  activeFTDevice?.mac ->${activeDevice?.mac}"
                        )
                        // Ignores a missing device extra and any disconnecting Bluetooth device
                        // whose address differs from the active device's mac.
                        if (device != null && device.address == activeDevice?.mac) {
                            when (activeDevice?.printerSeries) {
                                IPrintProvider.MT, IPrintProvider.MT_V2 -> {
                                    val intent = Intent(ACTION_MT_DEVICE_LOST)
                                    intent.putExtra(KEY_DEVICE, activeDevice)
                                    sendOrderedBroadcast(intent, null)
                                    activeDevice = null
                                }

                            }
                        }
                    }
                    // hotspot state change; the action, extra and state values are hidden WifiManager API
                    "android.net.wifi.WIFI_AP_STATE_CHANGED" -> {
                        // A missing extra reads as -1.
                        val state = intent.getIntExtra(
                            "wifi_state",
                            -1
                        )
                        // 11: hotspot disabled
                        if (state == AppConstant.WIFI_AP_STATE_DISABLED) {
                            when (activeDevice?.printerSeries) {
                                // Only an FT device with configNetType 1 is dropped when the
                                // hotspot turns off. An FT device with type 0 is handled by the
                                // Wi-Fi branch below.
                                IPrintProvider.FT -> {
                                    if (activeDevice?.configNetType == 1) {
                                        // The helper link is closed before listeners hear of the
                                        // loss and before activeDevice is cleared.
                                        FTHelper.INSTANCE.disconnect()
                                        val intent = Intent(ACTION_FT_DEVICE_LOST)
                                        intent.putExtra(KEY_DEVICE, activeDevice)
                                        sendOrderedBroadcast(intent, null)
                                        activeDevice = null
                                    }
                                }
                            }

                        }

                    }
                    WifiManager.NETWORK_STATE_CHANGED_ACTION -> {
                        // A missing NetworkInfo gives null, and null == false is false, so only an
                        // explicit not-connected state drops the device.
                        val networkInfo =
                            intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO) as NetworkInfo?
                        if (networkInfo?.isConnected == false) {
                            when (activeDevice?.printerSeries) {
                                IPrintProvider.FT -> {
                                    if (activeDevice?.configNetType == 0) {
                                        FTHelper.INSTANCE.disconnect()
                                        val intent = Intent(ACTION_FT_DEVICE_LOST)
                                        intent.putExtra(KEY_DEVICE, activeDevice)
                                        sendOrderedBroadcast(intent, null)
                                        activeDevice = null
                                    }
                                }
                            }

                        }
                    }
                }
            }


        }
        // hasRegisted guards unregisterReceiver in onDestroy, which throws for a receiver that was
        // never registered.
        this@PrintV2Service.registerReceiver(receiver, intentFilter)
        hasRegisted = true


        // Status is sent under a literal action and extra name that are not among the companion
        // constants, so receivers must use these exact strings.
        MTHelper.INSTANCE.setStatusListener(object : StatusListener {
            override fun onStatus(status: FTStatus) {
                KLogger.d("MTHelper.INSTANCE.setStatusListener $status")
                sendOrderedBroadcast(Intent("com.evbelor.module.print.service.MT_V2_PRINTER_STATUS").apply {
                    putExtra("MTV2PrinterStatus", status)
                }, null)
            }
        })

        // Fires only while a device is active, whatever its series. A second shutdown after the
        // device is cleared sends nothing.
        MTHelper.INSTANCE.setShutdownListener(object : ShutdownListener {
            override fun onShutdown() {
                if (activeDevice != null) {
                    val intent = Intent(ACTION_MT_DEVICE_LOST)
                    intent.putExtra(KEY_DEVICE, activeDevice)
                    sendOrderedBroadcast(intent, null)
                    activeDevice = null
                }
            }
        })


        MTHelper.INSTANCE.setPrintListener(object : PrintListener {
            override fun onPaperToreNotify() {
                sendOrderedBroadcast(Intent(ACTION_MT_V2_PAPER_TORE), null)

            }

            override fun onWaitPaperToreNotify() {
                sendOrderedBroadcast(Intent(ACTION_MT_V2_WAIT_PAPER_TORCH), null)
            }

            // Only logs. No broadcast is sent for this failure.
            override fun onPrintFail(e: PrintException) {
                KLogger.e("onPrintFail -> ${e.message}")

            }

            // Maps the exception type to a broadcast: TimeoutException to timeout,
            // ConnectException to connect error, and anything else to the generic send error.
            override fun onPrintSendFail(e: Exception) {
                KLogger.d("zzz", "onPrintSendSuccess")
                e.printStackTrace()
                if (e is TimeoutException) {
                    sendOrderedBroadcast(Intent(ACTION_MT_V2_SEND_PRINT_DATA_TIMEOUT), null)
                } else if (e is ConnectException) {
                    sendOrderedBroadcast(
                        Intent(ACTION_MT_V2_SEND_PRINT_DATA_CONNECT_ERROR),
                        null
                    )
                } else {
                    sendOrderedBroadcast(Intent(ACTION_MT_V2_SEND_PRINT_DATA_ERROR), null)
                }
            }

            override fun onPrintSendSuccess() {
                KLogger.d("zzz", "onPrintSendSuccess")
            }

            // The taskId argument is not read, and progress comes from the service counters. With
            // ftFinishedTaskId 2 and ftTaskId starting at 0, successes send PAGE_NOW 1, then
            // PAGE_NOW 2, then FINISH_PRINT on the third. ftTaskId is incremented after every
            // success, finish included.
            override fun onPrintSuccess(taskId: Int) {
                KLogger.d(
                    "zzz",
                    "onPrintSuccess ftTaskId ->$ftTaskId ftFinishedTaskId -> $ftFinishedTaskId"
                )
                LogUtils.file("onPrintSuccess ftTaskId ->$ftTaskId ftFinishedTaskId -> $ftFinishedTaskId")
                if (ftFinishedTaskId == ftTaskId) {
                    sendOrderedBroadcast(Intent(ACTION_FINISH_PRINT), null)
                } else {
                    val intent = Intent(ACTION_PAGE_NOW)
                    intent.putExtra(KEY_PAGE_NOW, ftTaskId + 1)
                    sendOrderedBroadcast(intent, null)
                }
                ftTaskId++
                mMTV2SendCount.getAndIncrement()
            }
        })

        // Forwards each FT status under a literal action with the extra "FTPrinterStatus".
        FTHelper.INSTANCE.setStatusListener(object : com.evbelor.lib_ft800.listener.StatusListener {
            override fun onStatus(status: com.evbelor.lib_ft800.data.FTStatus) {
                val intent = Intent("com.evbelor.module.print.service.FT_PRINTER_STATUS")
                intent.putExtra("FTPrinterStatus", status)
                sendOrderedBroadcast(intent, null)
            }
        })

        FTHelper.INSTANCE.setPrintListener(object : com.evbelor.lib_ft800.listener.PrintListener {
            // Same counter scheme as the MT listener, but after the finish broadcast it also drops
            // the FT print link. It does not touch mMTV2SendCount.
            override fun onPrintSuccess(taskId: Int) {
                LogUtils.file("onPrintSuccess ftTaskId ->$ftTaskId ftFinishedTaskId -> $ftFinishedTaskId")

                if (ftFinishedTaskId == ftTaskId) {
                    sendOrderedBroadcast(Intent(ACTION_FINISH_PRINT), null)
                    FTHelper.INSTANCE.disconnectPrint()
                } else {
                    val intent = Intent(ACTION_PAGE_NOW)
                    intent.putExtra(KEY_PAGE_NOW, ftTaskId + 1)
                    sendOrderedBroadcast(intent, null)
                }
                ftTaskId++
            }

            override fun onPrintFail(e: com.evbelor.lib_ft800.exception.PrintException?) {
                KLogger.e("onPrintFail -> ${e?.message}")
            }

            override fun onPrintSendFail(e: Exception?) {
                // A null exception fails every is check and falls through to the generic
                // ACTION_FT_SEND_PRINT_DATA_ERROR.
                if (e is ConnectException) {
                    sendOrderedBroadcast(
                        Intent(ACTION_FT_SEND_PRINT_DATA_CONNECT_ERROR),
                        null
                    )
                } else if (e is PrinterException) {
                    val intent = Intent(ACTION_FT_PRINTER_EXCEPTION)
                    // The PrinterException message is passed to receivers under KEY_DEBUG_MSG and
                    // may be null.
                    intent.putExtra(KEY_DEBUG_MSG, e.message)
                    sendOrderedBroadcast(intent, null)
                } else if (e is SendException) {
                    sendOrderedBroadcast(
                        Intent(ACTION_FT_SEND_EXCEPTION),
                        null
                    )
                } else {
                    sendOrderedBroadcast(Intent(ACTION_FT_SEND_PRINT_DATA_ERROR), null)
                }

            }

            override fun onPrintSendSuccess() {
            }

            override fun onUpgradeSuccess() {
                KLogger.d("onUpgradeSuccess")
                sendOrderedBroadcast(Intent(ACTION_FT_DEVICE_FIRM_SEND_SUCCESS), null)


            }

            override fun onUpgradeFail(e: Exception?) {
                sendOrderedBroadcast(Intent(ACTION_FT_DEVICE_FIRM_UPDATE_ERROR), null)
            }

            override fun onUpgradeSendFail(e: Exception?) {
                // Same type mapping as the MT send failure, applied to firmware data. A null
                // exception also yields the generic firmware error.
                if (e is TimeoutException) {
                    sendOrderedBroadcast(Intent(ACTION_FT_SEND_FIRM_DATA_TIMEOUT), null)
                } else if (e is ConnectException) {
                    sendOrderedBroadcast(
                        Intent(ACTION_FT_SEND_FIRM_DATA_CONNECT_ERROR),
                        null
                    )
                } else {
                    sendOrderedBroadcast(Intent(ACTION_FT_SEND_FIRM_DATA_ERROR), null)
                }
            }
        })
    }

    /**
     * Created on the first onBind, and one instance serves every client of this service.
     */
    private val binder: PrintBinder by lazy {
        PrintBinder()
    }
    private val intentFilter: IntentFilter by lazy {
        createIntentFilter()
    }

    /**
     * Set only after registerReceiver returns in onCreate.
     */
    private var hasRegisted=false

    /** The system events the receiver in onCreate handles: Bluetooth off, link lost, hotspot and Wi-Fi changes. */
    private fun createIntentFilter() = IntentFilter().apply {
        addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        addAction("android.net.wifi.WIFI_AP_STATE_CHANGED")
        addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
    }

    /**
     * Assigned in onCreate. onDestroy reads it only when hasRegisted is true, so it is never read
     * uninitialised there.
     */
    private lateinit var receiver: BroadcastReceiver

    @JvmField
    @Volatile
    internal var ftFinishedTaskId = 0

    /**
     * Index of the next expected print success. Both success listeners compare it with
     * ftFinishedTaskId and then increment it.
     */
    @JvmField
    @Volatile
    internal var ftTaskId = 0

    /**
     * Set to true by both cancel methods before their job is cancelled. Nothing in this class sets
     * it back to false.
     */
    @JvmField
    @Volatile
    internal var interrupt = false

    @Volatile
    private var pageMode = -1//-1初始化值

    /**
     * Cancelling the scope also cancels any running print job launched through the binder. The
     * listeners installed on FTHelper and MTHelper in onCreate are not removed here.
     */
    override fun onDestroy() {
        super.onDestroy()
        KLogger.d("PrinterService onDestroy")
        if (hasRegisted) {
            unregisterReceiver(receiver)
        }
        scope.cancel()

    }


}
