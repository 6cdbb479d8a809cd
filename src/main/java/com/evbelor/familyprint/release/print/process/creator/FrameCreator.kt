/*
 * Produces one printable frame image from a cached print source and stores it, with its
 * intermediate crops, as files so that repeat calls reuse them. createFrame maps a frame index
 * onto a source and a tile within it, then loads or builds rotated foreground and background crops
 * of that tile and hands both to writeFrame. writeFrame either merges the two layers first and
 * processes the merge, or filters the background and binarizes the foreground separately before
 * merging them. Both paths end in applyContentPadding and a save. The get*File methods and
 * buildFrameKey derive cache file names from the parameters that shape each output, under the
 * directory MyDirHolder gives for the source key.
 */
package com.evbelor.familyprint.release.print.process.creator

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF

import com.blankj.utilcode.util.ImageUtils
import com.evbelor.familyprint.release.HprtSdk
import com.evbelor.familyprint.release.app.MyDirHolder
import com.evbelor.familyprint.release.print.process.attr.FrameItem
import com.evbelor.familyprint.release.print.process.attr.FrameItem.FrameProcess
import com.evbelor.familyprint.release.print.process.attr.FrameResult
import com.melvelin.lib.opencv.BitmapUtils

import app.layout.SpiltRule
import app.printcache.PrintCacheFiles
import app.util.saveBitmap

import java.io.File
import java.io.IOException
import java.security.NoSuchAlgorithmException

import me.pqpo.smartcropperlib.SmartCropper

/**
 * Holds no instance state, so one instance can be reused for any number of frames.
 */
class FrameCreator {
    companion object {
        /**
         * Appended to every cache file name. Debug builds therefore write files ending in .jpeg,
         * and other builds write names with no extension. The value is fixed once per process.
         */
        val fileSuffix = if (HprtSdk.isDebug) ".jpeg" else ""
    }

