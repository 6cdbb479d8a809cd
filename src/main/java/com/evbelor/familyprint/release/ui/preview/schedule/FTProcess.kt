/*
 * Runs one print job for the preview screen against a printer reached through PrintV2Service, with
 * a cloud upload path alongside it. startJob registers DeviceReceiver, splits duplex jobs into odd
 * and even page lists, and binds the service. The bind callback then starts the chain: copy check,
 * connection check, Wi-Fi or discovery connect, SSID read, status check, then realBeginPrint. The
 * service reports its stages back as broadcasts, and DeviceReceiver turns them into dialogs and
 * updates the shared flags printing, checkingState, hasCanceled and hasDiscovery. The cloud path
 * chains bind, state query, upload token, page uploads and a print request, and each step stops
 * once currentKey or currentTaskId changes.
 */
package com.evbelor.familyprint.release.ui.preview.schedule

import com.evbelor.familyprint.release.app.AppConstant
import com.qiniu.android.http.ResponseInfo
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.cloud.CloudPrintApi
import app.cloud.DeviceCloudApi
import app.printer.PrintSettingsStore
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.evbelor.familyprint.release.HprtSdk
import com.evbelor.familyprint.release.app.ToastHolder
import com.evbelor.familyprint.release.model.data.DeviceEntity
import com.evbelor.familyprint.release.print.process.attr.PageAttr
import com.evbelor.familyprint.release.print.process.attr.PageItem
import com.evbelor.familyprint.release.print.process.attr.PrintAttr
import com.evbelor.familyprint.release.provider.IPrintProvider
import com.evbelor.familyprint.release.service.PrintV2Service
import com.evbelor.familyprint.release.ui.preview.main.PrintPreviewActivity
import com.evbelor.familyprint.release.utils.HprtUtil
import com.evbelor.familyprint.release.widget.FTPrintStateBDialog
import com.evbelor.familyprint.release.widget.OperationDialog
import com.evbelor.familyprint.release.widget.PrintFlipConfirmDialog
import com.evbelor.familyprint.release.widget.PrintFlipConfirmDialog2
import com.evbelor.familyprint.release.widget.PrintLoadingDialog
import com.evbelor.familyprint.release.widget.PrintLoadingDialog2
import com.evbelor.familyprint.release.widget.PrintStateADialog
import com.evbelor.familyprint.release.widget.ProgressWithOffDialog
import com.evbelor.familyprint.release.widget.TipDialog
import com.evbelor.lib.mvvm.ext.action
import com.evbelor.lib.mvvm.ext.async
import com.evbelor.lib.mvvm.utils.KLogger
import com.evbelor.lib_ft800.FTHelper
import com.evbelor.lib_ft800.config.ErrorCode
import com.evbelor.lib_ft800.data.FTStatus
import com.evbelor.lib_ft800.utils.FTDiscovery
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.java.KoinJavaComponent
import android.graphics.BitmapFactory
import app.util.getErrorMessage
import app.util.fileSha1
import com.evbelor.familyprint.release.app.MyDirHolder
import com.evbelor.familyprint.release.exception.CreatePrintDataErrorException
import com.evbelor.familyprint.release.exception.PrintInterruptException
import com.evbelor.hiprintsdk.R
import com.qiniu.android.storage.UploadOptions
import com.melvelin.lib.opencv.BitmapUtils
import java.io.FileOutputStream
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.UnknownHostException

/**
 * FT800打印协议处理
 */
