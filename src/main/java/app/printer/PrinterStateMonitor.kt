/*
 * Turns printer-service broadcasts into PrinterState values and passes them to caller lambdas.
 * Each registerListener call registers its own receiver on the given activity and stores it in a
 * map keyed by the activity and lambda pair. unregisterListener finds that receiver with the same
 * pair, so the caller must pass the same lambda instance both times. The receiver maps a
 * device-lost action to LOST, and maps a status action's error-code list to the single
 * highest-ranked state.
 */
package app.printer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.fragment.app.FragmentActivity

import com.evbelor.familyprint.release.model.data.PrinterState
import com.evbelor.lib_ft800.config.ErrorCode as FT_ErrorCode
import com.evbelor.lib_ft800.data.FTStatus
import com.evbelor.libmt810.config.ErrorCode as MT_ErrorCode

/**
 * 打印机状态监听
 */
object PrinterStateMonitor {

    /** Each registration's own receiver, so a broadcast reaches each listener once. */
    private val receivers: MutableMap<Pair<FragmentActivity, (PrinterState) -> Unit>, PrinterStatusReceiver> =
        mutableMapOf()

    /**
     * Covers five actions, but onReceive has no branch for PRINTER_STATE, so broadcasts with that
     * action reach no listener.
     */
    val statusFilter = IntentFilter().apply {
        addAction("com.evbelor.module.print.service.PRINTER_STATE")
        addAction("com.evbelor.module.print.service.MT_V2_PRINTER_STATUS")
        addAction("com.evbelor.module.print.service.MT_DEVICE_LOST")
        addAction("com.evbelor.module.print.service.FT_PRINTER_STATUS")
        addAction("com.evbelor.module.print.service.FT_DEVICE_LOST")
    }

    fun registerListener(activity: FragmentActivity, listener: (PrinterState) -> Unit) {
        // Registers a receiver of its own on this activity, so every call needs a matching
        // unregisterListener on the same activity.
        val receiver = PrinterStatusReceiver(listOf(listener))
        activity.registerReceiver(receiver, statusFilter)
        // The map keeps strong references to the activity and the lambda until the matching
        // unregister removes the entry.
        receivers[activity to listener] = receiver
    }

    fun unregisterListener(activity: FragmentActivity, listener: (PrinterState) -> Unit) {
        // Removing the entry both returns the receiver to unregister and drops the references to
        // the activity and lambda.
        activity.unregisterReceiver(receivers.remove(activity to listener))
    }

    class PrinterStatusReceiver(private val listeners: List<(PrinterState) -> Unit>) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Any action without a branch below is ignored, and no listener is called.
            when (intent.action) {
                "com.evbelor.module.print.service.MT_DEVICE_LOST" -> { // MT打印机断开连接
                    listeners.forEach { it(PrinterState.LOST) }
                }
                "com.evbelor.module.print.service.MT_V2_PRINTER_STATUS" -> {
                    // Reads the MT library's status type, which is a different class from the FT
                    // one imported at the top, even though both are named FTStatus.
                    val status =
                        intent.getParcelableExtra<com.evbelor.libmt810.data.FTStatus>("MTV2PrinterStatus")
                    val ftStatus = status?.list
                    // Checks run in rank order and only the first match is reported: a list
                    // holding both MISSPAPER and UNCAP yields UNCAP alone. A missing extra or list
                    // makes every check null, and null == true is false, so the result falls
                    // through to NORMAL.
                    when {
                        ftStatus?.contains(MT_ErrorCode.UNCAP)==true -> {
                            listeners.forEach { it(PrinterState.UNCAP) }
                        }
                        ftStatus?.contains(MT_ErrorCode.ILLEGAL_SUPPLIES)==true -> {
                            listeners.forEach { it(PrinterState.NO_OFFICIAL_CONSUMABLE) }
                        }
                        ftStatus?.contains(MT_ErrorCode.SUPPLIES_END)==true -> {
                            listeners.forEach { it(PrinterState.SUPPLIES_END) }
                        }
                        ftStatus?.contains(MT_ErrorCode.MISSPAPER)==true -> {
                            listeners.forEach { it(PrinterState.MISSPAPER) }
                        }
                        else -> {
                            listeners.forEach { it(PrinterState.NORMAL) }
                        }
                    }
                }
                "com.evbelor.module.print.service.FT_DEVICE_LOST" -> { // FT打印机断开连接
                    listeners.forEach { it(PrinterState.LOST) }
                }
                "com.evbelor.module.print.service.FT_PRINTER_STATUS" -> {
                    val status =
                        intent.getParcelableExtra<FTStatus>("FTPrinterStatus")
                    // 错误代码列表
                    val ftStatus = status?.list
                    // Uses the same ranking as the MT branch, with RIBBON_END placed after
                    // ILLEGAL_SUPPLIES and before SUPPLIES_END, and takes its codes from the FT
                    // library's ErrorCode.
                    when {
                        ftStatus?.contains(FT_ErrorCode.UNCAP)==true -> {
                            listeners.forEach { it(PrinterState.UNCAP) }
                        }
                        ftStatus?.contains(FT_ErrorCode.ILLEGAL_SUPPLIES)==true -> {
                            listeners.forEach { it(PrinterState.NO_OFFICIAL_CONSUMABLE) }
                        }
                        ftStatus?.contains(FT_ErrorCode.RIBBON_END)==true -> {
                            listeners.forEach { it(PrinterState.RIBBON_END) }
                        }
                        ftStatus?.contains(FT_ErrorCode.SUPPLIES_END)==true -> {
                            listeners.forEach { it(PrinterState.SUPPLIES_END) }
                        }
                        ftStatus?.contains(FT_ErrorCode.MISSPAPER)==true -> {
                            listeners.forEach { it(PrinterState.MISSPAPER) }
                        }
                        else -> {
                            listeners.forEach { it(PrinterState.NORMAL) }
                        }
                    }
                }
            }
        }
    }

}