    /**
     * Returns the crop and result file paths for one frame, or null when the frame index points
     * past the sources the cache holds. Each output is built only when it is missing. An existing
     * result file skips all work, and existing foreground and background crops skip decoding,
     * rotating and clipping the source.
     */
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun createFrame(
        sourceCreator: PrintCacheFiles,
        frameIndex: Int,
        dpi: Int,
        frameWith: Int,
        widthMode: Int,
        frameHeight: Int,
        heightMode: Int,
        vertical: Boolean,
        frameProcess: FrameItem.FrameProcess,
        spiltRule: SpiltRule,
        whitespace: Int,
        threshold: Int,
        fontThin: Boolean,
        contentPaddingScale: Float
    ): FrameResult? {
        val splitCount = spiltRule.splitCount
        // Each source yields splitCount frames, so integer division picks the source: with
        // splitCount 4, frame 6 comes from source 1.
        val sourceIndex = frameIndex / splitCount
        // Checked before any file is touched, so an out-of-range index creates nothing on disk.
        if (sourceIndex >= sourceCreator.cachedCount) return null
        val resultFile = getFrameResultFile(
            sourceCreator.cacheDir,
            frameIndex,
            frameWith,
            widthMode,
            frameHeight,
            heightMode,
            vertical,
            frameProcess,
            spiltRule,
            whitespace,
            threshold,
            fontThin,
            contentPaddingScale
        )
        // The whitespace value is prefixed onto the crop names because loadSourceItem also
        // receives it, so crops made with different whitespace must not share a file.
        val bgFile =
            getBgFile(sourceCreator.cacheDir, frameIndex, dpi, spiltRule, vertical, frameProcess)
                .let { File(it.parentFile, "whitespace:" + whitespace + "_" + it.name) }
        val forFile =
            getForFile(sourceCreator.cacheDir, frameIndex, dpi, spiltRule, vertical, frameProcess)
                .let { File(it.parentFile, "whitespace:" + whitespace + "_" + it.name) }
        // When the result already exists, its paths are returned as they are, whatever the state
        // of the crop files.
        if (!resultFile.exists()) {
            val forBitmap: Bitmap
            val bgBitmap: Bitmap
            // Crops are reused only when both exist; if only one does, both are rebuilt from the
            // source.
            if (bgFile.exists() && forFile.exists()) {
                forBitmap = BitmapFactory.decodeFile(forFile.absolutePath)
                bgBitmap = BitmapFactory.decodeFile(bgFile.absolutePath)
            } else {
                // Position of the tile within its source: with splitCount 4, frame 6 is tile 2.
                val cutIndex = frameIndex % splitCount
                val sourceItem = sourceCreator.loadSourceItem(sourceIndex, dpi, whitespace)
                val forSourceBitmap = BitmapFactory.decodeFile(sourceItem.forPath)
                val bgSourceBitmap = BitmapFactory.decodeFile(sourceItem.bgPath)
                // Non-vertical frames get an extra 90 on top of the user rotation, so the clip
                // grid below is laid over the source after it has been rotated.
                val baseRotate = if (vertical) 0 else 90
                val rotate = baseRotate + frameProcess.rotate
                val forRotateBitmap = BitmapUtils.rotate(forSourceBitmap, rotate)
                val bgRotateBitmap = BitmapUtils.rotate(bgSourceBitmap, rotate)
                val bgWidth = bgRotateBitmap.width
                val bgHeight = bgRotateBitmap.height
                // Tile size comes from the rotated background and is applied unchanged to the
                // foreground, so both layers are expected to share dimensions. Pixels left over
                // from uneven division are dropped at the right and bottom edges.
                val clipWidth = bgWidth / spiltRule.spiltH
                val clipHeight = bgHeight / spiltRule.spiltV
                // Tiles are numbered row by row. With spiltH 2 and a background 1000 pixels wide,
                // clipWidth is 500: tile 2 starts at x 0 on the second row, and tile 3 at x 500.
                val clipX = clipWidth * (cutIndex % spiltRule.spiltH)
                val clipY = clipHeight * (cutIndex / spiltRule.spiltH)
                // Each crop is written to its cache file here, so the next call with the same
                // frame and settings takes the reuse path.
                forBitmap =
                    cropAndSave(forFile, forRotateBitmap, clipX, clipY, clipWidth, clipHeight)
                bgBitmap =
                    cropAndSave(bgFile, bgRotateBitmap, clipX, clipY, clipWidth, clipHeight)
            }
            writeFrame(
                resultFile,
                forBitmap,
                bgBitmap,
                frameWith,
                frameHeight,
                vertical,
                frameProcess,
                threshold,
                fontThin,
                contentPaddingScale
            )
        }
        return FrameResult(forFile.absolutePath, bgFile.absolutePath, resultFile.absolutePath)
    }

    /**
     * Clips the given rectangle out of fullImage, writes it to destFile, and returns the bitmap
     * that saveBitmap hands back.
     */
    fun cropAndSave(
        destFile: File,
        fullImage: Bitmap,
        startX: Int,
        startY: Int,
        width: Int,
        height: Int
    ): Bitmap {
        val clipped = ImageUtils.clip(fullImage, startX, startY, width, height)
        return clipped.saveBitmap(destFile)
    }

