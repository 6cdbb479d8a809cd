/*
 * A named preview filter option with an integer method and a mutable selection flag.
 */
package com.evbelor.familyprint.release.model.data

data class PrintPreviewOpeFilterItem(
    val name: String,
    val method: Int,
    var select: Boolean,
)
