package com.melvelin.lib.opencv

import android.graphics.Bitmap
import com.blankj.utilcode.util.Utils
import com.evbelor.libmt810.utils.PdfBitmapConverter
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * 1-bit images: the Bayer halftone packs a bitmap into 1-bit rows (a set bit is a dark pixel, each
 * row padded to 4 bytes), and convert1bit stores such rows as a 1-bit BMP file that the callers
 * decode back into a bitmap.
 */
object BmpUtils {

    fun htBayerDisperse(bitmap: Bitmap, recycle: Boolean): ByteArray =
        PdfBitmapConverter(Utils.getApp()).toMonochromeBytes(bitmap, recycle).also {
            if (recycle) bitmap.recycle()
        }

    fun convert1bit(path: String, width: Int, height: Int, data: ByteArray) {
        val stride = (width + 31) / 32 * 4
        val offset = 14 + 40 + 8
        val buffer = ByteBuffer.allocate(offset + stride * height).order(ByteOrder.LITTLE_ENDIAN)
        buffer.put('B'.code.toByte()).put('M'.code.toByte()).putInt(offset + stride * height)
            .putInt(0).putInt(offset)
        buffer.putInt(40).putInt(width).putInt(height).putShort(1).putShort(1).putInt(0)
            .putInt(stride * height).putInt(0).putInt(0).putInt(2).putInt(0)
        // colour 0 white, colour 1 black: a set bit prints
        buffer.putInt(0x00ffffff).putInt(0)
        // BMP rows run from the bottom up
        for (y in height - 1 downTo 0) buffer.put(data, y * stride, stride)
        File(path).apply { parentFile?.mkdirs() }.writeBytes(buffer.array())
    }
}
