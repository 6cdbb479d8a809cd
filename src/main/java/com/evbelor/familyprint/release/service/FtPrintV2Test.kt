/*
 * Prints a list of image file paths on the connected printer and follows the same setup, per-page
 * command and bitmap sequence, and error broadcasts as ftPrintV2. Pages are decoded directly from
 * the given paths, with no wait for generation and no generation timeout. The service's interrupt
 * flag is checked before each command and after each page, and the print link is closed at the end
 * unless the job was interrupted.
 */
package com.evbelor.familyprint.release.service

import android.content.Intent
import android.graphics.BitmapFactory
import com.blankj.utilcode.util.LogUtils
import com.evbelor.familyprint.release.exception.CreatePrintDataErrorException
import com.evbelor.familyprint.release.exception.PrintInterruptException
import com.evbelor.familyprint.release.print.process.attr.PageAttr
import com.evbelor.familyprint.release.print.process.attr.PrintAttr
import com.evbelor.lib.mvvm.utils.KLogger
import com.evbelor.lib_ft800.FTHelper
import com.evbelor.lib_ft800.config.Constant
import com.evbelor.lib_ft800.data.FTStatus
import com.evbelor.lib_ft800.exception.PrintException
import com.melvelin.lib.opencv.BitmapUtils
import java.util.concurrent.CancellationException

suspend fun PrintV2Service.ftPrintV2Test(
    currentState: FTStatus?,
    pageList: List<String>,
    printAttr: PrintAttr,
    binder: PrintV2Service.PrintBinder,
    pageAttr: PageAttr
) {
    try {
        // Reset so that a cancel from a previous job does not end this one at once.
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
        // Expected unit count is pages times copies. For example, 4 paths at 3 copies gives 12.
        ftFinishedTaskId = pageList.size * printAttr.copy
        binder.sendProgress(0, 0, printAttr.copy)
        FTHelper.INSTANCE.setDensity(printAttr.density)
        // Only a page dpi of 200 picks FT200; every other dpi picks FT800.
        FTHelper.INSTANCE.setPrinterType(if (pageAttr.dpi == 200) Constant.PrinterType.FT200 else Constant.PrinterType.FT800)
        var index = 0
        // The index advances only after a page has been sent. Every failing or interrupted path
        // throws, so no page is retried or skipped.
        while (index < pageList.size) {
            var bmp = BitmapFactory.decodeFile(pageList[index])
            if (pageAttr.pageSize.rotate) {
                bmp = BitmapUtils.rotate(bmp, 90, recycle = true)
            }
            // Repeats with no pause until sending is enabled or an interrupt is seen; the check
            // below turns an interrupt into an exception.
            while (!FTHelper.INSTANCE.isEnableSend()) {
                if (interrupt) {
                    break
                }
            }
            if (interrupt) {
                throw PrintInterruptException()
            }
            // Start id and task id wrap modulo 255, while the end id is the unwrapped 1-based
            // position. For example, index 255 sends 0, 256 and 0.
            val cmdResult = FTHelper.INSTANCE.printCmd(
                index % 255,
                index + 1,
                pageList.size,
                bmp.width,
                bmp.height,
                if (index == pageList.size - 1 || printAttr.cut) 1.toByte() else 0.toByte(),
                printAttr.copy,
                index % 255,
                false
            )
            LogUtils.d("---cmdResult -> $cmdResult")
            // A false result stops the job and is reported as an error, unless the job was cancelled.
            if (cmdResult) {
                if (interrupt) {
                    throw PrintInterruptException()
                }
                // Reuses the wrapped id from the accepted command for the bitmap.
                FTHelper.INSTANCE.printBitmap(bmp, index % 255, 0, false, false)
            } else if (!interrupt) {
                throw IllegalStateException("Print command failed for page $index")
            }
            if (interrupt) {
                throw PrintInterruptException()
            }
            index++
        }
    } catch (e: Throwable) {
        e.printStackTrace()
        // Command errors broadcast FT_CMD_ERROR with the message. Interrupts and cancellations are
        // logged only. Everything else, including a refused command, broadcasts
        // CREATE_PRINT_DATA_ERROR.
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
        // The print link is left open after an interrupt and closed in every other case.
        if (!interrupt) {
            FTHelper.INSTANCE.disconnectPrint()
        }
    }
}