    /**
     * Turns a foreground tile and a background tile into the final frame at resultFile. Both
     * branches follow the same order: optional four-point crop, fit into frameWith by frameHeight,
     * optional flip, filter, then content padding and save. They differ in whether the layers are
     * merged before or after filtering. threshold and fontThin are read only in the branch without
     * noise removal.
     */
    fun writeFrame(
        resultFile: File,
        forBitmap: Bitmap,
        bgBitmap: Bitmap,
        frameWith: Int,
        frameHeight: Int,
        vertical: Boolean,
        frameProcess: FrameProcess,
        threshold: Int,
        fontThin: Boolean,
        contentPaddingScale: Float
    ) {
        // In this branch the two layers are merged first, so cropping, scaling, flipping and the
        // filter all act on a single bitmap.
        if (frameProcess.removeNoise) {
            //波纹消除
            val mergeBitmap = BitmapUtils.mergeWithoutThreshold(bgBitmap, forBitmap)
            // Any clipPoints count other than exactly four, including an empty list, leaves the
            // image uncropped.
            val clipBitmap = if (frameProcess.clipPoints.size == 4) {
                SmartCropper.crop(mergeBitmap, frameProcess.clipPoints.toTypedArray())
            } else {
                mergeBitmap
            }
            // Scaling runs when it is requested or when the image is too wide or too tall.
            // Oversized images are therefore always shrunk, while smaller ones are enlarged only
            // when scale is set.
            val scaleBitmap = if (frameProcess.scale || clipBitmap.width > frameWith || clipBitmap.height > frameHeight) {
                // The fit keeps the aspect ratio. For an 800x1200 image and a 384x500 frame, the
                // ratio is 1.5, which first gives 384x576; since 576 exceeds 500, it becomes
                // 333x500.
                val scale = clipBitmap.height * 1.0f / clipBitmap.width
                var targetWidth = frameWith
                var targetHeight = (frameWith * scale).toInt()
                if (targetHeight > frameHeight) {
                    targetWidth = (frameHeight / scale).toInt()
                    targetHeight = frameHeight
                }
                ImageUtils.scale(clipBitmap, targetWidth, targetHeight, true)
            } else clipBitmap
            // A scale factor of -1 mirrors that axis. Bitmap.createBitmap with this matrix builds
            // a separate bitmap, which is why the scaled bitmap can be recycled later.
            val flipBitmap =
                if (frameProcess.horizontalFlip || frameProcess.verticalFlip) {
                    val matrix = Matrix()
                    matrix.postScale(
                        if (frameProcess.horizontalFlip) -1f else 1f,
                        if (frameProcess.verticalFlip) -1f else 1f
                    )
                    Bitmap.createBitmap(
                        scaleBitmap,
                        0,
                        0,
                        scaleBitmap.width,
                        scaleBitmap.height,
                        matrix,
                        true
                    )
                } else scaleBitmap
            // The method number selects the filter, and extra is its numeric parameter, passed as
            // a Double to the calls that take one. Method 0 and any unlisted number fall back to
            // plain binarization.
            val filterBitmap = when (frameProcess.filterConfig.method) {
                1 //floyd
                -> {
                    BitmapUtils.errorDiffusionFloyd2(flipBitmap, frameProcess.filterConfig.extra.toDouble())
                }

                2 //curve
                -> {
                    BitmapUtils.curve(
                        HprtSdk.app,
                        frameProcess.filterConfig.extra.toDouble(),
                        flipBitmap,
                        false
                    )
                }

                // The filter output is drawn onto a fresh RGB_565 bitmap of the same size at the
                // origin, so the frame leaves this case in that format.
                3
                -> {
                    val hangmanBitmap =
                        Bitmap.createBitmap(
                            flipBitmap.getWidth(),
                            flipBitmap.getHeight(),
                            Bitmap.Config.RGB_565
                        )
                    val hangmanCanvas = Canvas(hangmanBitmap)

                    val tTable =
                        intArrayOf(0, 7, 15, 24, 31, 38, 46, 53, 62, 68, 76, 84, 92, 99, 107, 115,
                            122, 131, 137, 145, 153, 160, 168, 176, 184, 191,
                            199, 207, 217, 229, 242, 255
                        )
                    val kTable = doubleArrayOf(
                        0.0995, 0.10302, 0.1144, 0.13416, 0.17408, 0.21944, 0.30796, 0.39120,
                        0.59548, 0.72922, 0.93294, 1.23258, 1.35056, 1.38566, 1.49174, 1.49748,
                        1.40356, 1.39018, 1.44914, 1.46250, 1.34412, 1.38222, 1.41996, 1.31570,
                        1.43024, 1.42410, 1.39372, 1.37412, 1.36000, 1.35422, 1.38194, 1.33718
                    )
                    val t = 1.0
                    val step = 3.0

                    // The two tables and the constants t, 1.0 and step are passed to gt1HTFilter
                    // unchanged.
                    val hangmanFilter = BitmapUtils.gt1HTFilter(
                        flipBitmap,
                        t,
                        tTable,
                        kTable,
                        1.0,
                        step
                    )

                    hangmanCanvas.drawBitmap(hangmanFilter, 0f, 0f, null)

                    hangmanBitmap
                }

                // Same redraw into a same-size RGB_565 bitmap as method 3, with gt1F as the
                // filter.
                4
                -> {
                    val gammaBitmap =
                        Bitmap.createBitmap(
                            flipBitmap.getWidth(),
                            flipBitmap.getHeight(),
                            Bitmap.Config.RGB_565
                        )
                    val gammaCanvas = Canvas(gammaBitmap)
                    gammaCanvas.drawBitmap(BitmapUtils.gt1F(flipBitmap), 0f, 0f, null)
                    gammaBitmap
                }

                5 //error
                -> {
                    // The value enhance returns is not kept; error diffusion then runs on
                    // flipBitmap with extra as its parameter.
                    BitmapUtils.enhance(flipBitmap)
                    BitmapUtils.errorDiffusionFloyd2(flipBitmap, frameProcess.filterConfig.extra.toDouble())
                }

                0 //normal
                -> {
                    BitmapUtils.binary(flipBitmap)
                }

                else -> BitmapUtils.binary(flipBitmap)
            }
            // Recycled only after the filter has produced its output, because every filter reads
            // from flipBitmap.
            scaleBitmap.recycle()
            flipBitmap.recycle()
            // Padding runs last, after the filter, so the white border it adds is never dithered
            // or binarized.
            applyContentPadding(filterBitmap, contentPaddingScale).saveBitmap(resultFile).recycle()
        } else {
            //正常颜色处理
            var clipForBitmap: Bitmap = forBitmap
            var clipBgBitmap: Bitmap = bgBitmap
            // Both layers get the same four-point crop, so they stay aligned pixel for pixel for
            // the later merge.
            if (frameProcess.clipPoints.size == 4) {
                clipForBitmap = SmartCropper.crop(forBitmap, frameProcess.clipPoints.toTypedArray())
                clipBgBitmap = SmartCropper.crop(bgBitmap, frameProcess.clipPoints.toTypedArray())
            }
            // The fit is computed from the foreground's size alone and applied to both layers,
            // keeping them the same size. It uses the same ratio rule as the noise-removal branch.
            if (frameProcess.scale || clipForBitmap.width > frameWith || clipForBitmap.height > frameHeight) {
                val scale = clipForBitmap.height * 1.0f / clipForBitmap.width
                var targetWidth = frameWith
                var targetHeight = (frameWith * scale).toInt()
                if (targetHeight > frameHeight) {
                    targetWidth = (frameHeight / scale).toInt()
                    targetHeight = frameHeight
                }
                clipForBitmap = ImageUtils.scale(clipForBitmap, targetWidth, targetHeight, true)
                clipBgBitmap = ImageUtils.scale(clipBgBitmap, targetWidth, targetHeight, true)
            }
            val flipForBitmap: Bitmap
            val flipBgBitmap: Bitmap
            // A single matrix mirrors both layers the same way.
            if (frameProcess.horizontalFlip || frameProcess.verticalFlip) {
                val matrix = Matrix()
                matrix.postScale(
                    if (frameProcess.horizontalFlip) -1f else 1f,
                    if (frameProcess.verticalFlip) -1f else 1f
                )
                flipForBitmap = Bitmap.createBitmap(
                    clipForBitmap,
                    0,
                    0,
                    clipForBitmap.width,
                    clipForBitmap.height,
                    matrix,
                    true
                )
                flipBgBitmap = Bitmap.createBitmap(
                    clipBgBitmap,
                    0,
                    0,
                    clipBgBitmap.width,
                    clipBgBitmap.height,
                    matrix,
                    true
                )
            } else {
                flipForBitmap = clipForBitmap
                flipBgBitmap = clipBgBitmap
            }
            // 滤镜作用于背景图，前景图只做二值化
            val filterBgBitmap = when (frameProcess.filterConfig.method) {
                1 //floyd
                -> {
                    BitmapUtils.errorDiffusionFloyd2(flipBgBitmap, frameProcess.filterConfig.extra.toDouble())
                }

                2 //curve
                -> {
                    BitmapUtils.curve(
                        HprtSdk.app,
                        frameProcess.filterConfig.extra.toDouble(),
                        flipBgBitmap,
                        false
                    )
                }

                3
                -> {
                    val gammaBitmap =
                        Bitmap.createBitmap(
                            flipBgBitmap.width,
                            flipBgBitmap.height, Bitmap.Config.RGB_565
                        )
                    // As in the other branch, the filter result is redrawn onto a same-size
                    // RGB_565 bitmap.
                    Canvas(
                        gammaBitmap
                    )
                        .drawBitmap(
                            BitmapUtils.gt1HTFilter(flipBgBitmap, 1.0, intArrayOf(), doubleArrayOf(), 1.0, 3.0),
                            0f,
                            0f,
                            null
                        )
                    gammaBitmap
                }

                4
                -> {
                    val floydBitmap =
                        Bitmap.createBitmap(
                            flipBgBitmap.width,
                            flipBgBitmap.height, Bitmap.Config.RGB_565
                        )
                    Canvas(
                        floydBitmap
                    )
                        .drawBitmap(
                            BitmapUtils.gt1F(flipBgBitmap),
                            0f,
                            0f,
                            null
                        )
                    floydBitmap
                }

                5 //error
                -> {
                    BitmapUtils.enhance(flipBgBitmap)
                    BitmapUtils.errorDiffusionFloyd2(flipBgBitmap, frameProcess.filterConfig.extra.toDouble())
                }

                6
                -> {
                    // copy with mutable set to true gives a separate ARGB_8888 bitmap, so
                    // gt1Filter1 and error diffusion both work on that copy instead of
                    // flipBgBitmap. The value gt1Filter1 returns is discarded.
                    val bitmapForFloyd = flipBgBitmap.copy(Bitmap.Config.ARGB_8888, true)

                    BitmapUtils.gt1Filter1(bitmapForFloyd, intArrayOf(0, 180, 255), intArrayOf(0, 220, 255))
                    BitmapUtils.errorDiffusionFloyd(bitmapForFloyd)
                }

                0 //normal
                -> {
                    BitmapUtils.binary(flipBgBitmap)
                }

                else -> {
                    BitmapUtils.binary(flipBgBitmap)
                }
            }
            // Runs before binarization, so it shapes the foreground that threshold then cuts.
            if (fontThin) {
                BitmapUtils.enhance2(flipForBitmap)
            }
            // The foreground is binarized with the caller's threshold, while the background's look
            // depends on the chosen filter; merge then combines the two.
            val mergeBitmap =
                    BitmapUtils.merge(filterBgBitmap, BitmapUtils.binary(flipForBitmap, threshold))
            // These are recycled only after merge has read them. When no crop, scale or flip
            // happened, several of these names refer to the caller's forBitmap and bgBitmap, which
            // are then recycled as well.
            filterBgBitmap.recycle()
            clipForBitmap.recycle()
            clipBgBitmap.recycle()
            flipBgBitmap.recycle()
            flipForBitmap.recycle()
            applyContentPadding(mergeBitmap, contentPaddingScale).saveBitmap(resultFile).recycle()
        }
    }

