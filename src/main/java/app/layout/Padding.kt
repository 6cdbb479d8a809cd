/*
 * Four float insets in start, top, end, bottom order; the empty companion lets extensions be
 * declared on Padding.Companion.
 */
package app.layout

data class Padding(
    val start: Float,
    val top: Float,
    val end: Float,
    val bottom: Float
) {
    companion object
}
