/*
 * Turns a PDF page into a printer-sized bitmap, and then into black-and-white images and packed
 * bits for a monochrome printer. Pages are rendered through PdfiumCore or the platform
 * PdfRenderer. Each is scaled to a width of the printer's printWidth times 8 and padded with white
 * to a set height ratio, and a PDFBox pass can draw rectangles it reports over the page. Other
 * steps merge two page images, split a page into a color mask and an opaque copy, and reduce it to
 * black and white by error diffusion, an 8x8 table or lookup lists read from config.txt and
 * map.txt; the result can be packed into a 1-bit row buffer. The targetWidth and targetHeight
 * fields are shared: the renderPageWith methods set them, and overlayBitmaps reads them before
 * resetting them, so results depend on call order. overlayBitmaps always recycles its inputs, and
 * the dither and split methods do so when asked, so callers must not reuse those bitmaps.
 */
package com.evbelor.libmt810.utils

import com.tom_roush.pdfbox.io.MemoryUsageSetting
import com.tom_roush.pdfbox.pdmodel.PDDocument
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.Utils
import com.evbelor.libmt810.MTHelper
import com.evbelor.libmt810.data.LocationEntity
import com.evbelor.libmt810.util.DebugLog
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore
import java.io.File
import java.io.IOException
import kotlin.experimental.or

/**
 * Each render method opens and closes its own descriptor or document, so no PDF stays open between
 * calls; only the size fields below carry over from one call to the next.
 */
class PdfBitmapConverter(context: Context) {

    /**
     * Width in pixels of the final page image. renderPageWithPdfium, renderPageWithPdfRenderer and
     * overlayBitmaps overwrite it with printWidth * 8, so the starting 2400 matters only if
     * overlayBitmaps runs before either render method.
     */
    private var targetWidth: Int = 2400;
    /**
     * Height of the final page image. The render methods set it to the page height scaled to
     * targetWidth, and overlayBitmaps sets it to 3488 * targetWidth / 2400, for example 3488 when
     * targetWidth is 2400.
     */
    private var targetHeight: Int = 3488;

    /**
     * Extra width added on each side before scaling. Nothing in this class assigns marginX or
     * marginY, so both stay 0 and bitmapWidth starts equal to targetWidth.
     */
    private var marginX: Int = 0;
    private var marginY: Int = 0;

    /**
     * Created on first use from the constructor's context and reused for every Pdfium call on this
     * instance.
     */
    private val pdfiumCore by lazy { PdfiumCore(context) }

    /**
     * Shared page processor. renderPageHighlighted points its rectCallback at a local list for one
     * page and resets it afterwards, so each call collects only its own page's rectangles.
     */
    private val textLocator by lazy { FormXObjectProcessor() }

    private val bitmapOptions by lazy { BitmapFactory.Options() }

    /**
     * Default Paint used for every highlight rectangle in renderPageHighlighted; nothing here
     * changes it, so rectangles are drawn with Paint's default color and style.
     */
    private val highlightPaint by lazy { Paint() }

    /**
     * 8x8 threshold table for ditherOrdered, indexed as [x % 8][y % 8] and compared with gray / 4,
     * which runs from 0 to 63.
     */
    private val orderedMatrix: Array<ByteArray> by lazy {
        arrayOf(
            byteArrayOf(0, 38, 9, 48, 2, 40, 11, 50),
            byteArrayOf(25, 12, 34, 22, 26, 14, 36, 24),
            byteArrayOf(6, 44, 3, 41, 8, 47, 5, 43),
            byteArrayOf(31, 19, 28, 16, 33, 21, 30, 18),
            byteArrayOf(1, 39, 10, 49, 1, 38, 11, 50),
            byteArrayOf(26, 13, 35, 23, 24, 13, 34, 22),
            byteArrayOf(7, 45, 4, 42, 9, 46, 3, 42),
            byteArrayOf(32, 20, 29, 17, 31, 20, 29, 17)
        )
    }

    /**
     * 8*8 half tone matrix.
     */
    private val halftoneMatrix: Array<ByteArray> by lazy {
        // Threshold table for toMonochromeBytes, indexed the other way round from orderedMatrix:
        // row y & 7, column x & 7, compared with the inverted gray shifted right by 2.
        arrayOf(
            byteArrayOf(7, 21, 35, 49, 48, 34, 20, 6), byteArrayOf(8, 22, 36, 50, 47, 33, 19, 5),
            byteArrayOf(9, 23, 37, 51, 46, 32, 18, 4), byteArrayOf(10, 24, 38, 52, 45, 31, 17, 3),
            byteArrayOf(11, 25, 39, 53, 44, 30, 16, 2), byteArrayOf(12, 26, 40, 54, 43, 29, 15, 1),
            byteArrayOf(13, 27, 41, 55, 42, 28, 14, 0), byteArrayOf(13, 27, 41, 54, 42, 28, 14, 0)
        )
    }


    // ================== 使用PdfiumAndroid库 Renderer PDF文件 ==================


    fun renderPdfWithPdfium(
        file: File,
        pageNumber: Int,
        printWidth: Int = (MTHelper.INSTANCE.getPrinter().printWidth) * 8
    ) =
        ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
                val pdfDocument = pdfiumCore.newDocument(descriptor)
                val bitmap: Bitmap
                // A4Mode 1 selects the Wide fit, which treats ratios of 1.3 to 1.4 as matching and
                // pads to printWidth * 1.33; any other value uses the 1.4 to 1.5 band and
                // printWidth * 1.41. The descriptor is opened read-only, and use closes it once
                // the block ends, even if rendering throws.
                if (MTHelper.A4Mode == 1) {
                    bitmap = fitPdfiumPageWide(pdfDocument, pageNumber,printWidth)
                } else {
                    bitmap = fitPdfiumPage(pdfDocument, pageNumber, printWidth)
                }

