package com.evbelor.familyprint.release.print.process.creator

import android.graphics.Bitmap
import android.graphics.Color
import app.layout.SourceItem
import app.printcache.PrintCacheFiles
import app.util.fileSha1
import app.util.saveBitmap
import com.evbelor.familyprint.release.ext.hash
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.rendering.PDFRenderer
import java.io.File

/**
 * The pages of one PDF as print sources, the PDF counterpart of [SourceCreatorImage]. Opening the
 * file checks the password: a missing or wrong one throws InvalidPasswordException, which the
 * preview turns into its password prompt. Each page is rendered at the asked dpi into the cache;
 * the black-and-white file holds the page, the colour file a blank page of the same size.
 */
class SourceCreatorPdf(val file: File, private val password: String?) : PrintCacheFiles() {

    private val pageCount: Int = load().use { it.numberOfPages }

    val key = file.fileSha1()

    override val cacheDir: String
        get() = key.hash()

    override val cachedCount: Int
        get() = pageCount

    private fun load(): PDDocument =
        if (password.isNullOrEmpty()) PDDocument.load(file) else PDDocument.load(file, password)

    override fun loadSourceItem(index: Int, dpi: Int, whitespace: Int): SourceItem {
        val sourceBw = getSourceBwFile(index, dpi, whitespace)
        val sourceColor = getSourceColorFile(index, dpi, whitespace)
        if (!sourceBw.exists() || !sourceColor.exists()) {
            val page = load().use { PDFRenderer(it).renderImageWithDPI(index, dpi.toFloat()) }
            val bmp = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.RGB_565)
            bmp.eraseColor(Color.WHITE)
            android.graphics.Canvas(bmp).drawBitmap(page, 0f, 0f, null)
            bmp.saveBitmap(sourceBw)
            bmp.eraseColor(Color.WHITE)
            bmp.saveBitmap(sourceColor)
        }
        return SourceItem(sourceBw.absolutePath, sourceColor.absolutePath)
    }

    override fun clearCache() {
    }
}
