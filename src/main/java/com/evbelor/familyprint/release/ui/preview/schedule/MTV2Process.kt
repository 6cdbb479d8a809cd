/*
 * Runs one print job on a Bluetooth printer through a bound PrintV2Service, and turns the
 * service's broadcasts and the view model's UI state into dialogs, toasts and the caller's result
 * callback. startJob stores the callback and looks up the bound device. It then registers
 * DeviceReceiver for the service actions and Bluetooth state changes, binds the service and starts
 * observing the view model. When the service connects, checkConnectState (behind a runtime
 * permission request on API 31 and above) checks the printer buffer on the service's active
 * device, or connects the bound device after making sure Bluetooth is on. The view model's battery
 * reply then either asks what to do with cached data or starts printing through the binder, while
 * the receiver updates the shared printing, status, battery and deviceLost fields and reports
 * success or failure.
 */
package com.evbelor.familyprint.release.ui.preview.schedule

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.evbelor.familyprint.release.app.ToastHolder
import com.evbelor.familyprint.release.model.data.DeviceEntity
import com.evbelor.familyprint.release.print.process.attr.PageAttr
import com.evbelor.familyprint.release.print.process.attr.PageItem
import com.evbelor.familyprint.release.print.process.attr.PrintAttr
import com.evbelor.familyprint.release.provider.IPrintProvider
import com.evbelor.familyprint.release.service.PrintV2Service
import com.evbelor.familyprint.release.widget.OperationDialog
import com.evbelor.familyprint.release.widget.PaperToreDialog
import com.evbelor.familyprint.release.widget.PrintLoadingDialog
import com.evbelor.familyprint.release.widget.PrintStateADialog
import com.evbelor.familyprint.release.widget.PrintStateBMTV2Dialog
import com.evbelor.familyprint.release.widget.TipDialog
import com.evbelor.hiprintsdk.R
import com.evbelor.lib.mvvm.annotation.ToastType
import com.evbelor.lib.mvvm.ext.toast
import com.evbelor.lib.mvvm.ktx.getBluetoothManager
import com.evbelor.lib.mvvm.utils.KLogger
import com.evbelor.libmt810.config.ErrorCode
import com.evbelor.libmt810.data.FTStatus
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import permissions.dispatcher.ktx.constructPermissionsRequest
import app.progress.LoadingDialog

/**
 * Implements ISchedule for a single job. printAttr, pageAttr and pageList go unchanged to the
 * service's mtPrintV2 call, and pageList size times printAttr.copy sets the page total of the
 * progress dialog.
 */
