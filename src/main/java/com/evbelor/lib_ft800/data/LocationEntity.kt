/*
 * Holds page dimensions together with a list of located rectangles.
 */
package com.evbelor.lib_ft800.data

import android.graphics.RectF

data class LocationEntity(val pageWidth: Float, val pageHeight: Float, val locationList: List<RectF>)
