/*
 * Prints generated page images on the connected printer as a suspending extension of
 * PrintV2Service. It readies the printer, broadcasts the start and current status, and sets the
 * task counters, progress, density and printer type. Then it handles each page in order: it waits
 * for the page image, decodes it and may rotate it, waits until the printer accepts data, and
 * sends a print command followed by the bitmap. The interrupt flag can be set during the job and
 * is checked between steps. Errors become broadcasts, and the print link is closed at the end
 * unless the job was interrupted.
 */
package com.evbelor.familyprint.release.service

import android.content.Intent
import android.graphics.BitmapFactory
import com.blankj.utilcode.util.LogUtils
import com.evbelor.familyprint.release.app.AppConstant
import com.evbelor.familyprint.release.exception.CreatePrintDataErrorException
import com.evbelor.familyprint.release.exception.PrintInterruptException
import com.evbelor.familyprint.release.print.process.attr.PageAttr
import com.evbelor.familyprint.release.print.process.attr.PageItem
import com.evbelor.familyprint.release.print.process.attr.PrintAttr
import com.evbelor.lib.mvvm.utils.KLogger
import com.evbelor.lib_ft800.FTHelper
import com.evbelor.lib_ft800.config.Constant
import com.evbelor.lib_ft800.data.FTStatus
import com.evbelor.lib_ft800.exception.PrintException
import com.melvelin.lib.opencv.BitmapUtils
import kotlinx.coroutines.delay
import java.util.concurrent.CancellationException

suspend fun PrintV2Service.ftPrintV2(
    currentState: FTStatus?,
    pageList: List<PageItem>,
    printAttr: PrintAttr,
    binder: PrintV2Service.PrintBinder,
    pageAttr: PageAttr
) {
    try {
        // Cleared first so that a flag left by an earlier cancelled job does not stop this one at
        // its first check.
        interrupt = false
        FTHelper.INSTANCE.preparePrint()
        sendOrderedBroadcast(
            Intent("com.evbelor.module.print.service.START_PRINT"),
            null
        )
        sendOrderedBroadcast(
            Intent("com.evbelor.module.print.service.FT_PRINTER_STATUS")
                .apply { putExtra("FTPrinterStatus", currentState) },
            null
        )
        ftTaskId = 1
        // Total units expected for the job. For example, 3 pages at 2 copies gives 6.
        ftFinishedTaskId = pageList.size * printAttr.copy
        binder.sendProgress(0, 0, printAttr.copy)
        FTHelper.INSTANCE.setDensity(printAttr.density)
        // Only a dpi of exactly 200 selects FT200; any other value, such as 300, selects FT800.
        FTHelper.INSTANCE.setPrinterType(if (pageAttr.dpi == 200) Constant.PrinterType.FT200 else Constant.PrinterType.FT800)
        pageList.forEachIndexed { pageIndex, pageItem ->
            // Wait until the page image has been generated, giving up after 30 seconds
            var timeout = 0
            while (pageItem.resultPath == null) {
                delay(200L)
                timeout += 200
                // Interruption is checked before the timeout, so a cancel wins even when the limit
                // has been reached in the same pass.
                if (interrupt) {
                    throw PrintInterruptException()
                }
                if (timeout > AppConstant.TIME_OUT_CREATE_PRINT_DATA) {
                    throw CreatePrintDataErrorException()
                }
            }
            // The wait loop above exits only once resultPath is set, so the non-null assertion
            // holds here.
            var bmp = BitmapFactory.decodeFile(pageItem.resultPath!!)
            if (pageAttr.pageSize.rotate) {
                bmp = BitmapUtils.rotate(bmp, 90, recycle = true)
            }
            // Polls with no pause until the printer accepts data. An interrupt breaks out of the
            // loop, and the next check turns it into PrintInterruptException.
            while (!FTHelper.INSTANCE.isEnableSend()) {
                if (interrupt) {
                    break
                }
            }
            if (interrupt) {
                throw PrintInterruptException()
            }
            // Ids wrap at 255, but endId does not. For example, page index 256 gets start id 1 and
            // end id 257.
            val startId = pageIndex % 255
            val endId = pageIndex + 1
            val pageNum = pageList.size
            val width = bmp.width
            val height = bmp.height
            // Marks the final page as last, or every page when cut is set. For example, with 3
            // pages and no cut, only index 2 is marked.
            val isLastData =
                if (pageIndex == pageList.size - 1 || printAttr.cut) 1.toByte() else 0.toByte()
            val copies = printAttr.copy
            val taskId = startId
            val cmdResult = FTHelper.INSTANCE.printCmd(
                startId,
                endId,
                pageNum,
                width,
                height,
                isLastData,
                copies,
                taskId,
                false
            )
            LogUtils.d("---cmdResult -> $cmdResult")
            // The bitmap is sent only when the command succeeded. A false result stops the job and
            // is reported as an error, unless the job was cancelled.
            if (cmdResult) {
                if (interrupt) {
                    throw PrintInterruptException()
                }
                // Uses the same wrapped id as the command that was just accepted, so the bitmap is
                // paired with that command.
                FTHelper.INSTANCE.printBitmap(bmp, pageIndex % 255, 0, false, false)
            } else if (!interrupt) {
                throw IllegalStateException("Print command failed for page $pageIndex")
            }
            if (interrupt) {
                throw PrintInterruptException()
            }
        }
    } catch (e: Throwable) {
        e.printStackTrace()
        // A PrintException yields FT_CMD_ERROR with its message. A generation timeout and any
        // other error, including the failed-command IllegalStateException, yield
        // CREATE_PRINT_DATA_ERROR. Interrupts and cancellations are only logged; the imported
        // CancellationException is also the coroutine cancellation type, so a cancelled delay ends
        // up here.
        when (e) {
            is PrintException -> {
                sendOrderedBroadcast(
                    Intent("com.evbelor.module.print.service.FT_CMD_ERROR")
                        .apply { putExtra("DEBUG_MSG", e.message) },
                    null
                )
            }
            is CreatePrintDataErrorException -> {
                sendOrderedBroadcast(
                    Intent("com.evbelor.module.print.service.CREATE_PRINT_DATA_ERROR"),
                    null
                )
            }
            is PrintInterruptException, is CancellationException -> {
                KLogger.d("PrintInterruptException")
            }
            else -> {
                sendOrderedBroadcast(
                    Intent("com.evbelor.module.print.service.CREATE_PRINT_DATA_ERROR"),
                    null
                )
            }
        }
    } finally {
        // The print link is closed after success and after errors, but left open when the job was
        // interrupted.
        if (!interrupt) {
            FTHelper.INSTANCE.disconnectPrint()
        }
    }
}
