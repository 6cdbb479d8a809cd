/*
 * Runs one MT810 print job in a coroutine and catches its failures, ending each as a broadcast or
 * a log line. Pages go out in list order, each once its rendered file exists, so rendering and
 * sending can overlap. The service's interrupt flag is checked at every wait.
 */
package com.evbelor.familyprint.release.service

import android.content.Intent
import android.graphics.BitmapFactory
import com.evbelor.familyprint.release.app.AppConstant
import com.evbelor.familyprint.release.exception.CreatePrintDataErrorException
import com.evbelor.familyprint.release.exception.PrintInterruptException
import com.evbelor.familyprint.release.print.process.attr.PageAttr
import com.evbelor.familyprint.release.print.process.attr.PageItem
import com.evbelor.familyprint.release.print.process.attr.PrintAttr
import com.evbelor.lib.mvvm.utils.KLogger
import com.evbelor.libmt810.MTHelper
import com.evbelor.libmt810.data.FTStatus
import com.evbelor.libmt810.exception.PrintException
import com.melvelin.lib.opencv.BitmapUtils
import kotlinx.coroutines.delay
import java.util.concurrent.CancellationException

/**
 * The MT810 print task of PrintBinder.mtPrintV2: the same steps as [ftPrintV2] through MTHelper.
 * Each page waits for its rendered image, then goes out with all its copies; the printer's
 * progress and tear-off notices come back through the service's MT print listener.
 * compressSwitch is handed on by the binder; this transport sends the page bitmaps as they are.
 */
suspend fun PrintV2Service.mtPrintV2(
    currentState: FTStatus?,
    pageList: List<PageItem>,
    printAttr: PrintAttr,
    binder: PrintV2Service.PrintBinder,
    pageAttr: PageAttr,
    compressSwitch: Boolean
) {
    try {
        // Cleared first so a stop left over from an earlier job does not end this one at its first
        // check.
        interrupt = false
        MTHelper.INSTANCE.preparePrint()
        sendOrderedBroadcast(Intent(PrintV2Service.ACTION_START_PRINT), null)
        sendOrderedBroadcast(
            Intent("com.evbelor.module.print.service.MT_V2_PRINTER_STATUS")
                .apply { putExtra("MTV2PrinterStatus", currentState) },
            null
        )
        ftTaskId = 1
        // The number of prints the job expects is pages times copies: 3 pages of 2 copies give 6.
        ftFinishedTaskId = pageList.size * printAttr.copy
        binder.sendProgress(0, 0, printAttr.copy)
        MTHelper.INSTANCE.setDensity(printAttr.density)
        pageList.forEach { pageItem ->
            var timeout = 0
            // Polls in 200 ms steps, and the limit is checked after each step, so the wait ends on
            // the first step past TIME_OUT_CREATE_PRINT_DATA.
            while (pageItem.resultPath == null) {
                delay(200L)
                timeout += 200
                if (interrupt) throw PrintInterruptException()
                if (timeout > AppConstant.TIME_OUT_CREATE_PRINT_DATA) throw CreatePrintDataErrorException()
            }
            var bmp = BitmapFactory.decodeFile(pageItem.resultPath!!)
            if (pageAttr.pageSize.rotate) {
                bmp = BitmapUtils.rotate(bmp, 90, recycle = true)
            }
            // Waits in 50 ms steps until the printer takes data; an interrupt leaves the loop so
            // that the next line throws.
            while (!MTHelper.INSTANCE.isEnableSend()) {
                if (interrupt) break
                delay(50L)
            }
            if (interrupt) throw PrintInterruptException()
            // One call per page carries all of its copies.
            MTHelper.INSTANCE.printBitmap(bmp, 0, 0, false, false, printAttr.copy)
        }
    } catch (e: Throwable) {
        e.printStackTrace()
        // Only the MT810 library's PrintException reports a command error. A stop or a
        // cancellation is only logged, and anything else, the data timeout included, is a
        // print-data error.
        when (e) {
            is PrintException -> sendOrderedBroadcast(
                Intent(PrintV2Service.ACTION_MT_V2_CMD_ERROR)
                    .apply { putExtra(PrintV2Service.KEY_DEBUG_MSG, e.message) }, null
            )
            is PrintInterruptException, is CancellationException -> KLogger.d("PrintInterruptException")
            else -> sendOrderedBroadcast(Intent(PrintV2Service.ACTION_CREATE_PRINT_DATA_ERROR), null)
        }
    }
}
