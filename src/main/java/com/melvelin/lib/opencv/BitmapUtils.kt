/*
 * Wraps native image routines from the "opencv_bitmap" library in a singleton, adding Kotlin-side
 * parameter handling and the recycling of input bitmaps. Most bitmap methods pass one bitmap to a
 * private external function, get a new bitmap back, and recycle the input only when recycle is
 * true. The path-based methods decode from a source file and write to a destination file instead.
 * Several binarization paths share a 256x256 threshold table that getConfig loads from a text file
 * in the external cache. The halftone methods combine native steps with helpers in ImageProc,
 * BmpUtils and HalfToneUtils.
 */
package com.melvelin.lib.opencv

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.Utils
import com.evbelor.img.ImageProc
import com.evbelor.listener.CurveLibrary
import java.io.File
import java.io.IOException

object BitmapUtils {

    /**
     * The library loads once, when the object is first touched, so every external function below
     * depends on it; if loading fails, the first access throws before any method runs.
     */
    init {
        System.loadLibrary("opencv_bitmap")
    }

    // 自动锐化
    fun sharpen(bitmap: Bitmap, config: Bitmap.Config = bitmap.config): Bitmap {
        return nativeSharpen(bitmap, config)
    }

    // 背景透明
    fun backgroundAlpha(bitmap: Bitmap, dstConfig: Bitmap.Config = bitmap.config): Bitmap {
        return nativeBackgroundAlpha(bitmap, dstConfig)
    }

    // 二值化
    fun binary(
        bitmap: Bitmap,
        y: Int = 128,
        dstConfig: Bitmap.Config = bitmap.config,
        recycle: Boolean = false
    ): Bitmap {
        // The input is recycled only after the native call has returned its new bitmap, so callers
        // must not use the source again when recycle is true.
        val result = nativeBinary(bitmap, y, dstConfig)
        if (recycle) {
            bitmap.recycle()
        }
        return result
    }

    // 二值化:大津阈值
    fun binaryOTSU(
        source: Bitmap,
        dstConfig: Bitmap.Config = source.config,
        recycle: Boolean = false
    ): Bitmap {
        val result = nativeBinaryOTSU(source, dstConfig)
        if (recycle) {
            source.recycle()
        }
        return result
    }

    // 图片区域裁剪
    fun areaExtract(
        sourcePath: String,
        captureWidth: Float,
        captureHeight: Float,
        captureArray: FloatArray,
        angle: Float
    ): Bitmap {
        // The capture rectangle comes in preview coordinates, so each point is scaled up to the
        // decoded image's pixel size before extraction. The decoded bitmap is owned here and
        // recycled once the native result exists.
        val bitmap = BitmapFactory.decodeFile(sourcePath)
        val width = bitmap.width
        val height = bitmap.height
        val rotate = angle.toInt()
        val scaleX: Float
        val scaleY: Float
        // At 90 or 270 degrees the preview axes run across the image's swapped sides. For example,
        // a 4000x3000 image with an 800x600 capture gives scale 5 and 5 at 0 degrees, and 3.75 and
        // about 6.67 at 90 degrees.
        when (rotate % 180) {
            0 -> {
                scaleX = width / captureWidth
                scaleY = height / captureHeight
            }
            else -> {
                scaleX = height / captureWidth
                scaleY = width / captureHeight
            }
        }
        val matrix = Matrix()
        matrix.postScale(scaleX, scaleY)
        // mapPoints rewrites the caller's captureArray in place, so after this call the array
        // holds image coordinates and no longer holds preview ones.
        matrix.mapPoints(captureArray)
        val resultBitmap = nativeAreaExtract(bitmap, captureArray, rotate, bitmap.config)
        bitmap.recycle()
        return resultBitmap
    }

    // 透视矫正
    fun perspectiveTransform(
        srcPath: String, dstPath: String,
        srcPoints: FloatArray, dstPoints: FloatArray
    ) {
        val finalFile = File(dstPath)
        val tempFile = File("${dstPath}.jpeg") // 先写入临时文件，再重命名为目标文件
        // The native side writes to the sibling path that ends in ".jpeg", and only after that
        // finishes is the file moved onto dstPath.
        realPerspectiveTransform(srcPath, tempFile.absolutePath, srcPoints, dstPoints)
        tempFile.renameTo(finalFile)
    }

    // 重新定位图片
    external fun locatePosition(srcPath: String): FloatArray?

