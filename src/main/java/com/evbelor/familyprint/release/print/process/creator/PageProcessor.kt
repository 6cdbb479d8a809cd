package com.evbelor.familyprint.release.print.process.creator

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.Gravity
import app.layout.ComposeRule
import app.layout.SpiltRule
import app.printcache.PrintCacheFiles
import app.util.saveBitmap
import com.evbelor.familyprint.release.app.MyDirHolder
import com.evbelor.familyprint.release.print.process.attr.PageAttr
import com.evbelor.familyprint.release.print.process.attr.PageItem
import java.io.File

/**
 * Renders one page: each of its frames through [FrameCreator] into a cell of the compose grid
 * (composeH across, composeV down, in the page's printable area), with its number as pageAttr.pageNumber gives
 * it (text size and margins in mm), saved as one image file.
 */
class PageProcessor {
    private val frameCreator = FrameCreator()

    /** Returns the page image's path; each frame gets its result. */
    fun process(
        creator: PrintCacheFiles,
        pageAttr: PageAttr,
        pageItem: PageItem,
        composeRule: ComposeRule,
        spiltRule: SpiltRule
    ): String {
        val pageWidth = pageAttr.alignedPrintWidth
        val pageHeight = pageAttr.alignedPrintHeight
        val cellWidth = pageWidth / composeRule.composeH
        val cellHeight = pageHeight / composeRule.composeV
        val page = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(page)
        canvas.drawColor(Color.WHITE)
        val keys = StringBuilder()
        pageItem.frameList.forEachIndexed { cell, frame ->
            val result = frameCreator.createFrame(
                creator, frame.index, pageAttr.dpi,
                cellWidth, pageAttr.pageSize.widthMode, cellHeight, pageAttr.pageSize.heightMode,
                composeRule.vertical, frame.process, spiltRule, pageAttr.whitespaceDots,
                pageAttr.threshold, pageAttr.fontThin, pageAttr.contentPaddingScale
            ) ?: return@forEachIndexed
            frame.result = result
            keys.append(File(result.resultPath).name)
            val bitmap = BitmapFactory.decodeFile(result.resultPath) ?: return@forEachIndexed
            val left = (cell % composeRule.composeH) * cellWidth + (cellWidth - bitmap.width) / 2f
            val top = (cell / composeRule.composeH) * cellHeight + (cellHeight - bitmap.height) / 2f
            canvas.drawBitmap(bitmap, left, top, null)
            bitmap.recycle()
        }
        val number = pageAttr.pageNumber
        if (number.on) {
            val end = (Gravity.getAbsoluteGravity(number.gravity, 0) and Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.BLACK
                textSize = number.textSize * pageAttr.dpm
                textAlign = if (end) Paint.Align.RIGHT else Paint.Align.CENTER
            }
            val x = if (end) pageWidth - number.marginEnd * pageAttr.dpm else pageWidth / 2f
            canvas.drawText("${pageItem.pageNow + 1}", x, pageHeight - number.marginBottom * pageAttr.dpm, paint)
            keys.append(number.hashCode())
        }
        val file = File(
            MyDirHolder.getPrintProcessCacheDir(creator.cacheDir),
            "page(${pageItem.pageNow}_${keys.toString().hashCode()}_${pageWidth}x$pageHeight)${FrameCreator.fileSuffix}"
        )
        // Written beside it and renamed to its name: a page rendered again while the printer reads it is never read
        // half-written.
        val temp = File.createTempFile(file.name, null, file.parentFile)
        page.saveBitmap(temp)
        temp.renameTo(file)
        page.recycle()
        return file.absolutePath
    }
}