                // Closes the Pdfium document after the page is drawn; the returned Bitmap holds
                // its own pixels.
                pdfiumCore.closeDocument(pdfDocument)
                bitmap
        }


    /**
     * Renders one page at the printer width and centers it on a white targetWidth x targetHeight
     * canvas, turning landscape pages a quarter turn first. Sizes come from the page in points,
     * scaled so the width matches targetWidth. The intermediate bitmap is recycled and a new
     * RGB_565 bitmap is returned. Example: printWidth 300 and a 600 x 800 page give targetWidth
     * 2400 and targetHeight 3200, and the page fills the whole target.
     */
    fun renderPageWithPdfium(file: File, pageNumber: Int): Bitmap {


        val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        val pdfDocument = pdfiumCore.newDocument(descriptor)
        // The page is opened before its size is read or it is rendered; PdfiumCore needs an open
        // page for both.
        pdfiumCore.openPage(pdfDocument, pageNumber)
        val pageWidth = pdfiumCore.getPageWidthPoint(pdfDocument, pageNumber)
        val pageHeight = pdfiumCore.getPageHeightPoint(pdfDocument, pageNumber)


        // targetWidth is reset from the printer on each call. bitmapHeight below starts at this
        // page's height scaled to the print width, and targetHeight is recomputed only
        // afterwards.
        targetWidth = (MTHelper.INSTANCE.getPrinter().printWidth) * 8

        var bitmapWidth = targetWidth + marginX*2
        // Page height scaled by the same factor as the width, so a 600 x 800 page at width 2400
        // gives 3200.
        var bitmapHeight = (pageHeight * (bitmapWidth.toDouble() / pageWidth)).toInt() + marginY*2

        // ratio is height over width: above 1 for portrait pages, 1 for square pages and below 1
        // for landscape pages.
        val ratio = 1f * pageHeight / pageWidth



        // With both margins 0, targetHeight starts equal to bitmapHeight. It then stays fixed
        // while bitmapWidth and bitmapHeight are adjusted below.
        targetHeight = (pageHeight * (bitmapWidth.toDouble() / pageWidth)).toInt()

        // Portrait: scaledHeight recomputes the height from the float ratio, so it can differ from
        // bitmapHeight by a rounding pixel. The smaller height is kept, and when scaledHeight is
        // larger the width is shrunk by the ratio to match.
        if (pageHeight > pageWidth) {
            val scaledHeight = (bitmapWidth * ratio).toInt()

            if (scaledHeight > bitmapHeight) {
                bitmapWidth = (bitmapHeight / ratio).toInt()
            } else {
                bitmapHeight = scaledHeight
            }
        } else {
            // Landscape or square: bitmapHeight becomes targetHeight * ratio, the page's height
            // when its width is targetHeight, ready for the quarter turn. Example: an 800 x 600
            // page at width 2400 gives targetHeight 1800, bitmapHeight 1350 and bitmapWidth 1800.
            bitmapHeight = (targetHeight * ratio).toInt()

            if (bitmapHeight > bitmapWidth) {
                bitmapHeight = bitmapWidth
                bitmapWidth = (bitmapWidth / ratio).toInt()
            } else {
                bitmapWidth = targetHeight
            }
        }


        var bitmap: Bitmap


        // PdfiumCore draws the page into this RGB_565 bitmap at exactly bitmapWidth x bitmapHeight
        // from 0,0; the final true argument asks it to render annotations as well.
        bitmap = Bitmap.createBitmap(
            bitmapWidth,
            bitmapHeight,
            Bitmap.Config.RGB_565
        )

        pdfiumCore.renderPageBitmap(
            pdfDocument,
            bitmap,
            pageNumber,
            0,
            0,
            bitmapWidth,
            bitmapHeight,
            true
        )

        // Document and descriptor are released as soon as the page is in the bitmap; everything
        // below works on the bitmap alone.
        pdfiumCore.closeDocument(pdfDocument)
        descriptor.close()

        //(横向纸)
        if (pageHeight < pageWidth) {

            // A 90-degree rotation swaps the bitmap's width and height, so the landscape example's
            // 1800 x 1350 becomes 1350 x 1800.
            bitmap = ImageUtils.rotate(
                bitmap,
                90,
                pageWidth.toFloat() * 1f / 2,
                pageHeight.toFloat() / 2
            );

        }
        // The final canvas is targetWidth wide and targetHeight high. It is filled white so any
        // area the page does not cover prints blank.
        val target = Bitmap.createBitmap(
            targetWidth,
            targetHeight,
            Bitmap.Config.RGB_565
        )


        target.eraseColor(Color.WHITE)
        val canvas = Canvas(target)
        val paint = Paint()
        paint.setAntiAlias(true);
        paint.setDither(true);
        // Centers the page. In the landscape example, the 1350-wide page lands at x = (2400 -
        // 1350) / 2 = 525, y = 0 on a 2400 x 1800 canvas. A page larger than the target gets a
        // negative offset and is cropped evenly.
        canvas.drawBitmap(
            bitmap,
            (targetWidth - bitmap.width) / 2.0f,
            (targetHeight - bitmap.height) / 2.0f,
            paint
        )

        //recycle bitmap if necessary
        bitmap.recycle()

        return target

    }


    // ================== Renderer PDF文件 ==================

    fun renderPdfWithPdfRenderer(
        file: File,
        pageNumber: Int,
        printWidth: Int = MTHelper.INSTANCE.getPrinter().printWidth * 8
    ): Bitmap =
        ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
            val pdfRenderer = PdfRenderer(descriptor)
            val bitmap: Bitmap
            // A4Mode picks the Wide fit as in renderPdfWithPdfium. The fit methods close the page
            // and the PdfRenderer themselves, and use then closes the descriptor.
            if (MTHelper.A4Mode == 1) {
                bitmap = fitRendererPageWide(pdfRenderer, pageNumber,printWidth)
            } else {
                bitmap = fitRendererPage(pdfRenderer, pageNumber, printWidth)
            }
            bitmap
        }

    /**
     * Same sizing, rotation and centering as renderPageWithPdfium, traced there, but through the
     * platform PdfRenderer. It draws into ARGB_8888 bitmaps, the config that PdfRenderer's render
     * call requires. openPage throws if pageNumber is outside the document's page range.
     */
    @Throws(IOException::class)
    fun renderPageWithPdfRenderer(file: File, pageNumber: Int): Bitmap {

        val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        val pdfRenderer = PdfRenderer(descriptor)
        val page = pdfRenderer.openPage(pageNumber)

        // PdfRenderer reports page size in points (1/72 inch), the same unit the Pdfium variant
        // reads.
        val pageWidth = page.width
        val pageHeight = page.height

        targetWidth = (MTHelper.INSTANCE.getPrinter().printWidth) * 8

        var bitmapWidth = targetWidth + marginX*2
        var bitmapHeight = (pageHeight * (bitmapWidth.toDouble() / pageWidth)).toInt() + marginY*2


        val ratio = 1f * pageHeight / pageWidth

        targetHeight = (pageHeight * (bitmapWidth.toDouble() / pageWidth)).toInt()

        if (pageHeight > pageWidth) {
            val scaledHeight = (bitmapWidth * ratio).toInt()

            if (scaledHeight > bitmapHeight) {
                bitmapWidth = (bitmapHeight / ratio).toInt()
            } else {
                bitmapHeight = scaledHeight
            }
        } else {
            bitmapHeight = (targetHeight * ratio).toInt()

            if (bitmapHeight > bitmapWidth) {
                bitmapHeight = bitmapWidth
                bitmapWidth = (bitmapWidth / ratio).toInt()
            } else {
                bitmapWidth = targetHeight
            }
        }

        var bitmap: Bitmap


        bitmap = Bitmap.createBitmap(
            bitmapWidth,
            bitmapHeight,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)
        // PdfRenderer leaves areas the page does not paint untouched, so the bitmap is filled
        // white first to keep them from staying transparent.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0F, 0F, null);
        // Draws the page stretched over the whole bitmap, with no extra transform, in print
        // rendering mode.
        page.render(
            bitmap,
            Rect(0, 0, bitmapWidth, bitmapHeight),
            null,
            PdfRenderer.Page.RENDER_MODE_FOR_PRINT
        )


        // The page is closed before the renderer, since PdfRenderer allows one open page at a time
        // and expects it closed first.
        page.close()
        pdfRenderer.close()

        //(横向纸)
        if (pageHeight < pageWidth) {

            bitmap = ImageUtils.rotate(
                bitmap,
                90,
                pageWidth.toFloat() * 1f / 2,
                pageHeight.toFloat() / 2
            );

        }
        // ARGB_8888 here, unlike the RGB_565 target of the Pdfium path, so the result keeps an
        // alpha channel; it is filled opaque white.
        val target = Bitmap.createBitmap(
            targetWidth,
            targetHeight,
            Bitmap.Config.ARGB_8888
        )
        target.eraseColor(Color.WHITE)
        val canvas2 = Canvas(target)
        val paint = Paint()
        paint.setAntiAlias(true);
        paint.setDither(true);
        canvas2.drawBitmap(
            bitmap,
            (targetWidth - bitmap.width) / 2.0f,
            (targetHeight - bitmap.height) / 2.0f,
            paint
        )

        // recycle bitmap if necessary
        bitmap.recycle()
        return target
    }


    // ================== 渲染整个PDF文件继续进行高亮显示 ==================

    fun renderPageHighlighted(pdfFile: File, pageIndex: Int): Bitmap {
        // Loads the file with PDFBox, held wholly in main memory, and collects rectangles for one
        // page. It then renders the same page through renderPageWithPdfRenderer and draws each
        // rectangle over it with highlightPaint. PDFBox getPage and PdfRenderer openPage both
        // count pages from zero, so the rectangles and the picture come from the same page.
        val document = PDDocument.load(pdfFile, MemoryUsageSetting.setupMainMemoryOnly())
        val pdfPage = document.getPage(pageIndex)

        val listRect = mutableListOf<RectF>()
        // Collects every RectF the processor reports while it processes this page. The callback is
        // reset to a no-op right after, so later processing does not add to this list.
        textLocator.rectCallback = { rect -> listRect.add(rect) }
        // A failure while processing is printed and swallowed; rectangles reported before it are
        // still drawn.
        try {
            textLocator.processPage(pdfPage)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        textLocator.rectCallback = {}


        // Page size is taken from the crop box, so rectangle coordinates are scaled against its
        // width and height.
        val mediaBox = pdfPage.cropBox
        val locationEntity = LocationEntity(mediaBox.width, mediaBox.height, listRect)
        document.close()

        DebugLog.log("locationEntity = $locationEntity")

        // The page is rendered only after the PDFBox document is closed; the result is the whole
        // targetWidth x targetHeight canvas.
        val bitmap = renderPageWithPdfRenderer(pdfFile, pageIndex)

        if (locationEntity.locationList.isNotEmpty()) {

            val w = bitmap.getWidth()
            val h = bitmap.getHeight()


            val canvas = Canvas(bitmap)
            for (rect in locationEntity.locationList) {

                // Maps each rectangle proportionally onto the whole bitmap, x = w * left /
                // pageWidth: with w = 2400, pageWidth = 600 and left = 150, the edge lands at x =
                // 600. The mapping spans the full canvas, including any white padding around the
                // centered page.
                val mRect = RectF(
                    w * (rect.left / locationEntity.pageWidth),
                    h * (rect.top / locationEntity.pageHeight),
                    w * (rect.right / locationEntity.pageWidth),
                    h * (rect.bottom / locationEntity.pageHeight)
                )

                canvas.drawRect(mRect, highlightPaint)

            }
        }

        return bitmap

    }


    // ================== 图层融合 ==================

    fun overlayBitmaps(bgBitmap: Bitmap, frontBitmap: Bitmap): Bitmap {

        // Paints bgBitmap, then frontBitmap with its near-white pixels made transparent, onto a
        // new white ARGB_8888 bitmap the size of bgBitmap. Both inputs are recycled at the end, so
        // callers must not use them afterwards.
        val bitmap =
            Bitmap.createBitmap(bgBitmap.width, bgBitmap.height, Bitmap.Config.ARGB_8888)

        bitmap.eraseColor(Color.WHITE)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.setAntiAlias(true);
        paint.setDither(true);
        // The background is centered using targetWidth and targetHeight as the last render call
        // left them, before they are reset below. When those equal bgBitmap's size, it lands at
        // 0,0.
        canvas.drawBitmap(
            bgBitmap,
            (targetWidth - bgBitmap.width) / 2.0f,
            (targetHeight - bgBitmap.height) / 2.0f,
            paint
        )


        // Resets the size from the printer: printWidth 300 gives targetWidth 2400 and targetHeight
        // 3488 * 2400 / 2400 = 3488. The front bitmap is centered against these new values.
        targetWidth = (MTHelper.INSTANCE.getPrinter().printWidth) * 8
        targetHeight = (3488f * targetWidth / 2400f).toInt()


        canvas.drawBitmap(
            whiteToTransparent(frontBitmap),
            (targetWidth - frontBitmap.width) / 2.0f,
            (targetHeight - frontBitmap.height) / 2.0f,
            paint
        )

        if (!bgBitmap.isRecycled) {
            bgBitmap.recycle()
        }

        if (!frontBitmap.isRecycled) {
            frontBitmap.recycle()
        }

        return bitmap
    }


    /**
     * Returns a new ARGB_8888 copy in which every pixel with red, green and blue all at least 250
     * gets alpha 0 and keeps its color values; other pixels keep their alpha. Example: 252,251,255
     * becomes transparent, while 249,255,255 stays. The source bitmap is not changed. Pixels are
     * read and written one at a time through getPixel and setPixel.
     */
    fun whiteToTransparent(mBitmap: Bitmap): Bitmap {
        val bitmap = Bitmap.createBitmap(mBitmap.width, mBitmap.height, Bitmap.Config.ARGB_8888)

        val width = mBitmap.width
        val height = mBitmap.height
        for (i in 0 until height) {
            for (j in 0 until width) {
                val origColor = mBitmap.getPixel(j, i)
                val red = Color.red(origColor)
                val green = Color.green(origColor)
                val blue = Color.blue(origColor)
                val alpha = Color.alpha(origColor)
                val color: Int
                // 遍历像素点，将所有白色像素点透明化
                if (green >= 250 && red >= 250 && blue >= 250) {
                    color = Color.argb(0, red, green, blue)
                } else {
                    color = Color.argb(alpha, red, green, blue)
                }
                bitmap.setPixel(j, i, color)
            }
        }

        return bitmap

    }


    // ================== HSV拆层 ==================

    fun splitHsvColorMasks(bitmap: Bitmap, isRecycleSrc: Boolean): ArrayList<Bitmap> {

        // Returns two new ARGB_8888 bitmaps the size of the source. Index 0 is a mask built from
        // each pixel's HSV class; index 1 is the source's RGB with alpha forced to 255. The source
        // is read into an array once, so it can be recycled when isRecycleSrc is true before the
        // results are built.
        val list = ArrayList<Bitmap>()

        val w = bitmap!!.getWidth()
        val h = bitmap.getHeight()
        val wh = w * h

        val pixels = IntArray(wh)
        val redMaskPixels = IntArray(wh)
        val whitePixels = IntArray(wh)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        run {
            var y = 0
            while (y < h) {
                var x = 0
                while (x < w) {
                    val index = y * w + x
                    val color = pixels[index]
                    val R = Color.red(color)
                    val G = Color.green(color)
                    val B = Color.blue(color)
                    val hsv = FloatArray(3)
                    // Color.RGBToHSV gives H in degrees from 0 to 360 and S and V from 0 to 1,
                    // which is why the thresholds below divide by 255.
                    Color.RGBToHSV(R, G, B, hsv)
                    val H = hsv[0]
                    val S = hsv[1]
                    val V = hsv[2]

                    // Start values for the mask color. The red case changes only green and blue,
                    // so its pixels come out as 0xFF010000.
                    var mr = 1
                    var mg = 255
                    var mb = 0

                    when {
                        // 白色像素
                        H in 0f..360f && S in 0f..30f / 255f && V in 211f / 255f..1f -> {
                            mr = 255
                            mg = 255
                            mb = 255
                        }
                        // 红色像素
                        (H in 0f..20f || H in 0f..360f) && S in 43f / 255f..1f && V in 46f / 255f..1f -> {
                            mg = 0
                            mb = 0
                        }
                        // 灰色像素
                        H in 0f..180f && S in 0f..255f && V >= 0f -> {
                            mr = 0
                            mg = 0
                            mb = 0
                        }
                        else -> {
                            mr = 0
                            mg = 0
                            mb = 0
                        }
                    }

                    // Packs the mask color as opaque ARGB: blue in the low byte, green shifted by
                    // 8, red shifted by 16 and alpha 0xff on top.
                    redMaskPixels[index] =
                        mb or (mr shl 16) or (mg shl 8) or 0xff000000.toInt()

                    // Rebuilds the source color with alpha forced to 0xff, dropping any
                    // transparency.
                    whitePixels[index] =
                        B or (R shl 16) or (G shl 8) or 0xff000000.toInt()

                    x++
                }
                y++
            }
        }

        if (isRecycleSrc) {
            // recycle the source bitmap, this will be no longer used.
            bitmap.recycle()
        }



        val redMask = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        redMask.setPixels(redMaskPixels, 0, w, 0, 0, w, h)


        val whitePixl = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        whitePixl.setPixels(whitePixels, 0, w, 0, 0, w, h)


        list.add(redMask)
        list.add(whitePixl)
        return list
    }


    // ================== 辅助方法 ==================

    /**
     * Fits the PDF page ratio into printing area.
     *
     * @param pdfDocument    opened PDF document.
     * @param pageNumber     page number to load in [PdfDocument].
     * @param printWidth     width of the printing area in pixels.
     * @return [Bitmap] of the page from [PdfDocument].
     */
    private fun fitPdfiumPage(
        pdfDocument: PdfDocument,
        pageNumber: Int,
        printWidth: Int = MTHelper.INSTANCE.getPrinter().printWidth * 8
    ): Bitmap {
        // Chooses one of three layouts by ratio = page height / width. From 1.4 to 1.5 inclusive,
        // the page renders at printWidth with its own scaled height. Above 1.5, it renders to a
        // height of printWidth * 1.41 and the narrower page is centered horizontally. Below 1.4,
        // landscape included, it renders at printWidth and is centered vertically in a white
        // bitmap printWidth * 1.41 high. Every bitmap here is RGB_565.
        pdfiumCore.openPage(pdfDocument, pageNumber)
        val pageWidth = pdfiumCore.getPageWidthPoint(pdfDocument, pageNumber)
        val pageHeight = pdfiumCore.getPageHeightPoint(pdfDocument, pageNumber)

        val ratio = 1f * pageHeight / pageWidth

        val bitmap: Bitmap
        if (ratio.toDouble() in 1.4..1.5) {
            // PRINT AREA RATIO MATCHES WITH PDF, SO NO NEED TO CHANGE ANYTHING.
            val height = (pageHeight * (printWidth.toDouble() / pageWidth)).toInt()
            bitmap = Bitmap.createBitmap(
                printWidth,
                height,
                Bitmap.Config.RGB_565
            )
            pdfiumCore.renderPageBitmap(
                pdfDocument,
                bitmap,
                pageNumber,
                0,
                0,
                printWidth,
                height,
                true
            )
        } else if (ratio > 1.5) {
            // PRINT AREA HEIGHT IS LESS THAN THE PDF, SO NEED TO INCREASE THE PRINT AREA.

            val bitmapHeight = (printWidth * 1.41).toInt()
            // Example: printWidth 1000 and a 600 x 1000 page (ratio about 1.67) give bitmapHeight
            // 1410 and bitmapWidth 846, drawn at x = 77 on a 1000 x 1410 canvas.
            val bitmapWidth = (bitmapHeight / ratio).toInt()
            val dummy = Bitmap.createBitmap(
                bitmapWidth,
                bitmapHeight,
                Bitmap.Config.RGB_565
            )

            pdfiumCore.renderPageBitmap(
                pdfDocument,
                dummy,
                pageNumber,
                0,
                0,
                bitmapWidth,
                bitmapHeight,
                true
            )

            bitmap = Bitmap.createBitmap(
                printWidth,
                bitmapHeight,
                Bitmap.Config.RGB_565
            )
            bitmap.eraseColor(Color.WHITE)
            val canvas = Canvas(bitmap)
            val paint = Paint()
            paint.setAntiAlias(true);
            paint.setDither(true);
            canvas.drawBitmap(
                dummy,
                (printWidth - bitmapWidth) / 2.0f,
                0f,
                paint
            )
        } else {
            // PRINT AREA WIDTH IS LESS THAN THE PDF, SO NEED TO INCREASE THE PRINT AREA.
            val bitmapHeight = (printWidth * ratio).toInt()
            // Example: printWidth 1000 and an 800 x 600 page (ratio 0.75) render at 1000 x 750,
            // and the page is drawn at y = 330 on a 1000 x 1410 canvas.
            val dummy = Bitmap.createBitmap(
                printWidth,
                bitmapHeight,
                Bitmap.Config.RGB_565
            )

            pdfiumCore.renderPageBitmap(
                pdfDocument,
                dummy,
                pageNumber,
                0,
                0,
                printWidth,
                bitmapHeight,
                true
            )

            val fitPrintHeight = (printWidth * 1.41).toInt()
            bitmap = Bitmap.createBitmap(
                printWidth,
                fitPrintHeight,
                Bitmap.Config.RGB_565
            )
            bitmap.eraseColor(Color.WHITE)
            val canvas2 = Canvas(bitmap)
            val paint = Paint()
            paint.setAntiAlias(true);
            paint.setDither(true);
            canvas2.drawBitmap(
                dummy,
                0f,
                (fitPrintHeight - bitmapHeight) / 2.0f,
                paint
            )
        }

        return bitmap
    }

    /**
     * Fits the PDF page ratio into printing area.
     *
     * @param pdfRenderer    renderer of the PDF file.
     * @param pageNumber     page number to load in [PdfRenderer].
     * @param printWidth     width of the printing area in pixels.
     * @return [Bitmap] of the page from [PdfRenderer].
     */
    private fun fitRendererPage(
        pdfRenderer: PdfRenderer,
        pageNumber: Int,
        printWidth: Int = MTHelper.INSTANCE.getPrinter().printWidth * 8
    ): Bitmap {

        // Same three ratio bands and sizes as fitPdfiumPage, traced there, but rendered through
        // PdfRenderer into ARGB_8888 bitmaps filled white first. Every branch closes the page and
        // the PdfRenderer, so the caller must not use that renderer again. The 1.4 to 1.5 branch
        // returns the ARGB_8888 render itself in print mode; the other two render in display mode
        // and copy into an RGB_565 result.
        val page = pdfRenderer.openPage(pageNumber)

        val pageWidth = page.width
        val pageHeight = page.height

        val ratio = 1f * pageHeight / pageWidth

        val bitmap: Bitmap?
        if (ratio.toDouble() in 1.4..1.5) {

            val height = (pageHeight * (printWidth.toDouble() / pageWidth)).toInt()
            // PRINT AREA RATIO MATCHES WITH PDF, SO NO NEED TO CHANGE ANYTHING.
            //第 1 步：创建位图
            bitmap = Bitmap.createBitmap(
                printWidth,
                height,
                Bitmap.Config.ARGB_8888
            )

            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(bitmap, 0F, 0F, null);

            //第 2 步：调用 PdfRenderer.Page.render 绘制图像。
            page.render(
                bitmap,
                Rect(0, 0, printWidth, height),
                null,
                PdfRenderer.Page.RENDER_MODE_FOR_PRINT
            )
            //第 3 步：关闭 PdfRenderer// 页面和渲染器
            page.close()
            pdfRenderer.close()


            // Only this branch does this: the rendered page is also written as pdf_1.png in the
            // app's external tmp files directory, replacing the previous file each time. The !!
            // throws if that directory is unavailable.
            ImageUtils.save(
                bitmap,
                "${Utils.getApp().getExternalFilesDir("tmp")!!.absolutePath}/pdf_${"1"}.png",
                Bitmap.CompressFormat.PNG,
                false
            )


        } else if (ratio > 1.5) {
            // PRINT AREA HEIGHT IS LESS THAN THE PDF, SO NEED TO INCREASE THE PRINT AREA.

            val bitmapHeight = (printWidth * 1.41).toInt()
            // Float division keeps the narrower width true to the ratio before truncating; for
            // example, 1410 / 1.6667 gives 846.
            val bitmapWidth = (bitmapHeight.toFloat() / ratio).toInt()


            //第 1 步：创建位图
            val dummy =
                Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)


            val canvas = Canvas(dummy)
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(dummy, 0F, 0F, null);
            val width = dummy.width

            //第 2 步：调用 PdfRenderer.Page.render 绘制图像。
            page.render(
                dummy,
                Rect(0, 0, width, bitmapHeight),
                null,
                PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
            )
            //第 3 步：关闭 PdfRenderer// 页面和渲染器
            page.close()
            pdfRenderer.close()

            bitmap = Bitmap.createBitmap(
                printWidth,
                bitmapHeight,
                Bitmap.Config.RGB_565
            )
            bitmap.eraseColor(Color.WHITE)
            val canvas2 = Canvas(bitmap)
            val paint = Paint()
            paint.setAntiAlias(true);
            paint.setDither(true);
            canvas2.drawBitmap(
                dummy,
                (printWidth - bitmapWidth) / 2.0f,
                0f,
                paint
            )
        } else {
            // PRINT AREA WIDTH IS LESS THAN THE PDF, SO NEED TO INCREASE THE PRINT AREA.


            val bitmapHeight = (printWidth * ratio).toInt()
            //第 1 步：创建位图
            val dummy = Bitmap.createBitmap(
                printWidth,
                bitmapHeight,
                Bitmap.Config.ARGB_8888
            )

            val canvas = Canvas(dummy)
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(dummy, 0F, 0F, null);
            val width = dummy.width
            //第 2 步：调用 PdfRenderer.Page.render 绘制图像。
            page.render(
                dummy,
                Rect(0, 0, width, bitmapHeight),
                null,
                PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
            )
            //第 3 步：关闭 PdfRenderer// 页面和渲染器
            page.close()
            pdfRenderer.close()

            val fitPrintHeight = (printWidth * 1.41).toInt()

            bitmap = Bitmap.createBitmap(
                printWidth,
                fitPrintHeight,
                Bitmap.Config.RGB_565
            )
            bitmap.eraseColor(Color.WHITE)
            val canvas2 = Canvas(bitmap)
            val paint = Paint()
            paint.setAntiAlias(true);
            paint.setDither(true);
            // Centers vertically using the rendered height; for example, a 1000 x 750 page sits at
            // y = 330 in a 1000 x 1410 result.
            canvas2.drawBitmap(
                dummy,
                0f,
                (fitPrintHeight - dummy.height) / 2.0f,
                paint
            )
        }

        return bitmap!!
    }


    /**
     * Fits the PDF page ratio into printing area.
     *
     * @param pdfDocument    opened PDF document.
     * @param pageNumber     page number to load in [PdfDocument].
     * @param printWidth     width of the printing area in pixels.
     * @return [Bitmap] of the page from [PdfDocument].
     */
    private fun fitPdfiumPageWide(
        pdfDocument: PdfDocument,
        pageNumber: Int,
        printWidth: Int = MTHelper.INSTANCE.getPrinter().printWidth * 8
    ): Bitmap {
        // Same three layouts as fitPdfiumPage, with the matching band moved to 1.3 to 1.4 and the
        // padded height set to printWidth * 1.33. Example, printWidth 1000: a 600 x 1000 page
        // (ratio 1.67) renders at 798 x 1330 and is drawn at x = 101. An 800 x 600 page renders at
        // 1000 x 750 and is drawn at y = 290 on a 1000 x 1330 canvas.
        pdfiumCore.openPage(pdfDocument, pageNumber)
        val pageWidth = pdfiumCore.getPageWidthPoint(pdfDocument, pageNumber)
        val pageHeight = pdfiumCore.getPageHeightPoint(pdfDocument, pageNumber)

        val ratio = 1f * pageHeight / pageWidth

        val bitmap: Bitmap

        if (ratio.toDouble() in 1.3..1.4) { //比例为4：3
            // PRINT AREA RATIO MATCHES WITH PDF, SO NO NEED TO CHANGE ANYTHING.
            val height = (pageHeight * (printWidth.toDouble() / pageWidth)).toInt()
            // Pages whose height is 1.3 to 1.4 times their width render at printWidth with their
            // own height; for example, a 600 x 800 page gives 1000 x 1333.
            bitmap = Bitmap.createBitmap(
                printWidth,
                height,
                Bitmap.Config.RGB_565
            )
            pdfiumCore.renderPageBitmap(
                pdfDocument,
                bitmap, pageNumber, 0, 0,
                printWidth, height, true
            )

        } else if (ratio > 1.4) {
            // PRINT AREA HEIGHT IS LESS THAN THE PDF, SO NEED TO INCREASE THE PRINT AREA.

            val bitmapHeight = (printWidth * 1.33).toInt() //4：3 比例
            val bitmapWidth = (bitmapHeight / ratio).toInt()
            val dummy = Bitmap.createBitmap(
                bitmapWidth,
                bitmapHeight,
                Bitmap.Config.RGB_565
            )

            pdfiumCore.renderPageBitmap(
                pdfDocument,
                dummy, pageNumber, 0, 0,
                bitmapWidth, bitmapHeight, true
            )

            bitmap = Bitmap.createBitmap(
                printWidth,
                bitmapHeight,
                Bitmap.Config.RGB_565
            )
            bitmap.eraseColor(Color.WHITE)
            val canvas = Canvas(bitmap)
            val paint = Paint()
            paint.setAntiAlias(true);
            paint.setDither(true);
            canvas.drawBitmap(
                dummy,
                (printWidth - bitmapWidth) / 2.0f,
                0f,
                paint
            )
        } else {
            // PRINT AREA WIDTH IS LESS THAN THE PDF, SO NEED TO INCREASE THE PRINT AREA.
            val bitmapHeight = (printWidth * ratio).toInt()
            val dummy = Bitmap.createBitmap(
                printWidth,
                bitmapHeight,
                Bitmap.Config.RGB_565
            )

            pdfiumCore.renderPageBitmap(
                pdfDocument,
                dummy, pageNumber, 0, 0,
                printWidth, bitmapHeight, true
            )

            val fitPrintHeight = (printWidth * 1.33).toInt()
            bitmap = Bitmap.createBitmap(
                printWidth,
                fitPrintHeight,
                Bitmap.Config.RGB_565
            )
            bitmap.eraseColor(Color.WHITE)
            val canvas2 = Canvas(bitmap)
            val paint = Paint()
            paint.setAntiAlias(true);
            paint.setDither(true);
            canvas2.drawBitmap(
                dummy,
                0f,
                (fitPrintHeight - bitmapHeight) / 2.0f,
                paint
            )
        }

        return bitmap
    }

    /**
     * Fits the PDF page ratio into printing area.
     *
     * @param pdfRenderer    renderer of the PDF file.
     * @param pageNumber     page number to load in [PdfRenderer].
     * @param printWidth     width of the printing area in pixels.
     * @return [Bitmap] of the page from [PdfRenderer].
     */
    private fun fitRendererPageWide(
        pdfRenderer: PdfRenderer,
        pageNumber: Int,
        printWidth: Int = MTHelper.INSTANCE.getPrinter().printWidth * 8
    ): Bitmap {

        // Wide counterpart of fitRendererPage: band 1.3 to 1.4, padded height printWidth * 1.33,
        // all three renders in display mode and no PNG side file. It also closes the page and the
        // PdfRenderer itself.
        val page = pdfRenderer.openPage(pageNumber)

        val pageWidth = page.width
        val pageHeight = page.height


        val ratio = 1f * pageHeight / pageWidth


        val bitmap: Bitmap?
        if (ratio.toDouble() in 1.3..1.4) {
            val height = (pageHeight * (printWidth.toDouble() / pageWidth)).toInt()
            // PRINT AREA RATIO MATCHES WITH PDF, SO NO NEED TO CHANGE ANYTHING.
            //第 1 步：创建位图
            bitmap = Bitmap.createBitmap(
                printWidth,
                height,
                Bitmap.Config.ARGB_8888
            )

            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(bitmap, 0F, 0F, null);
            //第 2 步：调用 PdfRenderer.Page.render 绘制图像。
            page.render(
                bitmap,
                Rect(0, 0, printWidth, height),
                null,
                PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
            )

            //第 3 步：关闭 PdfRenderer// 页面和渲染器
            page.close()
            pdfRenderer.close()


        } else if (ratio > 1.4) {
            // PRINT AREA HEIGHT IS LESS THAN THE PDF, SO NEED TO INCREASE THE PRINT AREA.

            val bitmapHeight = (printWidth * 1.33).toInt()
            val bitmapWidth = (bitmapHeight.toFloat() / ratio).toInt()
            //第 1 步：创建位图
            val dummy = Bitmap.createBitmap(
                bitmapWidth,
                bitmapHeight,
                Bitmap.Config.ARGB_8888
            )

            val canvas = Canvas(dummy)
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(dummy, 0F, 0F, null);
            val width = dummy.width

            //第 2 步：调用 PdfRenderer.Page.render 绘制图像。
            page.render(
                dummy,
                Rect(0, 0, width, bitmapHeight),
                null,
                PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
            )
            //第 3 步：关闭 PdfRenderer// 页面和渲染器
            page.close()
            pdfRenderer.close()

            bitmap = Bitmap.createBitmap(
                printWidth,
                bitmapHeight,
                Bitmap.Config.RGB_565
            )
            bitmap.eraseColor(Color.WHITE)
            val canvas2 = Canvas(bitmap)
            val paint = Paint()
            paint.setAntiAlias(true);
            paint.setDither(true);
            canvas2.drawBitmap(
                dummy,
                (printWidth - bitmapWidth) / 2.0f,
                0f,
                paint
            )
        } else {
            // PRINT AREA WIDTH IS LESS THAN THE PDF, SO NEED TO INCREASE THE PRINT AREA.

            val bitmapHeight = (printWidth * ratio).toInt()
            //第 1 步：创建位图
            val dummy = Bitmap.createBitmap(
                printWidth,
                bitmapHeight,
                Bitmap.Config.ARGB_8888
            )

            val canvas = Canvas(dummy)
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(dummy, 0F, 0F, null);
            val width = dummy.width
            //第 2 步：调用 PdfRenderer.Page.render 绘制图像。
            page.render(
                dummy,
                Rect(0, 0, width, bitmapHeight),
                null,
                PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
            )

            //第 3 步：关闭 PdfRenderer// 页面和渲染器
            page.close()
            pdfRenderer.close()

            val fitPrintHeight = (printWidth * 1.33).toInt()

            bitmap = Bitmap.createBitmap(
                printWidth,
                fitPrintHeight,
                Bitmap.Config.RGB_565
            )
            bitmap.eraseColor(Color.WHITE)
            val canvas2 = Canvas(bitmap)
            val paint = Paint()
            paint.setAntiAlias(true);
            paint.setDither(true);
            canvas2.drawBitmap(
                dummy,
                0f,
                (fitPrintHeight - dummy.height) / 2.0f,
                paint
            )
        }

        return bitmap!!
    }


    // ================== 误差扩散与抖动 ==================

    /**
     * 图片二值法
     */
    fun ditherFloydSteinberg(bitmap: Bitmap, isRecycleSrc: Boolean): Bitmap {
        // Reduces the bitmap to pure black and white by error diffusion, scanning rows top to
        // bottom and left to right. Gray is an integer weighted sum of 299, 587 and 114 per
        // thousand. Each pixel prints white at 128 or more, and its rounding error is spread to
        // unvisited neighbors in 7, 3, 5 and 1 sixteenths. Pixels are read before the optional
        // recycle, and a new RGB_565 bitmap is returned.
        val width = bitmap!!.getWidth()
        val height = bitmap.getHeight()
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        if (isRecycleSrc) {
            // recycle the source bitmap, this will be no longer used.
            bitmap.recycle()
        }
        // Gray values live in their own Int array, so diffused errors can push them outside 0 to
        // 255 without clipping.
        val gray = IntArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                val idx = y * width + x
                val rgb = pixels[idx]
                gray[idx] =
                    (Color.red(rgb) * 299 + Color.green(rgb) * 587 + Color.blue(rgb) * 114) / 1000
            }
        }
        for (y in 0 until height) {
            for (x in 0 until width) {
                val idx = y * width + x
                var color = gray[idx]
                val newPixel: Int
                // The error is gray minus the printed level: gray 200 prints white and carries 200
                // - 255 = -55, while gray 100 prints black and carries 100. The threshold of 128
                // still applies to values pushed below 0 or above 255.
                if (color >= 128) {
                    color -= 255
                    newPixel = 0xffffffff.toInt()
                } else {
                    newPixel = -0x01000000
                }
                pixels[idx] = newPixel
                // Interior pixel with a row below. Gray 100 adds 43 to the right, 18 below-left,
                // 31 below and 6 below-right. Int division truncates toward zero, so an error of
                // -55 adds -24, -10, -17 and -3.
                if (y + 1 < height && x + 1 < width && x - 1 >= 0) {
                    gray[idx + 1] += 7 * color / 16
                    gray[(y + 1) * width + x - 1] += 3 * color / 16
                    gray[(y + 1) * width + x] += 5 * color / 16
                    gray[(y + 1) * width + x + 1] += 1 * color / 16
                } else if (y + 1 < height && x - 1 < 0) {
                    gray[idx + 1] += 7 * color / 16
                    gray[(y + 1) * width + x] += 5 * color / 16
                    gray[(y + 1) * width + x + 1] += 1 * color / 16
                } else if (y + 1 < height && x + 1 >= width) {
                    gray[(y + 1) * width + x - 1] += 3 * color / 16
                    gray[(y + 1) * width + x] += 5 * color / 16
                } else if (y + 1 >= height && x + 1 < width) {
                    gray[idx + 1] += 7 * color / 16
                }

            }
        }
        // RGB_565 holds the pure white and pure black values exactly, so the result keeps only
        // those two colors.
        val mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        mBitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return mBitmap
    }


    /**
     * 灰阶的饱和点阵图（Halftone）或者称伪灰阶图是一种常用于只能输出二阶图像的设备进行饱和裁决时显示灰阶的图像处理技术。
     * 最常用的方法是误差扩散方法法（Error diffusion）和带序的扰动法或是抖动向量分布法（Dithering）。误差扩散应用于打印和影像系统中，而抖动向量分布法也同样广泛用于显示行业，此法也可使产生的噪声移到人眼最不敏感的高频区域。
     */
    fun ditherOrdered(bitmap: Bitmap, recycle: Boolean): Bitmap {
        // Thresholds each pixel's weighted gray against orderedMatrix instead of diffusing errors,
        // so each pixel depends only on its own value and position. gray / 4 maps 0 to 255 onto 0
        // to 63: gray 100 gives 25, which turns white only where the table cell for this position
        // is 25 or less. The source is read before the optional recycle, and a new RGB_565 bitmap
        // of the same size is returned.
        val width = bitmap.getWidth()
        val height = bitmap.getHeight()

        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        if (recycle) {
            bitmap.recycle()
        }

        // Dither 原色
        for (y in 0 until height) {
            for (x in 0 until width) {
                val idx = y * width + x
                val color = pixels[idx]
                val red =
                    (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000
                // The table repeats every 8 pixels in both directions; x picks the first index and
                // y the second.
                val mx = x % 8
                val my = y % 8
                pixels[idx] =
                    if (red / 4 >= orderedMatrix[mx][my]) 0xffffffff.toInt() else -0x01000000
            }
        }
        val b = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        b.setPixels(pixels, 0, width, 0, 0, width, height)
        return b
    }

    /**
     * Packs the image into a 1-bit buffer: one bit per pixel, the most significant bit leftmost,
     * each row padded to a multiple of 4 bytes. A bit is set for darker pixels. Gray is inverted
     * so black becomes 255, and after shr 2 a pixel sets its bit if that value is nonzero and at
     * least halftoneMatrix[y & 7][x & 7].
     */
    fun toMonochromeBytes(pimage: Bitmap, isRecycleSrc: Boolean): ByteArray {
        val w = pimage.width
        val h = pimage.height
        val pixels = IntArray(w * h)
        pimage.getPixels(pixels, 0, w, 0, 0, w, h)

        // Convert to inverted grayscale
        for (i in 0 until h * w) {
            // Gray uses fractional weights, and then "and 0xff xor 0xff" gives 255 - gray: white
            // 255 becomes 0 and black 0 becomes 255.
            pixels[i] = ((Color.red(pixels[i]) * 0.29891 + Color.green(pixels[i]) * 0.58661
                    + Color.blue(pixels[i]) * 0.11448).toInt() and 0xff xor 0xff)
        }

        // Align to 8 bis
        val pan = (w + 7) / 8 * 8
        // Rows are copied into a width rounded up to a multiple of 8, called pan. The extra
        // columns stay 0, so the inner 8-pixel loop can read past w without leaving the row, and
        // the padding never sets a bit. Example: w = 100 gives pan = 104.
        val dummy = IntArray(pan * h)
        for (y in 0 until h) {
            System.arraycopy(pixels, y * w, dummy, y * pan, w)
        }

        // Convert to mono bitmap
        val vertical = (w + 31) / 32 * 4
        // vertical is the number of bytes per row, (w + 31) / 32 * 4, so w = 100 gives 16: the
        // loop fills 13 and the last 3 stay 0.
        val bits = ByteArray(vertical * h)
        for (y in 0 until h) {
            var bi = vertical * y
            var x = 0
            while (x < w) {
                for (i in 0..7) {
                    // c runs from 0 to 63. A black pixel gives 63, and white gives 0, which is
                    // skipped even where the table cell is 0.
                    val c = dummy[y * pan + x + i] shr 2
                    if (c == 0 || c < halftoneMatrix[y and 7][(x + i) and 7]) {
                        continue
                    }
                    // 0x80 shr i sets bit 7 for the group's first pixel, down to bit 0 for the
                    // eighth; the byte or comes from kotlin.experimental.
                    bits[bi] = (bits[bi] or ((0x80).shr(i).toByte()))
                }
                bi++
                x += 8
            }
        }
        return bits
    }


    /**
     * Reads config.txt from the external cache directory, copying it from the app's assets when it
     * is missing. It parses the text as comma-separated integers after removing braces, spaces,
     * tabs and line breaks; for example, {1, 2, 3} becomes [1, 2, 3]. Any token that is not an
     * integer, including the empty one left by a trailing comma, makes the whole result an empty
     * list. The !! throws if the external cache directory is unavailable.
     */
    fun loadConfigValues(context: Context): List<Int> {
        //在cache文件从查找参数指标文件
        var config = context.getExternalCacheDir()!!.absoluteFile.toString() +
                File.separator + "config.txt"

        //判断是否存在配置指标文件，不存在，则拷贝
        if (!FileUtils.isFileExists(config)) {
            // The bundled asset is copied only when the cache copy is missing, so an existing
            // cache copy is kept across calls.
            AssetFileCopier.copyAsset(context, "config.txt", config)
        }

        var s = FileIOUtils.readFile2String(config)
        s = s.replace("{", "")
            .replace("}", "")
            .replace("\r", "")
            .replace("\n", "")
            .replace("\t", "")
            .replace(" ", "")

        return try {
            val result = s.split(",").map { it.toInt() }
            result
        } catch (e: Exception) {
            ArrayList()
        }
    }


    /**
     * Same file handling and cleanup as loadConfigValues, but for map.txt. Each bad token is
     * logged and replaced by 0 instead of emptying the list, so the list keeps one entry per
     * comma-separated piece; for example, 5,x,7 gives [5, 0, 7].
     */
    fun loadMapValues(context: Context): List<Int> {
        //在cache文件从查找参数指标文件
        var config = context.getExternalCacheDir()!!.absoluteFile.toString() +
                File.separator + "map.txt"

        //判断是否存在配置指标文件，不存在，则拷贝
        if (!FileUtils.isFileExists(config)) {
            AssetFileCopier.copyAsset(context, "map.txt", config)
        }

        var s = FileIOUtils.readFile2String(config)
        s = s.replace("{", "")
            .replace("}", "")
            .replace("\r", "")
            .replace("\n", "")
            .replace("\t", "")
            .replace(" ", "")

        return try {
            val result = s.split(",").map {
                try {
                    Integer.parseInt(it.toString())
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    DebugLog.log("it2 = $it")
                    0
                }
            }
            DebugLog.log("map size = ${result.size}")
            result
        } catch (e: Exception) {
            e.printStackTrace()
            ArrayList()
        }
    }

    /**
     * Ordered dithering with tables read from files instead of orderedMatrix. The weighted gray
     * from 0 to 255 looks up mapValues at gray * 257 (0 to 65535), and the result is compared with
     * a 256 x 256 threshold pattern from configValues at row y % 256, column x % 256. Both lists
     * must hold at least 65536 entries or indexing throws, so an empty list from a failed parse
     * throws on the first pixel. Both files are read again on every call.
     */
    fun ditherWithLookup(context: Context, bitmap: Bitmap, recycle: Boolean): Bitmap {
        val width = bitmap.getWidth()
        val height = bitmap.getHeight()
        val configValues = loadConfigValues(context)
        val mapValues = loadMapValues(context)

        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        if (recycle) {
            bitmap.recycle()
        }

        // Dither 原色
        for (y in 0 until height) {
            for (x in 0 until width) {
                val idx = y * width + x
                val color = pixels[idx]
                val red =
                    (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000
                val mx = x % 256
                val my = y % 256

                // A pixel turns white when its mapped value is at least the threshold for its
                // position; for example, gray 128 reads mapValues[32896].
                pixels[idx] =
                    if (mapValues[red * 257] >= configValues[my * 256 + mx]) 0xffffffff.toInt() else -0x01000000
            }
        }

        // Convert to RGB888
        val b = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        b.setPixels(pixels, 0, width, 0, 0, width, height)
        return b
    }
}