@Suppress("DEPRECATION")
class MTV2Process constructor(
    val activity: FragmentActivity,
    val printAttr: PrintAttr,
    val pageAttr: PageAttr,
    val pageList: List<PageItem>,
    private val extraMap: Bundle?
) : ISchedule {
    // Runs once the Bluetooth permissions have been granted
    private var pendingAction: (() -> Unit)? = null

    /**
     * Built lazily once and launched only on API 31 and above. The rationale dialog lets the user
     * decline or continue to the system prompt, a denial shows a tip, and a permanent denial
     * offers the app settings screen. The trailing lambda runs only when both permissions are
     * granted.
     */
    private val permissionRequester by lazy {
        activity.constructPermissionsRequest(
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN,
            onShowRationale = {
                operationDialog.setMessage(R.string.permission_bluetooth_rationale)
                    .setLeftOperation(R.string.permission_deny) {
                        // Declines the request without showing the system prompt.
                        it.cancel()
                    }.setRightOperation(R.string.permission_allow) {
                        // Continues to the system permission prompt.
                        it.proceed()
                    }.show()
            },
            onPermissionDenied = {
                tipDialog.setMessageId(R.string.permission_bluetooth_denied)
                    .setOperation(R.string.i_got_it).show()
            },
            onNeverAskAgain = {
                operationDialog.setMessage(R.string.permission_bluetooth_connect_never_ask_again)
                    .setLeftOperation(R.string.cancel)
                    .setRightOperation(R.string.permission_go_to_settings) {
                        AppUtils.launchAppDetailsSettings(activity, 545)
                    }.show()
            }
        ) {
            // Clears the action after running it, so a later grant does not repeat the connection
            // check.
            pendingAction?.invoke()
            pendingAction = null
        }
    }

    /**
     * Last known battery level, written by the view model's battery state and by status
     * broadcasts; a status reading of -1 or lower leaves it unchanged.
     */
    private var battery:Int = 0


    /**
     * Obtained from the activity through Koin, so it is scoped to the activity rather than to this
     * object.
     */
    private val viewModel by activity.viewModel<PrintScheduleViewModel>()
    private val printProvider: IPrintProvider by lazy {
        // Resolved through ARouter by path on first use; the cast throws if the route yields null
        // or another type. Only startJob uses it, to read the bound device.
        ARouter.getInstance().build("/Print/Provider").navigation() as IPrintProvider
    }
    /**
     * Posts onto the main looper; used only to delay the cancel toast.
     */
    private val handler by lazy {
        MainHandler()
    }

    /**
     * Null when no Bluetooth manager or adapter is available; checkBluetoothIsOn then treats
     * Bluetooth as off, and openBluetooth shows a tip.
     */
    private val bluetoothAdapter: BluetoothAdapter? by lazy {
        getBluetoothManager(activity)?.adapter
    }

    /**
     * Lists the service's broadcast actions and adapter state changes; the adapter state is needed
     * to finish a pending Bluetooth enable.
     */
    private val intentFilter by lazy {
        IntentFilter().apply {
            addAction("com.evbelor.module.print.service.START_PRINT")
            addAction("com.evbelor.module.print.service.FINISH_PRINT")
            addAction("com.evbelor.module.print.service.PAGE_NOW")
            addAction("com.evbelor.module.print.service.CANCEL_PRINT")
            addAction("com.evbelor.module.print.service.upload_log_data")
            addAction("com.evbelor.module.print.service.CREATE_PRINT_DATA_ERROR")
            addAction("com.evbelor.module.print.service.MT_DEVICE_LOST")
            addAction("com.evbelor.module.print.service.MT_V2_PRINTER_STATUS")
            addAction("com.evbelor.module.print.service.MT_V2_CMD_ERROR")
            addAction("com.evbelor.module.print.service.MT_V2_DATA_PRINT_ERROR")
            addAction("com.evbelor.module.print.service.MT_V2_SEND_PRINT_DATA_TIME_OUT")
            addAction("com.evbelor.module.print.service.MT_V2_SEND_PRINT_DATA_ERROR")
            addAction("com.evbelor.module.print.service.MT_V2_SEND_PRINT_DATA_CONNECT_ERROR")
            addAction("com.evbelor.module.print.service.MT_V2_START_CANCEL")
            addAction("com.evbelor.module.print.service.MT_V2_PAPER_TORE")
            addAction("com.evbelor.module.print.service.WAIT_PAPER_TORCH")
            addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        }
    }
    @Volatile
    private var active = false
    /**
     * Lazy so the same instance is given to bindService and unbindService, which Android requires
     * to match.
     */
    private val serviceConnection by lazy {
        PrintServiceConnection()
    }
    /**
     * Bound device from the provider; used only when the service reports no active device.
     */
    private var device: DeviceEntity? = null
    /**
     * Result of bindService. Unbinding is attempted only when it is true, because unbindService
     * throws for a connection that was never registered.
     */
    private var bound = false

    /**
     * Shows a state chosen by number for conditions that end the job; its close callback does
     * nothing.
     */
    private val stateADialog by lazy {
        PrintStateADialog(activity) {
        }
    }

    /**
     * Shown for printer states the user may be able to fix; both of its callbacks cancel the task.
     */
    private val stateBDialog by lazy {
        PrintStateBMTV2Dialog(activity, { cancelPrintTask() }) {
            cancelPrintTask()
        }
    }
    /**
     * Non-cancelable single-button dialog reused by every error path; each use sets its message
     * again before showing.
     */
    private val tipDialog: TipDialog by lazy {
        TipDialog(activity).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    private val forceUpdateDialog: TipDialog by lazy {
        TipDialog(activity).setMessageId(R.string.printer_firmware_version_is_low).apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }

    private val progressDialog by lazy {
        LoadingDialog(activity)
    }

    /**
     * Cancelling ends the task through the binder, and the other action passes to
     * viewModel.paperToreMTV2.
     */
    private val paperToreDialog by lazy {
        PaperToreDialog(activity, this::cancelPrintTask, viewModel::paperToreMTV2)
    }
    private val operationDialog: OperationDialog by lazy {
        OperationDialog(activity)
    }

    /**
     * Shown when the printer holds unfinished data. Continue only closes it, while starting a new
     * task clears the buffer of the bound device, if there is one.
     */
    private val bufferOptDialog by lazy {
        OperationDialog(activity).setMessage(R.string.printer_has_unfinished_task)
            .setLeftOperation(R.string.continue_doing,)
            .setRightOperation(R.string.start_new_task,R.color.red) {
                device?.let {
                    viewModel.clearBuffer(it)
                }
            }
    }

    /**
     * Page progress shown from START_PRINT until the job finishes, cancels or is cancelled by the
     * user.
     */
    private val printLoadingDialog by lazy {
        PrintLoadingDialog(activity)
    }

    /**
     * A no-op until startJob replaces it. It gets true with an empty string on success, and false
     * with a message on failure.
     */
    private var printCallback: (Boolean, String) -> Unit = { _, _ -> }

    /**
     * Created and registered in startJob; while it is still null, clear and stopJob skip
     * unregistering.
     */
    private var deviceReceiver: DeviceReceiver? = null

    /**
     * Each event is consumed once through getContentIfNotHandledOrReturnNull, so a redelivered
     * state after the activity is recreated does not repeat dialogs or prints.
     */
    private fun startObserve() {
        viewModel.uiState.observe(activity) {
            it.getContentIfNotHandledOrReturnNull()?.let { state ->
                deviceLost = state.checkBuffer
                // A loading message shows the progress dialog; no message closes it.
                state.loadMsg?.let { msg ->
                    progressDialog.setMessage(msg).show()
                } ?: progressDialog.cancel()
                state.errorMsg?.let { msg ->
                    tipDialog.setMessage(msg).setOperation(R.string.i_got_it).show()
                }
                val checkBuffer = state.checkBuffer
                val device = state.firmwareInfo
                // The printer answered the buffer check, so the flag set by MT_DEVICE_LOST is
                // cleared.
                if (checkBuffer) {
                    waitingBluetooth = false
                }
                // A firmware version error is logged and still starts the print.
                if (state.firmwareVersionError) {
                    KLogger.d("firmwareVersionError")
                    beginPrintLater()
                }
                if (state.paperToreError) {
                    // Waits until the activity is resumed before showing the dialog.
                    activity.lifecycleScope.launchWhenResumed {
                        paperToreDialog.show()
                    }

                }
                // The battery reply is the decision point. If the last status lists CACHED, the
                // user chooses through bufferOptDialog; otherwise printing starts if a bound
                // device exists. If neither holds, nothing happens.
                state.battery?.let { value ->
                    battery = value
                    // Unfinished data cached in the printer: ask whether to continue or start over
                    if (this.status?.list?.contains(ErrorCode.CACHED) == true) {
                        // Closes the progress dialog so the choice dialog is not hidden behind it.
                        progressDialog.cancel()
                        bufferOptDialog.show()


                    } else if (this.device != null) {

                        beginPrintLater()


                    }
                }
            }
        }
    }

    /**
     * Unbinds, unregisters the receiver and stops observing.
     */
    override fun clear() {
        if (bound) {
            activity.unbindService(serviceConnection)
        }

        deviceReceiver?.let {
            activity.unregisterReceiver(it)
        }
        viewModel.uiState.removeObservers(activity)
    }

    /**
     * Clears printing first, so error broadcasts that arrive after the cancel return early. The
     * binder call is skipped if the service is not connected.
     */
    private fun cancelPrintTask() {
        printing = false
        printBinder?.cancelMTV2PrintTaskAndLoading()
    }

    /**
     * Runs posted work on the main thread.
     */
    class MainHandler() : Handler(Looper.getMainLooper()) {

    }

    /**
     * Each broadcast is handled in a coroutine started with launchWhenResumed, so handling runs on
     * the main thread and waits while the activity is not resumed.
     */
    inner class DeviceReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            activity.lifecycleScope.launchWhenResumed {
                when (intent.action) {
                    "com.evbelor.module.print.service.FINISH_PRINT" -> {
                        printing = false
                        printLoadingDialog.hideLoading()
                        ToastHolder.showShort(
                            ToastHolder.SUCCESS,
                            R.string.print_complete
                        )
                        printCallback?.invoke(true,"")
                    }
                    "com.evbelor.module.print.service.PAGE_NOW" -> {
                        // A missing extra gives -1. Only pages above 1 update progress and ask the
                        // user to tear off paper, so page 1 changes nothing and page 2 sets
                        // progress to 2 and shows the dialog.
                        val pageNow = intent.getIntExtra("PAGE_NOW", -1)
                        KLogger.d("zzz", "PrintV2Service.ACTION_PAGE_NOW pageNow -> $pageNow")
                        if (pageNow > 1) {
                            printLoadingDialog.updateProgress(pageNow)
                            paperToreDialog.setMessage("请将打印好的纸撕下").show()
                        }
                    }
                    "com.evbelor.module.print.service.CANCEL_PRINT" -> {
                        printing = false
                        printLoadingDialog.hideLoading()
                        progressDialog.cancel()
                    }
                    "com.evbelor.module.print.service.START_PRINT" -> {
                        // Total pages are page count times copies; for example, 3 pages with 2
                        // copies show a total of 6. The dialog's cancel action cancels through the
                        // binder.
                        printLoadingDialog.showLoading(
                            pageList.size * printAttr.copy
                        ) { this@MTV2Process.cancelPrintTask() }
                        printing = true
                    }
                    "com.evbelor.module.print.service.CREATE_PRINT_DATA_ERROR" -> {
                        KLogger.d("PrintV2Service.ACTION_CREATE_PRINT_DATA_ERROR  result")
                        tipDialog.setMessageId(R.string.create_print_data_failed)
                            .setOperation(R.string.i_got_it).show()
                        cancelPrintTask()
                        printCallback?.invoke(false, "生成打印数据出错")
                    }
                    "com.evbelor.module.print.service.MT_DEVICE_LOST" -> {
                        activity.toast(R.string.device_lost, ToastType.WARNING)
                        // Only a running print is cancelled and shown as a state; the toast
                        // appears in every case.
                        if (printing) {
                            cancelPrintTask()
                            stateADialog.showState(3).show()
                            if (stateBDialog.isShowing) {
                                stateBDialog.dismiss()
                            }
                        }
                        if (progressDialog.isShowing) {
                            progressDialog.cancel()
                        }
                        // Cleared again when the view model reports checkBuffer.
                        waitingBluetooth = true
                    }
                    "com.evbelor.module.print.service.MT_V2_PRINTER_STATUS" -> {
                        // The handler returns without changes if the extra is missing. The stored
                        // status is later checked for CACHED and passed to mtPrintV2.
                        val mtv2PrinterStatus: FTStatus =
                            intent.getParcelableExtra("MTV2PrinterStatus") ?: return@launchWhenResumed
                        status = mtv2PrinterStatus
                        KLogger.d("PrintV2Service.ACTION_MT_V2_PRINTER_STATUS -> $mtv2PrinterStatus")
                        if (mtv2PrinterStatus.battery > -1) {
                            battery = mtv2PrinterStatus.battery
                        }
                        // The first status after a buffer check asks for battery info.
                        if (deviceLost) {
                            deviceLost = false
                            viewModel.getBatteryInfoMTV2()
                        }
                        // Printer errors raise dialogs only while a job is running.
                        if (printing) {
                            handlePrinterStatus(mtv2PrinterStatus)
                        }
                    }

                    "com.evbelor.module.print.service.MT_V2_DATA_PRINT_ERROR" -> {
                        // The send and data errors share one sequence: dismiss the B dialog,
                        // ignore the error when no job runs, cancel, log to file, show a tip and
                        // report failure.
                        if (stateBDialog.isShowing) {
                            stateBDialog.dismiss()
                        }
                        // Returning here keeps errors that arrive after a finish or cancel from
                        // reporting a second result.
                        if (!printing) {
                            return@launchWhenResumed
                        }
                        cancelPrintTask()
                        // If the extra is absent, the string templates below insert "null".
                        val debugMsg = intent.getStringExtra("DEBUG_MSG")
                        LogUtils.file("数据打印出错 debugMsg -> $debugMsg")
                        tipDialog.setMessageId(R.string.data_print_failed)
                            .setOperation(R.string.i_got_it).show()
                        printCallback?.invoke(false,"失败原因: 数据打印出错(code:$debugMsg)")
                    }
                    "com.evbelor.module.print.service.MT_V2_SEND_PRINT_DATA_TIME_OUT" -> {
                        if (stateBDialog.isShowing) {
                            stateBDialog.dismiss()
                        }
                        if (!printing) {
                            return@launchWhenResumed
                        }
                        cancelPrintTask()
                        LogUtils.file("发送打印数据超时")
                        tipDialog.setMessageId(R.string.send_print_data_timeout)
                            .setOperation(R.string.i_got_it).show()
                        printCallback?.invoke(false,"发送打印数据超时")
                    }

                    "com.evbelor.module.print.service.MT_V2_SEND_PRINT_DATA_CONNECT_ERROR" -> {
                        if (stateBDialog.isShowing) {
                            stateBDialog.dismiss()
                        }
                        if (!printing) {
                            return@launchWhenResumed
                        }
                        cancelPrintTask()
                        LogUtils.file("打印机正忙,数据通道无法连接")
                        tipDialog.setMessageId(R.string.printer_is_busy_data_channel_exception)
                            .setOperation(R.string.i_got_it).show()
                        printCallback?.invoke(false,"打印机正忙,数据通道无法连接")
                    }
                    "com.evbelor.module.print.service.MT_V2_SEND_PRINT_DATA_ERROR" -> {
                        if (stateBDialog.isShowing) {
                            stateBDialog.dismiss()
                        }
                        if (!printing) {
                            return@launchWhenResumed
                        }
                        cancelPrintTask()
                        LogUtils.file("发送打印数据出错")
                        tipDialog.setMessageId(R.string.send_print_data_failed)
                            .setOperation(R.string.i_got_it).show()
                        printCallback?.invoke(false,"发送打印数据出错")
                    }

                    "com.evbelor.module.print.service.MT_V2_PAPER_TORE" -> {
                        KLogger.d("PrintV2Service.ACTION_MT_V2_PAPER_TORE")
                        // The service reports the paper was torn off, so the prompt closes.
                        paperToreDialog.cancel()

                    }
                    "com.evbelor.module.print.service.WAIT_PAPER_TORCH" -> {
                        paperToreDialog.setMessage("请撕掉多余的纸张").show()
                    }
                    "com.evbelor.module.print.service.MT_V2_START_CANCEL" -> {
                        printLoadingDialog.hideLoading()
                        progressDialog.setMessage(R.string.canceling).show()
                        // Closes the canceling message and shows the toast 2000 ms later on the
                        // main thread.
                        handler.postDelayed({
                            progressDialog.cancel()
                            ToastHolder.showShort(
                                ToastHolder.WARN,
                                R.string.canceled_print_task
                            )
                        }, 2000)
                    }
                    "com.evbelor.module.print.service.MT_V2_CMD_ERROR" -> {
                        // Same sequence as the data errors, for a bitmap command failure.
                        if (stateBDialog.isShowing) {
                            stateBDialog.dismiss()
                        }
                        if (!printing) {
                            return@launchWhenResumed
                        }
                        cancelPrintTask()
                        val debugMsg = intent.getStringExtra("DEBUG_MSG")
                        LogUtils.file("位图指令出错 debugMsg -> $debugMsg")
                        tipDialog.setMessageId(R.string.bmp_cmd_failed)
                            .setOperation(R.string.i_got_it).show()
                        printCallback?.invoke(false,"失败原因: 位图指令出错(code:$debugMsg)")
                    }
                    BluetoothAdapter.ACTION_STATE_CHANGED -> {
                        // The default 0 matches neither branch below, so a missing extra is
                        // ignored.
                        when (intent.getIntExtra(
                            BluetoothAdapter.EXTRA_STATE,
                            0
                        )) {
                            BluetoothAdapter.STATE_ON -> {
                                // Runs the action saved by openBluetooth once and drops it, so
                                // later STATE_ON broadcasts do nothing.
                                if (bluetoothCallback != null) {
                                    bluetoothCallback?.invoke()
                                    bluetoothCallback = null
                                }
                            }
                            BluetoothAdapter.STATE_TURNING_ON -> {
                                if (bluetoothCallback != null) {
                                    // Shows the opening message only when an enable was requested
                                    // here.
                                    progressDialog.setMessage(R.string.bluetooth_opening).show()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Last printer status from the service; null until the first status broadcast.
     */
    private var status: FTStatus? = null


    @Volatile
    private var waitingBluetooth = false
    /**
     * Set by openBluetooth and run on STATE_ON.
     */
    private var bluetoothCallback: (() -> Unit)? = null

    /**
     * enable() asks the adapter to turn on. When it returns true, process is saved for the
     * STATE_ON broadcast; when it returns false, or there is no adapter, a tip is shown and
     * process is dropped. On API 27 and below the progress dialog opens here, and a TURNING_ON
     * broadcast also shows it while the callback is pending.
     */
    private fun openBluetooth(process: () -> Unit) {
        bluetoothAdapter?.let {
            if (it.enable()) {
                if (Build.VERSION.SDK_INT <= 27) {
                    progressDialog.setMessage(R.string.bluetooth_opening).show()
                }
                bluetoothCallback = {
                    process()
                }
            } else {
                tipDialog.setMessageId(R.string.bluetooth_without_tip)
                    .setOperation(R.string.i_got_it).show()
            }
        } ?: tipDialog.setMessageId(R.string.bluetooth_without_tip)
            .setOperation(R.string.i_got_it).show()

    }

    private var printBinder: PrintV2Service.PrintBinder? = null

    /**
     * On connect it stores the binder and starts the connection check; on disconnect the stored
     * binder is left as it was.
     */
    inner class PrintServiceConnection : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // The cast assumes the service returns its own PrintBinder.
            printBinder = service as PrintV2Service.PrintBinder
            checkConnectState()

        }

        override fun onServiceDisconnected(name: ComponentName?) {

        }

    }

    @Volatile
    private var printing = false
    @Volatile
    private var deviceLost = false

    /**
     * Passes the last status so the service sees the printer state; if the binder is null, nothing
     * is sent.
     */
    private fun beginPrint() {
        activity.lifecycleScope.launch {
            printBinder?.mtPrintV2(printAttr, pageAttr, pageList, status)

        }
    }

    /**
     * Calls beginPrint directly, with no delay.
     */
    private fun beginPrintLater() {
        beginPrint()

    }


    private fun prepareConnectPrinter(deviceEntity: DeviceEntity) {
        checkBluetoothIsOn {
            // Connecting is requested only once Bluetooth is on.
            viewModel.connectPrinter(deviceEntity)
        }
    }


    /**
     * Runs process at once when Bluetooth is on. Otherwise it asks: open turns Bluetooth on and
     * runs process later, and cancel drops it.
     */
    private fun checkBluetoothIsOn(process: () -> Unit) {
        if (bluetoothAdapter?.isEnabled == true) {
            process()

        } else {
            operationDialog.setMessage(R.string.bluetooth_whether_open)
                .setRightOperation(R.string.bluetooth_open) {
                    openBluetooth(process)

                }.setLeftOperation(R.string.cancel)
                .show()
        }
    }

    /**
     * An already connected device in the service goes straight to the buffer check. Otherwise the
     * bound device is connected, and without one a tip is shown. On API 31 and above this runs
     * only after the permission grant; below that it runs immediately.
     */
    private fun checkConnectState() {
        pendingAction = {
            activity.lifecycleScope.launch {
                val activeDevice = PrintV2Service.activeDevice
                val bindDevice = this@MTV2Process.device
                if (activeDevice != null) {
                    KLogger.d("mPrintScheduleVM.checkBufferState")
                    viewModel.checkBufferState(activeDevice)
                } else {
                    if (bindDevice != null) {
                        prepareConnectPrinter(bindDevice)
                    } else {
                        tipDialog.setMessageId(R.string.get_bind_device_list_failed)
                            .setOperation(R.string.i_got_it).show()
                    }
                }
            }

        }
        if (Build.VERSION.SDK_INT >= 31) {
            permissionRequester.launch()
        } else {
            pendingAction?.invoke()
            pendingAction = null
        }
    }

    /**
     * Unbinds and unregisters like clear, but keeps the view model observers.
     */
    override fun stopJob() {
        if (bound) {
            activity.unbindService(serviceConnection)
        }

        deviceReceiver?.let {
            activity.unregisterReceiver(it)
        }


    }

    /**
     * Marks the job inactive.
     */
    override fun pauseJob() {
        active = false
    }

    /**
     * Marks the job active again.
     */
    override fun resumeJob() {
        active = true
    }

    /**
     * The callback and bound device are stored before the receiver is registered and the service
     * bound, so early broadcasts and the connection callback find them. The rest of the flow
     * starts from onServiceConnected.
     */
    override fun startJob(printCallback: (Boolean, String) -> Unit) {
        this.printCallback = printCallback
        active = true
        device = printProvider.getBindDevice()
        deviceReceiver = DeviceReceiver()
        activity.registerReceiver(deviceReceiver, intentFilter)
        activity.applicationContext.let {
            val serviceIntent = Intent(it, PrintV2Service::class.java)
            bound = activity.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
        }
        startObserve()
    }


    // Shows the state dialog matching the printer's error codes; a lone CACHED code is not an error
    private fun handlePrinterStatus(MTV2PrinterStatus: FTStatus) {

        // Code 0 means no error, so any open B dialog is dismissed.
        if (MTV2PrinterStatus.code != 0) {
            // A list that is exactly [CACHED] is not an error; [CACHED, MISSPAPER] has size 2 and
            // is handled below.
            if (MTV2PrinterStatus.list.size != 1 || !MTV2PrinterStatus.list.contains(ErrorCode.CACHED)) {
                // High temperature takes priority: it cancels the task and replaces the B dialog
                // with state 1.
                if (MTV2PrinterStatus.list.contains(ErrorCode.HIGH_TEMPERATURE)) {
                    cancelPrintTask()
                    stateADialog.showState(1).show()
                    if (stateBDialog.isShowing) {
                        stateBDialog.dismiss()
                    }
                } else if (MTV2PrinterStatus.list.contains(ErrorCode.UNCAP) ||
                    MTV2PrinterStatus.list.contains(ErrorCode.MISSPAPER) ||
                    MTV2PrinterStatus.list.contains(ErrorCode.BATTERY_LOW) ||
                    MTV2PrinterStatus.list.contains(ErrorCode.PAPER_NOT_PICK) ||
                    MTV2PrinterStatus.list.contains(ErrorCode.CUTTER_ERROR) ||
                    MTV2PrinterStatus.list.contains(ErrorCode.ILLEGAL_SUPPLIES) ||
                    MTV2PrinterStatus.list.contains(ErrorCode.POSTION_FAIL) ||
                    MTV2PrinterStatus.list.contains(ErrorCode.ILLEGAL_SUPPLIES) ||
                    MTV2PrinterStatus.list.contains(ErrorCode.SUPPLIES_END)
                ) {
                    // These states do not cancel the task here; the user cancels through the
                    // dialog's callbacks.
                    stateBDialog.showState(MTV2PrinterStatus)
                    stateBDialog.show()
                } else {
                    // Other errors cancel the task and show state 11, but a list that also holds
                    // CACHED, such as [CACHED, X] with X unlisted, shows nothing.
                    if(MTV2PrinterStatus.code != 0 && !MTV2PrinterStatus.list.contains(ErrorCode.CACHED)){
                        cancelPrintTask()
                        stateADialog.showState(11).show()
                    }

                }


            } else {
                // A lone CACHED code dismisses any open B dialog.
                if (stateBDialog.isShowing) {
                    stateBDialog.dismiss()
                }
            }
        } else {
            if (stateBDialog.isShowing) {
                stateBDialog.dismiss()
            }

        }
    }
}