    // 获取图片像素数据
    external fun getBitmap(srcPath: String, reqWidth: Int, reqHeight: Int): IntArray?

    private external fun nativeBinary(
        srcBitmap: Bitmap,
        threshold: Int,
        config: Bitmap.Config
    ): Bitmap

    private external fun nativeSharpen(src: Bitmap, config: Bitmap.Config): Bitmap

    private external fun nativeBackgroundAlpha(src: Bitmap, config: Bitmap.Config): Bitmap

    private external fun nativeBinaryOTSU(src: Bitmap, config: Bitmap.Config): Bitmap

    private external fun nativeAreaExtract(
        srcBitmap: Bitmap,
        pointsArray: FloatArray,
        angle: Int,
        config: Bitmap.Config
    ): Bitmap

    // 透视变换
    private external fun realPerspectiveTransform(
        srcPath: String,//源照片地址
        dstPath: String,//校正后照片保存地址
        srcPtArr: FloatArray, dstPtArr: FloatArray
    )

    @kotlin.jvm.Throws(IOException::class)
    fun htBayerDisperse(
        sourceBitmap: Bitmap,
        recycle: Boolean = false,
        tmpFile: String
    ): Bitmap {
        // The dithered output is first saved as a 1-bit file at tmpFile and then decoded back from
        // that file. The returned bitmap therefore reflects what was written to disk, and it has
        // the source's width and height.
        val htBayerDisperse = BmpUtils.htBayerDisperse(sourceBitmap, recycle)
        BmpUtils.convert1bit(
            tmpFile,
            sourceBitmap.width,
            sourceBitmap.height,
            htBayerDisperse
        ) // 保存1bit 文件
        return ImageUtils.getBitmap(tmpFile)
    }

    fun merge(
        bgBitmap: Bitmap,
        forBitmap: Bitmap,
        dstConfig: Bitmap.Config = bgBitmap.config,
        recycle: Boolean = false
    ): Bitmap {
        // When the sizes differ, no merge happens and the background itself is returned. In that
        // case recycling skips the background, because it is the result, but still recycles the
        // foreground.
        val result = if (bgBitmap.width == forBitmap.width && bgBitmap.height == forBitmap.height)
            nativeMerge(bgBitmap, forBitmap, dstConfig)
        else
            bgBitmap
        if (recycle) {
            if (result !== bgBitmap) bgBitmap.recycle()
            forBitmap.recycle()
        }
        return result
    }

    fun mergeWithoutThreshold(
        bgBitmap: Bitmap,
        forBitmap: Bitmap,
        dstConfig: Bitmap.Config = bgBitmap.config,
        recycle: Boolean = false
    ): Bitmap {
        // Follows the same size check and recycling rules as merge; only the native merge routine
        // differs.
        val result = if (bgBitmap.width == forBitmap.width && bgBitmap.height == forBitmap.height)
            nativeMerge2(bgBitmap, forBitmap, dstConfig)
        else
            bgBitmap
        if (recycle) {
            if (result !== bgBitmap) bgBitmap.recycle()
            forBitmap.recycle()
        }
        return result
    }

    // 有序抖动
    fun orderDither(
        bitmap: Bitmap,
        dstConfig: Bitmap.Config = bitmap.config,
        recycle: Boolean = false
    ): Bitmap {
        val result = nativeOrderDither(bitmap, dstConfig)
        if (recycle) {
            bitmap.recycle()
        }
        return result
    }

    fun roiAreaBeWhite(
        srcPath: String,
        dstPath: String,
        roiArray: Array<FloatArray>
    ) {
        val finalFile = File(dstPath)
        val tempFile = File("${dstPath}.jpeg") // 先写入临时文件，再重命名为目标文件
        // Uses the same temp-then-rename pattern as perspectiveTransform: the native code whitens
        // the given regions into the ".jpeg" sibling, which then replaces dstPath.
        realRoiAreaBeWhite(srcPath, tempFile.absolutePath, roiArray)
        tempFile.renameTo(finalFile)
    }