    /**
     * 在最终的合成帧上添加内容边距
     */
    fun applyContentPadding(srcBmp: Bitmap, contentPaddingScale: Float): Bitmap {
        // The output keeps the input's size, in RGB_565 and filled white, so padding shrinks the
        // content rather than enlarging the frame.
        val canvasBmp = Bitmap.createBitmap(srcBmp.width, srcBmp.height, Bitmap.Config.RGB_565)
        canvasBmp.eraseColor(Color.WHITE)
        val canvas = Canvas(canvasBmp)
        // 把处理好的图画上去
        val srcRect = Rect(0, 0, srcBmp.width, srcBmp.height)
        // 留出白边的逻辑：把内容图稍微缩小，向中间收缩
        val padX = srcBmp.width * contentPaddingScale / 2f
        // contentPaddingScale is the total fraction taken off each axis, split evenly between the
        // two sides. A value of 0.1 on a 400-pixel-wide frame gives padX 20, so the content is
        // drawn from x 20 to 380. A value of 0 draws the source at full size.
        val padY = srcBmp.height * contentPaddingScale / 2f

        // drawBitmap scales srcRect into destRect, so the content shrinks into the centred
        // rectangle and the border stays white.
        val destRect = RectF(padX, padY, srcBmp.width - padX, srcBmp.height - padY)
        canvas.drawBitmap(srcBmp, srcRect, destRect, null)
        return canvasBmp
    }