class FTProcess(val activity: PrintPreviewActivity,
                val printAttr: PrintAttr,
                val pageAttr: PageAttr,
                val pageList: List<PageItem>): KoinComponent, ISchedule {

    /**
     * Inner class, so each branch reads and writes the outer job's flags, lists and dialogs
     * directly. Because it is registered without a handler, onReceive runs on the main thread,
     * which is why its branches can touch dialogs without switching dispatchers.
     */
    inner class DeviceReceiver : BroadcastReceiver() {

        /**
         * The action string alone picks the branch. A broadcast with no action is ignored, and an
         * action not listed in intentFilter never reaches this method.
         */
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action ?: return
            when (action) {
                //连接设备成功
                "com.evbelor.module.print.service.FT_DEVICE_CONNECTED" -> {
                    KLogger.d("PrintV2Service.ACTION_FT_DEVICE_CONNECTED")

                    // While the screen is paused, isShow is false and the event is dropped, not
                    // queued, so the connect flow continues only from a later broadcast.
                    if (!isShow) return

                    // Continues the connect flow. getPrinterSSID waits up to 15 s for the SSID to
                    // be stored and shows a network tip if it is not.
                    getPrinterSSID()

                }
                //连接设备失败
                "com.evbelor.module.print.service.FT_DEVICE_connect_fail" -> {
                    KLogger.d("PrintV2Service.ACTION_FT_DEVICE_CONNECT_FAIL")
                    LogUtils.d("----ACTION_FT_DEVICE_CONNECT_FAIL hasCanceled -> $hasCanceled isShow -> $isShow hasDiscovery->$hasDiscovery")

                    if (!isShow) return

                    //如果是取消连接，则不管
                    if (hasCanceled) return

                    // checkWiFi resets hasDiscovery before each connect attempt, so the first
                    // failure of an attempt tries mDNS discovery by serial number, and later
                    // failures go straight to a manual connect.
                    if (!hasDiscovery) {
                        hasDiscovery = true

                        // device is non-null here because checkConnectState only reaches checkWiFi
                        // when a bound device exists. discoveryIp gives discovery 5 s and
                        // reconnects by hand if nothing answers in that time.
                        discoveryIp(device!!.printerSN)
                        return
                    }

                    //发起手动连接
                    activity.lifecycleScope.launch {
                        progressDialog.showProgress(activity.getString(com.evbelor.hiprintsdk.R.string.connecting))

                        //连接设备
                        connectDevice()
                    }
                }
                //连接设备中
                "com.evbelor.module.print.service.FT_START_DEVICE_CONNECT" -> {
                    KLogger.d("PrintV2Service.ACTION_FT_START_DEVICE_CONNECT")
                    if (!isShow) return
                    // Cleared at the start of each attempt so a later failure is handled. The
                    // cancel callback sets it back to true before disconnecting, so the fail
                    // broadcast caused by that disconnect returns early.
                    hasCanceled = false
                    progressDialog.showLoading(activity.getString(com.evbelor.hiprintsdk.R.string.connecting)) {
                        ToastHolder.WARN.show(com.evbelor.hiprintsdk.R.string.canceled_print_task)
                        hasCanceled = true

                        printBinder?.disconnectFTDevice()
                    }

                }
                //热点状态变化
                "android.net.wifi.WIFI_AP_STATE_CHANGED" -> {
                    // A missing extra gives -1, which never matches the checked state, so the
                    // Wi-Fi prompt stays open.
                    val wifiApState = intent.getIntExtra("wifi_state", -1)
                    KLogger.d("ACTION_AP state -> $wifiApState")
                    // wifiPending is true only between checkWiFi and connectDevice, so hotspot or
                    // Wi-Fi changes at other times leave the dialog alone.
                    if (wifiApState == 13 && wifiPending) { //热点已打开
                        KLogger.d("热点打开")
                        wifiOperationDialog.dismiss()
                    }
                }
                WifiManager.NETWORK_STATE_CHANGED_ACTION -> {
                    // Covers the case where the user joined a Wi-Fi network from the system
                    // settings that wifiOperationDialog opened, rather than turning on a hotspot.
                    val info = intent.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)
                    KLogger.d("info ->$info")
                    if (info != null && info.isConnected && wifiPending) { //系统WiFi
                        wifiOperationDialog.dismiss()
                    }
                }
                //设备断联
                "com.evbelor.module.print.service.FT_DEVICE_LOST" -> {
                    if (!isShow) return

                    // A lost device ends a running print with a state dialog. Outside a print, it
                    // only clears the progress dialog and marks the job ready.
                    if (printing) {
                        cancelPrintTask()
                        stateADialog.showState(3).show()

                        if (stateBDialog.isShowing) {
                            stateBDialog.dismiss()
                        }
                    }

                    progressDialog.dismissProgress()

                    printReady = true
                }
                //更新打印机状态
                "com.evbelor.module.print.service.FT_PRINTER_STATUS" -> {

                    // A broadcast without a status is ignored. The last status received is kept in
                    // ftStatus and handed to ftPrintV2 by realBeginPrint.
                    val status = intent.getParcelableExtra<FTStatus>("FTPrinterStatus") ?: return
                    ftStatus = status

                    // checkConnectState sets checkingState just before asking for status, so only
                    // the first status after that check decides what happens. idle == 1 starts
                    // printing; anything else shows a busy dialog whose retry runs the check
                    // again. The flag is cleared in both cases, so later statuses only reach
                    // handleFtStatus.
                    if (checkingState) {
                        if (status.idle == 1) {
                            startPrint()
                        } else {
                            progressDialog.dismissProgress()

                            operationDialog.setMessage(com.evbelor.hiprintsdk.R.string.printer_is_busy)
                                .setLeftOperation(com.evbelor.hiprintsdk.R.string.cancel, com.evbelor.hiprintsdk.R.color.red)
                                .setRightOperation(com.evbelor.hiprintsdk.R.string.retry) {
                                    checkConnectState()
                                }.show()
                        }
                        checkingState = false
                    }

                    // Status updates that arrive outside a print only refresh ftStatus.
                    if (!printing) return

                    handleFtStatus(status)
                }
                //开始打印
                "com.evbelor.module.print.service.START_PRINT" -> {
                    // The total is pageCount times copies. For example, a 5-page duplex job with 2
                    // copies shows 3 × 2 = 6 on the first pass. The second argument is null for
                    // simplex, true while odd pages are pending, and false on the even pass.
                    if (isGTSeries) {
                        printLoadingDialog2.showLoading(pageCount * printAttr.copy,
                            if (mOddList.isNotEmpty() || mEvenList.isNotEmpty()) mOddList.isNotEmpty() else null) {
                            cancelPrintTask()
                        }
                    } else {
                        printLoadingDialog.showLoading(pageCount * printAttr.copy,
                            if (mOddList.isNotEmpty() || mEvenList.isNotEmpty()) mOddList.isNotEmpty() else null) {
                            cancelPrintTask()
                        }
                    }

                    // printing becomes true only when the service announces the start, so the
                    // error branches below ignore failures reported before this point.
                    printing = true
                }
                //设置浓度失败
                "com.evbelor.module.print.service.SET_DENSITY_ERROR" -> {
                    ToastHolder.ERROR.show(com.evbelor.hiprintsdk.R.string.set_density_failed)
                }
                //开始取消
                "com.evbelor.module.print.service.FT_START_CANCEL" -> {
                    if (isGTSeries) {
                        printLoadingDialog2.hideLoading()
                    } else {
                        printLoadingDialog.hideLoading()
                    }

                    // The loading dialog has an empty cancel callback. cancelRunnable dismisses it
                    // and shows the cancelled toast after 2 s, unless stopJob removes the callback
                    // first.
                    progressDialog.showLoading(activity.getString(com.evbelor.hiprintsdk.R.string.canceling)) {
                    }
                    mHandler.postDelayed(cancelRunnable, 2000)
                }
                //取消打印
                "com.evbelor.module.print.service.CANCEL_PRINT" -> {
                    printing = false

                    if (isGTSeries) {
                        printLoadingDialog2.hideLoading()
                    } else {
                        printLoadingDialog.hideLoading()
                    }

                    progressDialog.dismissProgress()

                    printReady = true

                    // resetState has no body, so the observable effect of this branch is the flag
                    // and dialog changes above it.
                    resetState()
                }
                //创建打印数据失败
                "com.evbelor.module.print.service.CREATE_PRINT_DATA_ERROR" -> {
                    tipDialog.setMessageId(com.evbelor.hiprintsdk.R.string.create_print_data_failed)
                            .setOperation(com.evbelor.hiprintsdk.R.string.i_got_it)
                            .show()

                    cancelPrintTask()
                }
                //发送打印数据出错
                "com.evbelor.module.print.service.FT_SEND_PRINT_DATA_ERROR" -> {
                    // In this and the following error branches, the state B dialog is closed in
                    // every case, but cancelling and the error tip happen only while printing is
                    // true. cancelPrintTask clears that flag, so a second error broadcast in the
                    // same job shows nothing more.
                    if (stateBDialog.isShowing) {
                        stateBDialog.dismiss()
                    }

                    if (!printing) return

                    cancelPrintTask()

                    LogUtils.file("发送打印数据出错")

                    tipDialog.setMessageId(com.evbelor.hiprintsdk.R.string.send_print_data_failed)
                        .setOperation(com.evbelor.hiprintsdk.R.string.i_got_it)
                        .show()
                }
                //发送打印数据异常
                "com.evbelor.module.print.service.FT_SEND_EXCEPTION" -> {
                    if (stateBDialog.isShowing) {
                        stateBDialog.dismiss()
                    }

                    if (!printing) return

                    cancelPrintTask()

                    LogUtils.file("发送打印数据异常")

                    val msg = "发送打印数据异常，请检查打印机网络后重试"
                    tipDialog.setMessage(msg).setOperation(com.evbelor.hiprintsdk.R.string.i_got_it).show()
                }

                //打印机异常
                "com.evbelor.module.print.service.FT_PRINTER_EXCEPTION" -> {
                    if (stateBDialog.isShowing) {
                        stateBDialog.dismiss()
                    }

                    if (!printing) return

                    cancelPrintTask()

                    val code = intent.getStringExtra("DEBUG_MSG")
                    // Maps the code string from the DEBUG_MSG extra to a message. A null or
                    // unlisted code gives the generic unknown-error text, and the code is still
                    // logged and shown as received.
                    val msg = when (code) {
                        "1" -> "执行失败"
                        "2" -> "CRC错误"
                        "3" -> "格式错误"
                        "4" -> "设备正忙，请稍后重试"
                        "5" -> "参数错误"
                        "6" -> "打印任务已取消"
                        "7" -> "打印机解压失败"
                        "8" -> "打印机获取数据超时，请检查网络环境"
                        else -> "未知错误"
                    }

                    LogUtils.file("打印机状态异常(code:$code):$msg")

                    tipDialog.setMessage("打印机状态异常(code:${code}):$msg").setOperation(com.evbelor.hiprintsdk.R.string.i_got_it).show()
                }
                //数据通道连接失败
                "com.evbelor.module.print.service.FT_SEND_PRINT_DATA_CONNECT_ERROR" -> {
                    if (stateBDialog.isShowing) {
                        stateBDialog.dismiss()
                    }

                    if (!printing) return

                    cancelPrintTask()

                    LogUtils.file("打印机正忙,数据通道无法连接")

                    tipDialog.setMessageId(com.evbelor.hiprintsdk.R.string.printer_is_busy_data_channel_exception)
                        .setOperation(com.evbelor.hiprintsdk.R.string.i_got_it)
                        .show()
                }
                //位图指令出错
                "com.evbelor.module.print.service.FT_CMD_ERROR" -> {
                    if (stateBDialog.isShowing) {
                        stateBDialog.dismiss()
                    }

                    if (!printing) return

                    cancelPrintTask()

                    LogUtils.file("位图指令出错 debugMsg -> ${intent.getStringExtra("DEBUG_MSG")}")

                    tipDialog.setMessageId(com.evbelor.hiprintsdk.R.string.bmp_cmd_failed).setOperation(com.evbelor.hiprintsdk.R.string.i_got_it).show()
                }

                "com.evbelor.module.print.service.PAGE_NOW" -> {
                    // A missing extra gives -1, and only positive page numbers move the progress
                    // bar.
                    val pageNow = intent.getIntExtra("PAGE_NOW", -1)
                    if (pageNow > 0) {
                        if (isGTSeries) {
                            printLoadingDialog2.updateProgress(pageNow)
                        } else {
                            printLoadingDialog.updateProgress(pageNow)
                        }
                    }
                }

                //完成打印
                "com.evbelor.module.print.service.FINISH_PRINT" -> {
                    printing = false

                    if (isGTSeries) {
                        printLoadingDialog2.hideLoading()
                    } else {
                        printLoadingDialog.hideLoading()
                    }

                    progressDialog.dismissProgress()

                    if (stateBDialog.isShowing) {
                        stateBDialog.dismiss()
                    }

                    // Duplex handling. After the odd pass, the odd list is emptied; if even pages
                    // remain, the flip dialog asks whether to print them, and realBeginPrint then
                    // picks the even list. After the even pass, the odd list is already empty, so
                    // control falls through and the even list is cleared instead.
                    if (mOddList.isNotEmpty()) {
                        mOddList.clear()

                        if (mEvenList.isNotEmpty()) {
                            mLocalPrintFlipConfirmDialog.show()
                            return
                        }

                        ToastHolder.showShort(ToastHolder.SUCCESS, com.evbelor.hiprintsdk.R.string.print_complete)

                        resetState()

                        return
                    }

                    // In simplex jobs both lists are already empty, so this clear does nothing and
                    // the branch only reports completion.
                    mEvenList.clear()
                    ToastHolder.showShort(ToastHolder.SUCCESS, com.evbelor.hiprintsdk.R.string.print_complete)
                    resetState()
                }

            }
        }

    }

    /**
     * Bound to the main looper, so cancelRunnable posted through mHandler runs on the UI thread.
     */
    class MainHandler : Handler(Looper.getMainLooper())

    /**
     * Background scope for discovery, the SSID wait and the start of cloud printing. stopJob
     * cancels its children but not the scope itself.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * Koin injections are resolved on first use, not at construction.
     */
    private val uploadManager: UploadManager by inject()
    private val injectedHelper: FTHelper by inject()
    private val printerApi: DeviceCloudApi by inject()

    /**
     * 取消打印
     */
    private fun cancelPrintTask(){
        printing = false

        printBinder?.cancelFTPrintTaskAndLoading()
    }

    /**
     * 翻页提示
     */
    private val mLocalPrintFlipConfirmDialog: PrintFlipConfirmDialog by lazy {
        // The callback receives false when the user declines to flip. Declining finishes the job
        // and empties both lists. Accepting reopens the loading dialog for the even pages (the odd
        // list is already empty) and prints them.
        PrintFlipConfirmDialog(activity) {
            if (!it) { //取消翻页
                ToastHolder.SUCCESS.show(com.evbelor.hiprintsdk.R.string.print_complete)
                resetState()

                mOddList.clear()
                mEvenList.clear()
                return@PrintFlipConfirmDialog
            }

            if (isGTSeries) {
                printLoadingDialog2.showLoading(pageCount * printAttr.copy,
                    if (mOddList.isNotEmpty() || mEvenList.isNotEmpty()) mOddList.isNotEmpty() else null) {
                    cancelPrintTask()
                }
            } else {
                printLoadingDialog.showLoading(pageCount * printAttr.copy,
                    if (mOddList.isNotEmpty() || mEvenList.isNotEmpty()) mOddList.isNotEmpty() else null) {
                    cancelPrintTask()
                }
            }
            realBeginPrint()
        }
    }
    /**
     * Same decline and continue handling as the local flip dialog, built on the second dialog
     * variant.
     */
    private val mCloudPrintFlipConfirmDialog: PrintFlipConfirmDialog2 by lazy {
        PrintFlipConfirmDialog2(activity) { isReceivedData ->
            if (!isReceivedData) { //取消翻页
                ToastHolder.SUCCESS.show(com.evbelor.hiprintsdk.R.string.print_complete)
                resetState()

                mOddList.clear()
                mEvenList.clear()
                return@PrintFlipConfirmDialog2
            }

            if (isGTSeries) {
                printLoadingDialog2.showLoading(pageCount * printAttr.copy,
                    if (mOddList.isNotEmpty() || mEvenList.isNotEmpty()) mOddList.isNotEmpty() else null) {
                    cancelPrintTask()
                }
            } else {
                printLoadingDialog.showLoading(pageCount * printAttr.copy,
                    if (mOddList.isNotEmpty() || mEvenList.isNotEmpty()) mOddList.isNotEmpty() else null) {
                    cancelPrintTask()
                }
            }
            realBeginPrint()
        }
    }

    /**
     * 真实打印
     */
    private fun realBeginPrint() {
        // Chooses which pages to send: the whole pageList when both duplex lists are empty,
        // otherwise the odd list while it has pages, else the even list. For example, 4 duplex
        // pages go as 1,3 and then 2,4. ftStatus is null if no status broadcast has arrived yet.
        activity.lifecycleScope.launch {
            progressDialog.dismissProgress()

            printBinder?.ftPrintV2(printAttr, pageAttr, if (mOddList.isEmpty() && mEvenList.isEmpty()) pageList else
            if (mOddList.isEmpty()) mEvenList else mOddList, ftStatus)
        }
    }

    /**
     * 取消打印任务
     */
    private val cancelRunnable: Runnable = Runnable {
        // Any throwable from dismissing the dialog or showing the toast is printed and swallowed,
        // so the delayed callback cannot crash the main thread.
        try {
            progressDialog.dismiss()
            ToastHolder.showShort(ToastHolder.WARN, com.evbelor.hiprintsdk.R.string.canceled_print_task)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private val mHandler by lazy { MainHandler()}

    /**
     * Resolved from the global Koin instance. The device field initializer below reads it during
     * construction, so the lazy delegate must be declared before that field.
     */
    internal val printProvider: IPrintProvider by lazy {
        KoinJavaComponent.getKoin().get<IPrintProvider>()
    }

    /**
     * get() resolves from Koin whatever type getOrCreate expects. Created once, on the first cloud
     * request.
     */
    private val ftRepository: CloudPrintApi by lazy {
        CloudPrintApi.getOrCreate(get())
    }

    /**
     * One shared instance serves every error path, and each use replaces its message. Because it
     * cannot be cancelled, the user must press its button to close it.
     */
    private val tipDialog by lazy {
        TipDialog(activity).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    /**
     * Null when the Wi-Fi service is unavailable; every use goes through ?. so discovery still
     * runs without it. discoveryIp releases it after discovery ends or times out.
     */
    internal val multicastLock: WifiManager.MulticastLock? by lazy {
        (Utils.getApp().applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager)
            ?.createMulticastLock("discover_mdns")
    }

    /**
     * 是否GT系列机型
     */
    val isGTSeries: Boolean by lazy {
        // Evaluated once from device on first read. A later change to device does not change it,
        // and dialogs created afterwards keep the first value.
        HprtUtil.matchesModelName(device?.printerModel)
    }

    /**
     * 检查是否可打印
     */
    internal fun checkConnectState() {
        // Without an active service device, the flow goes to the Wi-Fi and connect path, or to a
        // no-bound-device tip. With an active device, it cancels any print in progress, waits one
        // second, and asks for printer state. The FT_PRINTER_STATUS branch then decides whether
        // printing starts.
        activity.lifecycleScope.launch {
           if (PrintV2Service.activeDevice == null) {
               if (device != null) {
                   checkWiFi()
               } else {
                   progressDialog.dismissProgress()

                   tipDialog.setMessageId(com.evbelor.hiprintsdk.R.string.get_bind_device_list_failed)
                       .setOperation(com.evbelor.hiprintsdk.R.string.i_got_it)
                       .show()
               }
               return@launch
           }
           // Cancelling this dialog clears checkingState, so a status reply arriving afterwards
           // updates the state but does not start printing.
           progressDialog.showLoading(activity.getString(com.evbelor.hiprintsdk.R.string.checking_printer)) {
               checkingState = false
           }

           // Must be set before checkFTPrinterState is sent, or the reply would not be recognised
           // as the answer to this check.
           checkingState = true

           //取消打印指令
           FTHelper.INSTANCE.cancelPrint()

           // Leaves one second between the cancel command and the state request.
           delay(1000)

           //发送检测指令
           printBinder?.checkFTPrinterState()
       }
    }

    /**
     * Used for the printer-busy prompt, whose retry button runs checkConnectState again.
     */
    private val operationDialog by lazy {
        OperationDialog(activity).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    /**
     * Shared progress or loading dialog across the connect, check and cloud steps. Each call
     * replaces the previous message and cancel action.
     */
    internal val progressDialog by lazy {
        ProgressWithOffDialog(activity)
    }

    private val printLoadingDialog by lazy {
        PrintLoadingDialog(activity)
    }

    private val printLoadingDialog2 by lazy {
        PrintLoadingDialog2(activity)
    }

    private val stateADialog by lazy {
        PrintStateADialog(activity) {

        }
    }
    /**
     * The second callback cancels the print when the user gives up on a recoverable printer error.
     * The first callback does nothing.
     */
    private val stateBDialog by lazy {
        FTPrintStateBDialog(activity, isGTSeries, {
        }, { _, _ ->
            cancelPrintTask()
        })
    }

    private val wifiOperationDialog by lazy {
        OperationDialog(activity).apply {
            setCancelable(false)

            setCanceledOnTouchOutside(false)
            // The phone joins the printer's Wi-Fi in the system settings; the Wi-Fi broadcast closes the dialog.
            setMessage(com.dralatro.rbmanager.R.string.connect_printer_with_wifi2)
            setLeftOperation(com.dralatro.rbmanager.R.string.cancel, com.dralatro.rbmanager.R.color.red)
            // The right button only opens the system Wi-Fi settings. The dialog stays up until a
            // Wi-Fi or hotspot broadcast dismisses it while wifiPending is true.
            setRightOperation(com.dralatro.rbmanager.R.string.go_to_connect) {
                activity.startActivity(Intent("android.settings.WIFI_SETTINGS"))
            }
        }
    }

    /**
     * 发送打印指令之前，是否正在检查打印机状态
     */
    @Volatile
    private var checkingState = false

    /**
     * Latest printer status from the service. It is null until the first FT_PRINTER_STATUS
     * broadcast.
     */
    private var ftStatus: FTStatus? = null

    /**
     * 当前操作的设备信息
     */
    internal var device: DeviceEntity?= printProvider.getBindDevice()

    private val receiver by lazy {
        DeviceReceiver()
    }
    /**
     * The job really starts when the service connects: the binder is stored and checkCopyLimit
     * begins the chain. After a disconnect the binder is null, and every printBinder?. call
     * quietly does nothing.
     */
    private val serviceConnection by lazy {
        object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                printBinder = service as? PrintV2Service.PrintBinder

                // Runs on every reconnection of the service, so a rebound service starts the check
                // chain again.
                checkCopyLimit()
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                printBinder = null
            }
        }
    }
    private var printBinder: PrintV2Service.PrintBinder? = null
    /**
     * Holds the result of bindService and gates unbindService in stopJob and clear.
     */
    private var serviceBound = false
    private var receiverRegistered = false

    internal val ftDiscovery by lazy {
        KoinJavaComponent.getKoin().get<FTDiscovery>() // mDNS 发现工具
    }

    /**
     * Must list every action DeviceReceiver handles, because an action missing here is never
     * delivered.
     */
    private val intentFilter by lazy {
        IntentFilter().apply {
            // WIFI
            addAction("android.net.wifi.WIFI_AP_STATE_CHANGED") //wifi AP热点开关状态
            addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)

            // 设备连接
            addAction("com.evbelor.module.print.service.FT_START_DEVICE_CONNECT")
            addAction("com.evbelor.module.print.service.FT_DEVICE_CONNECTED")
            addAction("com.evbelor.module.print.service.FT_DEVICE_connect_fail")
            addAction("com.evbelor.module.print.service.FT_DEVICE_LOST")

            // 检测状态
            addAction("com.evbelor.module.print.service.FT_PRINTER_STATUS")

            // 打印
            addAction("com.evbelor.module.print.service.START_PRINT")
            addAction("com.evbelor.module.print.service.PAGE_NOW")
            addAction("com.evbelor.module.print.service.FINISH_PRINT")
            addAction("com.evbelor.module.print.service.FT_START_CANCEL") //打印取消中
            addAction("com.evbelor.module.print.service.CANCEL_PRINT") //取消完成
            addAction("com.evbelor.module.print.service.CREATE_PRINT_DATA_ERROR") //生成打印数据失败
            addAction("com.evbelor.module.print.service.SET_DENSITY_ERROR")

            // 打印异常
            addAction("com.evbelor.module.print.service.FT_SEND_PRINT_DATA_ERROR")
            addAction("com.evbelor.module.print.service.FT_SEND_EXCEPTION")
            addAction("com.evbelor.module.print.service.FT_PRINTER_EXCEPTION")
            addAction("com.evbelor.module.print.service.FT_SEND_PRINT_DATA_CONNECT_ERROR")
            addAction("com.evbelor.module.print.service.FT_CMD_ERROR")
        }
    }

    @Volatile
    private var currentFile: String? = null

    /**
     * Reset to false before each connect attempt, so the first connect failure runs discovery
     * once.
     */
    private var hasDiscovery = false

    /**
     * True from checkWiFi until connectDevice. Only in that window do Wi-Fi and hotspot broadcasts
     * close the prompt.
     */
    private var wifiPending = false

    /**
     * Identifies the current cloud job. Each asynchronous step compares it with its own key and
     * stops on a mismatch, and cancelCloudUpload sets it to null so every pending step stops.
     */
    @Volatile
    private var currentKey: String? = null

    /**
     * Set by startJob and resumeJob and cleared by pauseJob. Connection and lost-device broadcasts
     * are ignored while it is false.
     */
    private var isShow = false

    /**
     * True from the START_PRINT broadcast until finish, cancel or cancelPrintTask. Status handling
     * and error tips apply only while it is true.
     */
    private var printing = false

    /**
     * 是否已取消连接
     */
    private var hasCanceled = true

    private var printReady = true

    private var userId: String =""


    /**
     * Together with mEvenList, the emptiness of the lists is the duplex mode signal: both empty
     * means simplex, odd pages present means the first pass, and only even pages means the second
     * pass.
     */
    private val mOddList: MutableList<PageItem> by lazy {
        mutableListOf()
    }

    private val mEvenList: MutableList<PageItem> by lazy {
        mutableListOf()
    }


    /**
     * Size of the batch being printed. For example, 5 duplex pages give 3 on the odd pass and 2 on
     * the even pass; simplex gives pageList.size.
     */
    private val pageCount: Int
        get() = if (mOddList.isEmpty()&&mEvenList.isEmpty()) pageList.size else
            if (mOddList.isNotEmpty()) mOddList.size else mEvenList.size

    private fun handleFtStatus(status: FTStatus) {
        // A zero code, or a status whose only error is CACHED, counts as healthy and closes the
        // recoverable-error dialog.
        if (status.code == 0 || (status.list.size == 1 && status.list.contains(ErrorCode.CACHED))) {
            if (stateBDialog.isShowing) {
                stateBDialog.dismiss()
            }
        } else {
            // High temperature ends the print at once. The listed errors only show the state B
            // dialog and leave the job running, so the user can fix the printer or cancel from
            // that dialog.
            if (status.list.contains(ErrorCode.HIGH_TEMPERATURE)) {
                cancelPrintTask()
                stateADialog.showState(1).show()

                if (stateBDialog.isShowing) {
                    stateBDialog.dismiss()
                }
            } else if (status.list.contains(ErrorCode.UNCAP) ||
                status.list.contains(ErrorCode.MISSPAPER) ||
                status.list.contains(ErrorCode.BATTERY_LOW) ||
                status.list.contains(ErrorCode.PAPER_NOT_PICK) || //取纸到位检测失败
                status.list.contains(ErrorCode.CUTTER_ERROR) || //切刀到位出错
                status.list.contains(ErrorCode.ILLEGAL_SUPPLIES) ||  //非法供应品
                status.list.contains(ErrorCode.POSTION_FAIL) ||
                status.list.contains(ErrorCode.ILLEGAL_SUPPLIES) ||
                status.list.contains(ErrorCode.SUPPLIES_END) ||
                status.list.contains(ErrorCode.RIBBON_END) ||
                status.list.contains(ErrorCode.TPH_ERROR) || //TPH出错
                status.list.contains(ErrorCode.STUCK_PAPER) || //卡纸
                status.list.contains(ErrorCode.FEED_PAPER_FAIL)  || //出纸到位检测失败
                status.list.contains(ErrorCode.OFFLINE)) {

                stateBDialog.showState(status).show()

            } else {
                // Any other error cancels the print, unless CACHED appears among the codes. For
                // example, a nonzero code with CACHED plus an unlisted error shows nothing and the
                // print continues.
                if (status.code != 0 && !status.list.contains(
                        ErrorCode.CACHED
                    )) {
                    cancelPrintTask()
                    stateADialog.showState(11).show()
                }
            }
        }


    }

    /**
     * Used only for GT-series printers. emitMileage runs on the IO dispatcher; an exception shows
     * the network tip, and each value emitted starts the print. If nothing is emitted, the print
     * does not start.
     */
    private fun queryMileage() {
        activity.lifecycleScope.launch {
            flow {
                emitMileage()
            }.flowOn(Dispatchers.IO).onStart {
                progressDialog.showProgress(activity.getString(com.evbelor.hiprintsdk.R.string.connecting))
            }.catch {
                it.printStackTrace()

                progressDialog.dismissProgress()
                tipDialog
                    .setMessageId(com.dralatro.rbmanager.R.string.check_network_status)
                    .setOperation(com.evbelor.hiprintsdk.R.string.i_got_it)
                    .show()
            }.collectLatest {
                progressDialog.dismissProgress()

                realBeginPrint()
            }
        }
    }

    private fun checkCopyLimit() {
        // Guard run first after binding: with cut off and more than one copy, the job stops here
        // with a tip. For example, cut false with copy 2 stops, while copy 1 goes on to
        // checkConnectState.
        if (!printAttr.cut) {
            if (printAttr.copy > 1) {
                tipDialog
                    .setMessage("连续纸模式下暂不支持多份打印")
                    .setOperation(com.evbelor.hiprintsdk.R.string.i_got_it)
                    .show()
                return
            }
        }

        checkConnectState()
    }

    //region Cloud

    private fun startCloudPrint() {
        // A fresh random key replaces currentKey, so callbacks still pending from an earlier cloud
        // attempt see a mismatch and stop.
        scope.launch {
            val key = UUID.randomUUID().toString()
            currentKey = key

            getBindDeviceList(key, userId)
        }
    }

    private fun cancelCloudUpload() {
        // Nulling the key stops the pending token, state and upload steps, which all compare
        // against it.
        activity.lifecycleScope.launch {
            currentKey = null

            ToastHolder.WARN.show("取消上传")

            progressDialog.dismissProgress()
        }
    }


    /**
     * GT-series printers go through queryMileage before printing; other models print directly.
     */
    private fun startPrint() {
        if (isGTSeries) {
            queryMileage()
        } else {
            realBeginPrint()
        }
    }

    private fun bindPrintService() {
        val intent = Intent(
            activity.applicationContext, PrintV2Service::class.java
        )

        // BIND_AUTO_CREATE creates the service if it is not running. The connection callback, not
        // this call, continues the job.
        serviceBound = activity.bindService(
            intent, serviceConnection, Context.BIND_AUTO_CREATE
        )
    }

    private fun resetState() {

    }

    private fun discoveryIp(printerSN: String) {
        // withTimeoutOrNull returns null after 5 s. Null stops discovery and forces a manual
        // connect on the main thread. True only stops discovery and logs. False leads to no
        // further action here.
        scope.launch {
            val found = withTimeoutOrNull(5000L) {
                //搜索打印机（加锁在 DiscoverSuspendJob 内）
                DiscoverSuspendJob(this@FTProcess, printerSN).run()
            }

            // Released on both outcomes, found or timed out.
            multicastLock?.release()

            if (found == null) {
                ftDiscovery.stopDiscovery()
                activity.lifecycleScope.launch {
                    progressDialog.showProgress(activity.getString(com.evbelor.hiprintsdk.R.string.connecting))

                    //强制手动连接
                    connectDevice()
                }
            } else if (found == true) {
                LogUtils.d("----find ftdevice=${TimeUtils.getNowString()}")
                ftDiscovery.stopDiscovery()
            }
        }
    }

    private fun checkWiFi() {
        // Devices with configNetType 0 need the phone's Wi-Fi: if it is connected, the connect
        // proceeds; otherwise a prompt depends on cloud permission. Other types, or a null device,
        // connect straight away. In both connect paths hasDiscovery is reset first.
        KLogger.d("bindDevice -> $device")

        // Set even in branches that connect immediately, where connectDevice clears it again right
        // away.
        wifiPending = true
        //首先检查手机wifi，需要判断是否配置好网络
        if (device != null && device!!.configNetType == 0) {
            if (NetworkUtils.isWifiConnected()) {
                progressDialog.showProgress(activity.getString(com.evbelor.hiprintsdk.R.string.connecting))

                hasDiscovery = false
                connectDevice()
            } else {
                //打开WIFI或者打开打印机热点
                activity.lifecycleScope.launch {
                    // collectLatest reacts to every permission value, so a listener flow that
                    // emits again reopens the prompt or retries the printer Wi-Fi.
                    observeCloudPermission().collectLatest { hasCloudPermission ->
                        if (hasCloudPermission) {
                            wifiOperationDialog.setImgRes(com.evbelor.hiprintsdk.R.drawable.ty_anim_use_app_wlan_open_settings).open()
                        } else {
                            ftDiscovery.openPrinterWifi()
                        }
                    }
                }
            }
        } else {
            hasDiscovery = false
            connectDevice()
        }
    }

    /**
     * Precondition: device is non-null, since the call asserts it. The outcome comes back as
     * connected or connect-fail broadcasts.
     */
    internal fun connectDevice() {
        wifiPending = false

        printBinder?.connectFTDevice(device!!)
    }

    /**
     * The order matters: the lists are cleared, isShow is set and the receiver is registered
     * before binding, so no broadcast from the service can be missed. The page lists are also
     * ready before the bind callback can lead to realBeginPrint.
     */
    override fun startJob(printCallback: (Boolean, String) -> Unit) {
        mOddList.clear()
        mEvenList.clear()

        isShow = true

        // Not exported, so other apps cannot send this receiver its service actions.
        activity.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        receiverRegistered = true

        currentFile = null

        //设置单双页数据
        if (printAttr.doublePrint) { //双面打印
            // index + 1 is the page number. For example, 5 pages give odd [1,3,5] and even [2,4].
            // Single-page duplex jobs leave both lists empty and print as simplex.
            if (pageList.size > 1) {
                pageList.forEachIndexed { index, pageItem ->
                    if ((index + 1) % 2 != 0) { //奇数页
                        mOddList.add(pageItem)
                    }
                }

                pageList.forEachIndexed { index, pageItem ->
                    if ((index + 1) % 2 == 0) { //偶数页
                        mEvenList.add(pageItem)
                    }
                }
            }
        }

        bindPrintService()
    }

    override fun stopJob() {
        // Removes a pending cancel toast, cancels background discovery, the SSID wait and cloud
        // work, then releases the binding and receiver that startJob set up.
        mHandler.removeCallbacks(cancelRunnable)

        scope.coroutineContext.cancelChildren()

        if (serviceBound) {
            activity.unbindService(serviceConnection)
        }

        if (receiverRegistered) {
            activity.unregisterReceiver(receiver)
        }
    }

    override fun resumeJob() {
        isShow = true
    }

    override fun pauseJob() {
        isShow = false
    }

    /**
     * Releases the service binding and receiver like stopJob, but leaves scope coroutines and the
     * delayed cancel callback running.
     */
    override fun clear() {
        if (serviceBound) {
            activity.unbindService(serviceConnection)
        }

        if (receiverRegistered) {
            activity.unregisterReceiver(receiver)
        }
    }

    fun getPrinterSSID() {
        // Runs on the Default dispatcher. Any UI work on timeout switches to Main.
        scope.launch {
            try {
                // A single 15 s budget covers sending the request and polling every 100 ms.
                withTimeout(15000L) {
                    // Taking the time before the request means a connectTime left from an earlier
                    // connection is smaller and cannot end the wait. A null device reads as 0 and
                    // waits until the timeout.
                    val requested = System.currentTimeMillis()
                    //读取打印机SSID，PrinterSsidListener 保存后继续检查连接与状态
                    getPrinterSsid()
                    // The request only sends; PrinterSsidListener stamps connectTime when the SSID arrives.
                    while ((device?.connectTime ?: 0L) < requested) delay(100)
                }
            } catch (e: TimeoutCancellationException) {
                withContext(Dispatchers.Main) {
                    progressDialog.dismissProgress()

                    tipDialog
                        .setMessageId(com.dralatro.rbmanager.R.string.check_network_status)
                        .setOperation(com.evbelor.hiprintsdk.R.string.i_got_it)
                        .show()
                }
            }
        }
    }

    private fun cloudPrint(printerSN: String, file: String) {
        activity.lifecycleScope.launch {
            // file is a ';'-joined list of page URLs. The loading dialog appears on subscribe;
            // success shows print complete, and failure shows the network tip.
            ftRepository.uploadPrintFile(printerSN, file).async()
                .doOnSubscribe {
                    progressDialog.showProgress(activity.getString(com.dralatro.rbmanager.R.string.send_print_request))
                }.action(
                    {
                        progressDialog.dismissProgress()

                        ToastHolder.showShort(ToastHolder.SUCCESS, com.evbelor.hiprintsdk.R.string.print_complete)
                    },
                    {
                        LogUtils.e(it)

                        progressDialog.dismissProgress()

                        tipDialog
                            .setMessageId(com.dralatro.rbmanager.R.string.check_network_status)
                            .setOperation(com.evbelor.hiprintsdk.R.string.i_got_it)
                            .show()
                    }
                )
        }
    }

    private fun createBinAndUpload(qiNiuUrl: String,
                                   key: String,
                                   printAttr: PrintAttr,
                                   pageAttr: PageAttr, pageList: List<PageItem>,
                                   token: String,
                                   printerSN: String) {
        // Launched on IO within the activity scope, so the wait loop below also ends if the
        // activity is destroyed.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            // Page URLs by index; cloud printing starts once every page is up, with all of them
            // joined by ';'.
            val urls = arrayOfNulls<String>(pageList.size)
            pageList.forEachIndexed { index, pageItem ->
                var path = pageItem.resultPath
                while (path == null) {
                    if (currentKey != key) return@launch
                    delay(200)
                    path = pageItem.resultPath
                }

                val fileKey = "${key}_${index}.bin"

                // Uploads start one per page as each page becomes ready and complete out of order.
                // Each callback first drops results from a cancelled or replaced job.
                uploadManager.put(File(path), fileKey, token, UpCompletionHandler { _, info, _ ->
                    if (currentKey != key) return@UpCompletionHandler

                    // A failed page shows the tip, and its slot stays null, so the completion
                    // check never passes and no print request is sent for this key.
                    if (!info.isOK) {
                        progressDialog.dismissProgress()

                        tipDialog
                            .setMessageId(com.dralatro.rbmanager.R.string.check_network_status)
                            .setOperation(com.evbelor.hiprintsdk.R.string.i_got_it)
                            .show()
                        return@UpCompletionHandler
                    }

                    // The lock makes the store and the full check one step, so only the callback
                    // that fills the last empty slot sees true. For example, with 3 pages
                    // finishing 2, 0, 1, the last callback submits u/k_0.bin;u/k_1.bin;u/k_2.bin
                    // in page order.
                    val done = synchronized(urls) {
                        urls[index] = "$qiNiuUrl/$fileKey"
                        urls.all { it != null }
                    }
                    if (done) { //全部页面上传完成
                        cloudPrint(printerSN, urls.joinToString(";"))
                    }
                }, null)
            }
        }
    }

    /**
     * 获取上传凭证
     */
    private fun getUploadToken(key: String, userId: String, printerSN: String) {
        // Step after the state query. Its loading dialog cancels through cancelCloudUpload. On
        // success, the returned data is asserted non-null and its url and token drive the per-page
        // uploads.
        activity.lifecycleScope.launch {
            ftRepository.fetchQiNiuToken().async()
                .doOnSubscribe {
                    progressDialog.showLoading(activity.getString(com.dralatro.rbmanager.R.string.prepare_and_upload)) {
                        cancelCloudUpload()
                    }
                }
                .action(
                    {
                        createBinAndUpload(it.data!!.url, key, printAttr, pageAttr, pageList, it.data!!.token, printerSN)
                    },
                    {
                        LogUtils.e(it)

                        progressDialog.dismissProgress()

                        tipDialog
                            .setMessageId(com.dralatro.rbmanager.R.string.bind_device_failed)
                            .setOperation(com.evbelor.hiprintsdk.R.string.i_got_it)
                            .show()
                    })
        }
    }

    private fun queryPrinterState(key: String, printerSN: String) {
        activity.lifecycleScope.launch {
            // Step after binding. Any successful response moves on to the token, but only while
            // currentKey still matches; an error shows the bind-failed tip only for the current
            // key.
            printerApi.queryDeviceState(printerSN).async()
                .doOnSubscribe {
                    progressDialog.showLoading(activity.getString(com.dralatro.rbmanager.R.string.try_to_get_printresult)) {
                        cancelCloudUpload()
                    }
                }
                .action(
                    {
                        if (currentKey == key) {
                            getUploadToken(key, userId, printerSN)
                        }
                    }, {
                        LogUtils.e(it)

                        if (currentKey == key) {
                            progressDialog.dismissProgress()

                            tipDialog
                                .setMessageId(com.dralatro.rbmanager.R.string.bind_device_failed)
                                .setOperation(com.evbelor.hiprintsdk.R.string.i_got_it)
                                .show()
                        }
                    })
        }
    }

    /**
     * First cloud step. A serial number already recorded in PrintSettingsStore skips binding and
     * goes straight to the state query; otherwise bindCloud runs first. The key checks in later
     * steps stop stale jobs.
     */
    fun getBindDeviceList(key: String, userId: String) {
        //如果设备已记录，则直接查询打印机状态
        if (PrintSettingsStore.isSnRecorded(device!!.printerSN)) {
            if (currentKey == key) {
                queryPrinterState(key, device!!.printerSN)
            }
        } else {
            activity.lifecycleScope.launch {
                printerApi.bindCloud(device!!.printerSN).async()
                    .doOnSubscribe {
                        progressDialog.showLoading(activity.getString(com.dralatro.rbmanager.R.string.decompress_print_data)) {
                            cancelCloudUpload()
                        }
                    }.action(
                        {
                            queryPrinterState(key, device!!.printerSN)
                        },
                        {
                            LogUtils.e(it)

                            progressDialog.dismissProgress()

                            tipDialog
                                .setMessageId(com.dralatro.rbmanager.R.string.bind_device_failed)
                                .setOperation(com.evbelor.hiprintsdk.R.string.i_got_it)
                                .show()

                        })
            }
        }
    }

    /**
     * 是否拥有云打印权限，未设置监听时默认拥有
     */
    fun observeCloudPermission(): Flow<Boolean> {
        // Without a listener installed, a single true is emitted, which checkWiFi treats as
        // permission granted.
        val listener = HprtSdk.cloudPermissionListener
        return listener?.hasCloudPrintPermission(device?.printerSN ?: "")
            ?: flowOf(true).flowOn(Dispatchers.IO)
    }
    //endregion

    //region Cloud upload of all pages

    /** Key of the running cloud upload; the cancel button clears it. */
    @Volatile
    private var currentTaskId: String? = null

    /**
     * Sequential variant. It waits for each page render with a time limit, encodes it into a
     * cached .bin, uploads it synchronously, and finally sends the joined URLs to cloudPrint.
     * Cancelling, timeouts and upload failures all leave through exceptions caught at the end.
     */
    private suspend fun createBinAndUpload(
        pageList: List<PageItem>,
        key: String,
        token: String,
        pageAttr: PageAttr,
        printAttr: PrintAttr,
        printerSN: String,
        qiNiuUrl: String,
    ) {
        val printItem = ArrayList<String>()
        try {
            pageList.forEachIndexed { page, it ->
                if (currentTaskId != key) {
                    throw PrintInterruptException()
                }
                // Counts only the delays. With a limit of 1000, for example, the sixth wait brings
                // the counter to 1200 and throws.
                var waitStartProcessTime = 0
                while (null == it.resultPath) {
                    delay(200)
                    waitStartProcessTime += 200
                    if (waitStartProcessTime > AppConstant.TIME_OUT_CREATE_PRINT_DATA) {
                        //等待了30s,结束
                        throw CreatePrintDataErrorException()
                    }
                    if (currentTaskId != key) {
                        throw PrintInterruptException()
                    }
                }
                //上传也是耗时操作,需要判断是否终止任务
                withContext(Dispatchers.Main) {
                    // Cancelling clears currentTaskId. The next check throws
                    // PrintInterruptException, but an upload already in progress finishes first.
                    progressDialog.showLoading("正在上传${page + 1}/${pageList.size}") {
                        currentTaskId = null
                    }
                }

                // The cache file is named by the SHA-1 of the rendered image in a directory chosen
                // from the token, so an identical page image there skips decoding and encoding.
                val binCacheDir = MyDirHolder.getCloudBoxCacheDir(token)
                val bin =
                    File(
                        binCacheDir,
                        "${File(it.resultPath!!).fileSha1()}.bin"
                    )

                if (!bin.exists()) {
                    var bitmap = BitmapFactory.decodeFile(it.resultPath)
                    // Pages whose size is marked rotate are turned 90 degrees before encoding.
                    // recycle = true lets the rotation release the original bitmap.
                    if (pageAttr.pageSize.rotate) {
                        bitmap = BitmapUtils.rotate(bitmap, 90, recycle = true)
                    }
                    // Arguments include the 1-based page number, the page total, and a flag byte
                    // that is 1 on the last page or whenever cut is on. For example, 3 pages with
                    // cut off give flags 0, 0, 1. The density command is appended after the page
                    // data.
                    val byteArray = FTHelper.INSTANCE.yunData(
                        page + 1,
                        pageList.size,
                        bitmap,
                        (if (page == pageList.size - 1 || printAttr.cut) 1 else 0).toByte(),
                        0,
                        false,
                        printAttr.copy
                    ) + FTHelper.INSTANCE.yunSetDensity(printAttr.density)
                    FileOutputStream(bin).use { fos ->
                        fos.write(byteArray)
                    }
                }

                // A new UUID per upload gives each page a fresh object key even when its .bin came
                // from the cache.
                val objectKey = "${printerSN}/${UUID.randomUUID()}/${page}.bin"
                val response =
                    uploadManager.syncPut(
                        bin,
                        objectKey,
                        token,
                        null
                    )
                // Failed responses become exceptions so that the catch block can build a readable
                // message: unknown host or no connection, a broken network, a server error, or
                // anything else each map to a different exception type.
                if (!response.isOK) {
                    when {
                        response.statusCode == ResponseInfo.UnknownHost || response.statusCode == ResponseInfo.CannotConnectToHost -> {
                            throw NoRouteToHostException()
                        }

                        response.isNetworkBroken -> {
                            throw InterruptedIOException()
                        }

                        response.isServerError -> {
                            throw UnknownHostException()
                        }

                        else -> {
                            throw ConnectException()
                        }
                    }
                }
                // Uploads run one after another, so URLs are appended in page order.
                printItem.add("$qiNiuUrl/$objectKey")
            }
            // Final check, so a cancel made during the last upload does not send the print
            // request.
            if (currentTaskId != key) {
                throw PrintInterruptException()
            }
            val url = printItem.joinToString(";")
            // The request uses the bound device's serial number; the printerSN parameter only
            // forms the object keys.
            cloudPrint(
                device!!.printerSN,
                url,
            )
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            // A timeout on render data shows the create-data tip, a cancel by the user is silent,
            // and any other failure shows the upload error with its message.
            when (throwable) {
                is CreatePrintDataErrorException -> {
                    withContext(Dispatchers.Main) {
                        printLoadingDialog.dismiss()
                        tipDialog.setMessageId(R.string.create_print_data_failed)
                            .setOperation(R.string.i_got_it)
                            .show()
                    }
                }

                is PrintInterruptException -> {

                }

                else -> {
                    withContext(Dispatchers.Main) {
                        printLoadingDialog.dismiss()
                        tipDialog.setMessage(
                            "上传出错-${
                                throwable.getErrorMessage(HprtSdk.app)
                            }"
                        )
                            .setOperation(R.string.i_got_it)
                            .show()
                    }
                }
            }
        }
    }
    //endregion
}