    private external fun nativeRotate(bitmap: Bitmap, angle: Int, config: Bitmap.Config): Bitmap
    private external fun nativeOrderDither(bitmap: Bitmap, config: Bitmap.Config = bitmap.config): Bitmap
    /**
     * Runs a three-step pipeline: native preprocessing of the ARGB pixels, 4x4 halftoning on a
     * grid a quarter of the size, and conversion of the packed result back into displayable
     * pixels.
     */
    fun wu(sourceBitmap: Bitmap, gamma: Double = 2.2, sharp: Double = 14.0, recycle: Boolean = false): Bitmap {
        val iWidth = sourceBitmap.width
        val iHeight = sourceBitmap.height
        val iSize = sourceBitmap.height * sourceBitmap.width
        val pixels = IntArray(iSize)
        sourceBitmap.getPixels(pixels, 0, iWidth, 0, 0, iWidth, iHeight)
        //1.revert
        val revertArray = preWuProcess(pixels, iWidth, iHeight)
        //2.dither
        val widthSize = IntArray(1)
        val heightSize = IntArray(1)
        // The grid dimensions are width/4 and height/4 with integer division, so a 403-pixel-wide
        // source gives 100. The halftone call reports the output size through the one-element
        // widthSize and heightSize arrays.
        val wuArray = HalfToneUtils.realPrtHalfTone4x4(
            revertArray, sourceBitmap.width / 4, sourceBitmap.height / 4,
            gamma, sharp, widthSize, heightSize
        )
        // Each unit of the reported width becomes eight pixels of output width, while the height
        // is used as is.
        val revWidth = widthSize[0] * 8
        val revHeight = heightSize[0]
        //3.convert
        val printDataArr = printDataConvert(wuArray, widthSize[0], heightSize[0])
        // The output is always RGB_565 at the halftone's size, which can differ from the source
        // size.
        val bitmap = Bitmap.createBitmap(revWidth, revHeight, Bitmap.Config.RGB_565)
        bitmap.setPixels(printDataArr, 0, revWidth, 0, 0, revWidth, revHeight)
        if (recycle) {
            sourceBitmap.recycle()
        }
        return bitmap
    }

    fun scale(
        bitmap: Bitmap,
        ratio: Float,
        dstConfig: Bitmap.Config = bitmap.config,
        recycle: Boolean = false
    ): Bitmap {
        // toInt truncates, so a ratio of 0.5 on a 1001x600 bitmap requests 500x300.
        val reqWidth: Int = (bitmap.width * ratio).toInt()
        val reqHeight: Int = (bitmap.height * ratio).toInt()
        val toBitmap = nativeScale(bitmap, reqWidth, reqHeight, dstConfig)
        if (recycle) {
            bitmap.recycle()
        }
        return toBitmap
    }

    fun scale(
        bitmap: Bitmap,
        reqWidth: Int,
        reqHeight: Int,
        dstConfig: Bitmap.Config = bitmap.config,
        recycle: Boolean = false
    ): Bitmap {
        val toBitmap = nativeScale(bitmap, reqWidth, reqHeight, dstConfig)
        if (recycle) {
            bitmap.recycle()
        }
        return toBitmap
    }

    fun rotate(
        bitmap: Bitmap,
        angle: Int,
        dstConfig: Bitmap.Config = bitmap.config,
        recycle: Boolean = false
    ): Bitmap {
        val result = nativeRotate(bitmap, angle, dstConfig)
        if (recycle) {
            bitmap.recycle()
        }
        return result
    }

    // 误差扩散
    fun errorDiffusionFloyd(
        bitmap: Bitmap,
        dstConfig: Bitmap.Config = bitmap.config,
        recycle: Boolean = false
    ): Bitmap {
        val result = nativeErrorDiffusionFloyd(bitmap, dstConfig)
        if (recycle) {
            bitmap.recycle()
        }
        return result
    }

    // 增强、调整对比度与亮度后按阈值表做误差扩散
    fun errorDiffusionFloyd2(
        sourceBitmap: Bitmap,
        contrastValue: Double = 1.4,
        brightness: Int = 0
    ): Bitmap {
        // The source may be modified by enhanceFilter4 before the contrast step. A contrast of 1.0
        // with brightness 0 is the identity, so the native contrast pass is skipped and the
        // enhanced source is dithered directly.
        BitmapFactory.Options().inPreferredConfig = Bitmap.Config.ARGB_8888
        ImageProc.enhanceFilter4(sourceBitmap)
        val bitmap = if (contrastValue == 1.0 && brightness == 0) {
            sourceBitmap
        } else {
            nativeShiftContrast(sourceBitmap, 0, contrastValue, brightness)
        }
        val app = Utils.getApp()
        // The dither thresholds come from the shared config table, read with the application
        // context.
        return nativeErrorDiffusionFloyd2(bitmap, getConfig(app).toIntArray())
    }

