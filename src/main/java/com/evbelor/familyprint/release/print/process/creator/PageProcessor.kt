package com.evbelor.familyprint.release.print.process.creator

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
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
 * (composeH across, composeV down, in the page's printable area), saved as one image file.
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
        val file = File(
            MyDirHolder.getPrintProcessCacheDir(creator.cacheDir),
            "page(${pageItem.pageNow}_${keys.toString().hashCode()}_${pageWidth}x$pageHeight)${FrameCreator.fileSuffix}"
        )
        page.saveBitmap(file)
        page.recycle()
        return file.absolutePath
    }
}