    /**
     * Names the cached background crop for a frame. It differs from getForFile only in the _b
     * marker, and createFrame adds the whitespace prefix to the name it returns.
     */
    fun getBgFile(
        sourceKey: String,
        frameIndex: Int,
        dpi: Int,
        spiltRule: SpiltRule,
        vertical: Boolean,
        frameProcess: FrameProcess
    ): File {
        // Rotation is reduced modulo 360, so 450 and 90 share a file. The name carries no frame
        // size or filter settings because the crop does not depend on them.
        return File(
            MyDirHolder.getPrintProcessCacheDir(sourceKey), "frame" +
                    +spiltRule.spiltH + "x" + spiltRule.spiltV +
                    "(index:" + frameIndex +
                    "_dpi:" + dpi + "_b)" +
                    "vertical:" + vertical +
                    "_rotate:" + frameProcess.rotate % 360 +
                    "_" + fileSuffix
        )
    }

    /**
     * Names the cached foreground crop from the same fields as getBgFile, with an _f marker so the
     * two layers of one tile never share a file.
     */
    fun getForFile(
        sourceKey: String,
        frameIndex: Int,
        dpi: Int,
        spiltRule: SpiltRule,
        vertical: Boolean,
        frameProcess: FrameProcess
    ): File {
        return File(
            MyDirHolder.getPrintProcessCacheDir(sourceKey), "frame" +
                    +spiltRule.spiltH + "x" + spiltRule.spiltV +
                    "(index:" + frameIndex +
                    "_dpi:" + dpi + "_f)" +
                    "vertical:" + vertical +
                    "_rotate:" + frameProcess.rotate % 360 +
                    "_" + fileSuffix
        )
    }