    fun enhance(sourceBitmap: Bitmap) {
        ImageProc.enhanceFilter3(sourceBitmap)
    }

    fun enhance2(sourceBitmap: Bitmap) {
        ImageProc.enhanceFilter4(sourceBitmap)
    }

    // 将指定区域变为白色
    private external fun realRoiAreaBeWhite(
        srcPath: String,
        dstPath: String,
        roiArray: Array<FloatArray>
    )

    // 根据转角度旋转图片
    fun rotate(srcPath: String, dstPath: String, angle: Int) {
        // The output is always PNG-compressed, whatever extension dstPath has.
        val bitmap = BitmapFactory.decodeFile(srcPath)
        val resultBitmap = nativeRotate(bitmap, angle, bitmap.config)
        ImageUtils.save(resultBitmap, dstPath, Bitmap.CompressFormat.PNG)
    }

    // 曲线调整后按阈值表二值化
    fun curve(
        context: Context, changeY: Double, bitmap: Bitmap,
        recycler: Boolean
    ): Bitmap {
        // The curve passes through (0,0), (128,changeY) and (255,255), so changeY bends only the
        // midtones. It is sampled into a 256*256 table.
        val x = doubleArrayOf(0.0, 128.0, 255.0)
        val y = doubleArrayOf(0.0, changeY, 255.0)
        val sModifyTable = DoubleArray(256 * 256)
        CurveLibrary.INSTANTCE.Curve(x, y, x.size, sModifyTable, 256 * 256)
        val width = bitmap.width
        val height = bitmap.height
        // The indexing below expects at least 256*256 thresholds; a shorter or empty list from
        // getConfig makes the pixel loop throw.
        val threshold = getConfig(context)
        val imgColorArr = IntArray(width * height)
        bitmap.getPixels(imgColorArr, 0, width, 0, 0, width, height)
        // Recycling is safe here because the pixels have already been copied into imgColorArr, and
        // all later work uses that array.
        if (recycler) {
            bitmap.recycle()
        }
        for (row in 0 until height) {
            for (col in 0 until width) {
                val color = imgColorArr[row * width + col]
                // Uses integer luma weights that sum to 1000. For example, pure red (255,0,0)
                // gives 255*299/1000 = 76.
                val gray: Int = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000
                // The threshold table tiles the image every 256 pixels in both directions, so
                // pixel (300,10) uses tile cell (44,10).
                val i = col % 256
                val j = row % 256
                // gray*257 equals gray*256+gray, the diagonal entry of the 256x256 table. For gray
                // 76 that is index 19532.
                val value = sModifyTable[gray * 257]
                val tileIndex = j * 256 + i
                val tileThreshold = threshold[tileIndex].toDouble()
                // Every pixel becomes pure white or pure black, which is why the output can be
                // RGB_565 without losing anything.
                val valueColor = if (value >= tileThreshold) {
                    0xFFFFFFFF
                } else {
                    0xFF000000
                }
                imgColorArr[row * width + col] = valueColor.toInt()
            }
        }
        val afterBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        afterBitmap.setPixels(imgColorArr, 0, width, 0, 0, width, height)
        return afterBitmap
    }

