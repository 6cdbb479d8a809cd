/*
 * Pairs a page's width and height with a list of rectangles placed on that page.
 */
package page.location

import android.graphics.RectF

data class LocationEntity(
    val pageWidth: Float,
    val pageHeight: Float,
    val locationList: List<RectF>
)
