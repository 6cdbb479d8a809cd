package com.evbelor.libmt810.data

import android.graphics.RectF

/**
 * 页面信息
 *
 * @property pageWidth Float 页面宽
 * @property pageHeight Float 页面高
 * @property locationList List<RectF> 定位点信息
 */
data class LocationEntity(
    // Page Width
    val pageWidth: Float,
    // Page Height
    val pageHeight: Float,
    // Label locate list
    val locationList: List<RectF>
)