    private fun getConfig(context: Context): MutableList<Int> {
        // The asset is copied into the external cache only on first use; after that the cached
        // file is read, so edits to that copy take effect. externalCacheDir being null throws
        // here.
        val configPath =
            context.externalCacheDir!!.absoluteFile.toString() + File.separator + "config.txt"
        if (!FileUtils.isFileExists(configPath)) {
            ResourceUtils.copyFileFromAssets("config.txt", configPath)
        }
        val config: String = FileIOUtils.readFile2String(configPath)
        var validValuesList = mutableListOf<Int>()
        try {
            // Braces, whitespace and line breaks are stripped, leaving a bare comma-separated
            // list. Any token that is not an integer, including an empty one from a trailing
            // comma, drops the whole parse, and an empty list is returned.
            validValuesList = config.replace("{", "")
                    .replace("}", "")
                    .replace("\r", "")
                    .replace("\n", "")
                    .replace("\t", "")
                    .replace(" ", "")
                    .split(",")
                    .map { it.toInt() }
                    .toMutableList()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return validValuesList
    }

    //调整图片亮度
    fun brightChange(srcBitmap: Bitmap, brightProgress: Float): Bitmap {
        // The result is always ARGB_8888 and a new bitmap; the source is left untouched and is not
        // recycled.
        val bitmap = Bitmap.createBitmap(srcBitmap.width, srcBitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        //改变像素变换矩阵
        val colorMatrix = ColorMatrix(
            floatArrayOf(
                brightProgress, 0f, 0f, 0f, 0f,
                0f, brightProgress, 0f, 0f, 0f,
                0f, 0f, brightProgress, 0f, 0f,
                0f, 0f, 0f, brightProgress, 0f
            )
        )
        // The matrix scales R, G, B and alpha alike, with no offset. A factor of 0.5 halves every
        // channel, including transparency, and values above 1 are clamped at 255.
        paint.colorFilter = ColorMatrixColorFilter(colorMatrix)
        //绘图
        canvas.drawBitmap(srcBitmap, 0f, 0f, paint)
        return bitmap
    }

    private external fun preWuProcess(src: IntArray, iw: Int, ih: Int): IntArray

    private external fun printDataConvert(src: ByteArray, iw: Int, ih: Int): IntArray

    private external fun nativeErrorDiffusionFloyd(bitmap: Bitmap, config: Bitmap.Config = bitmap.config): Bitmap

    private external fun nativeErrorDiffusionFloyd2(
        src: Bitmap,
        config: IntArray,
        dstConfig: Bitmap.Config = src.config
    ): Bitmap

    private external fun nativeShiftContrast(
        src: Bitmap,
        flags: Int,
        contrastValue: Double,
        brightness: Int,
        dstConfig: Bitmap.Config = src.config
    ): Bitmap

    private external fun nativeScale(
        bitmap: Bitmap,
        reqWidth: Int,
        reqHeight: Int,
        config: Bitmap.Config
    ): Bitmap

    private external fun nativeMerge(
        bgBitmap: Bitmap,
        forBitmap: Bitmap,
        config: Bitmap.Config
    ): Bitmap

    private external fun nativeMerge2(
        bgBitmap: Bitmap,
        forBitmap: Bitmap,
        config: Bitmap.Config
    ): Bitmap

    // GT1系列算法
    fun gt1F(
        srcBit: Bitmap,
        dSigma: Double = 1.0,
        dK: Double = 1.6,
        dSharpP: Double = 35.0,
        dPhi: Double = 0.1,
        dEpsilon: Double = 20.0
    ): Bitmap {
        // Works on srcBit in place and returns that same instance, not a copy; gt1Filter1 and
        // gt1HTFilter behave the same way.
        ImageProc.gt1Filter(srcBit, dSigma, dK, dSharpP, dPhi, dEpsilon)
        return srcBit
    }

    fun gt1Filter1(
        srcBit: Bitmap,
        levels: IntArray,
        grays: IntArray
    ): Bitmap {
        ImageProc.gt1Filter1(srcBit, levels, grays)
        return srcBit
    }

    // GT1系列:密度归一化后生成映射表再处理
    fun gt1HTFilter(
        srcBit: Bitmap,
        sample: Double,
        grays: IntArray,
        densities: DoubleArray,
        dMaxDensity: Double,
        gamma: Double
    ): Bitmap {
        val map = IntArray(256)
        val maxP: Double
        val minP: Double
        // Values up to the first maximum are min-max normalized to 0..1, and every value after it
        // is pinned to 1.0. For example, densities [0.2, 1.0, 0.6] give min 0.2, max 1.0 and
        // maxIndex 1, which yields [0.0, 1.0, 1.0].
        val normalizedDensities = if (densities.count() != 0) {
            maxP = densities.maxOrNull() ?: 1.0
            minP = densities.minOrNull() ?: 0.0
            val maxIndex = densities.indexOfFirst { it == maxP }
            DoubleArray(densities.size) { index ->
                if (index <= maxIndex) (densities[index] - minP) / (maxP - minP)
                else 1.0
            }
        } else {
            // An empty density array is passed on unchanged to the map-table generator.
            densities
        }
        // The generated 256-entry map is filled by this call and then drives the halftone filter,
        // so the two calls must stay in this order.
        ImageProc.gt1GenerateMapTable(grays, normalizedDensities, dMaxDensity, map)
        ImageProc.gt1HTFilter(srcBit, sample, map, gamma)
        return srcBit
    }
}
