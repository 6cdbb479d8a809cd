package com.dralatro.rbmanager.util

import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.ColorUtils

/**
 * Picks a background colour for an image: the average colour of its pixels (sampled on a grid),
 * with its lightness lowered so white text stays readable on it.
 */
object ColorPickerUtil {

    fun getHslColor(context: Context?, bitmap: Bitmap): Int {
        val step = maxOf(1, minOf(bitmap.width, bitmap.height) / 16)
        var r = 0L
        var g = 0L
        var b = 0L
        var n = 0L
        for (x in 0 until bitmap.width step step) {
            for (y in 0 until bitmap.height step step) {
                val c = bitmap.getPixel(x, y)
                r += (c shr 16) and 0xff
                g += (c shr 8) and 0xff
                b += c and 0xff
                n++
            }
        }
        if (n == 0L) return 0
        val hsl = FloatArray(3)
        ColorUtils.RGBToHSL((r / n).toInt(), (g / n).toInt(), (b / n).toInt(), hsl)
        hsl[2] = minOf(hsl[2], 0.45f)
        return ColorUtils.HSLToColor(hsl)
    }
}