    /**
     * Builds the result file name from the settings that shape the frame. A change to any of them
     * yields a new name, so createFrame builds a new frame instead of reusing the file made with
     * the old settings.
     */
    fun buildFrameKey(
        frameIndex: Int,
        frameWith: Int,
        widthMode: Int,
        frameHeight: Int,
        heightMode: Int,
        vertical: Boolean,
        frameProcess: FrameProcess,
        spiltRule: SpiltRule,
        whitespace: Int,
        threshold: Int,
        fontThin: Boolean,
        contentPaddingScale: Float
    ): String {
        return "frame" + spiltRule.spiltH + "x" + spiltRule.spiltV +
                "(index:" + frameIndex +
                "_width:" + frameWith + "." + widthMode +
                "_height:" + frameHeight + "." + heightMode +
                "_r_vertical:" + vertical +
                "_rotate:" + frameProcess.rotate % 360 +
                "_scale:" + frameProcess.scale +
                "_gravity:" + frameProcess.gravity +
                "_clip:" + frameProcess.clipPoints.joinToString(".", "", ""){
                    // Each clip point becomes x-y, and the points are joined with dots; an empty
                    // list adds nothing after _clip:.
                    p -> p.x.toString() + "-" + p.y
                } +
                "_contentPaddingScale:" + contentPaddingScale +
                "_flip:" + frameProcess.verticalFlip + "." + frameProcess.horizontalFlip +
                "_filter:" + frameProcess.filterConfig.method + "." + frameProcess.filterConfig.extra +
                "_removeNoise:" + frameProcess.removeNoise +
                "_whitespace:" + whitespace +
                "_threshold:" + threshold +
                "_fontThin:" + fontThin + ")" + fileSuffix
    }

    /**
     * Places the name from buildFrameKey in the source's print cache directory, forwarding every
     * parameter in order, with the width and height modes under their frame-prefixed names.
     */
    fun getFrameResultFile(
        sourceKey: String,
        frameIndex: Int,
        frameWith: Int,
        frameWidthMode: Int,
        frameHeight: Int,
        frameHeightMode: Int,
        vertical: Boolean,
        frameProcess: FrameProcess,
        spiltRule: SpiltRule,
        whitespace: Int,
        threshold: Int,
        fontThin: Boolean,
        contentPaddingScale: Float
    ): File {
        return File(
            MyDirHolder.getPrintProcessCacheDir(sourceKey),
            buildFrameKey(
                frameIndex,
                frameWith,
                frameWidthMode,
                frameHeight,
                frameHeightMode,
                vertical,
                frameProcess,
                spiltRule,
                whitespace,
                threshold,
                fontThin,
                contentPaddingScale
            )
        )
    }
}
