/*
 * Records one opened file: its path, name, source code and open time.
 */
package com.evbelor.familyprint.release.model.data

data class OpenHistory(
    var filePath: String = "",
    var fileName: String = "",
    var from: Int = 1,
    var openTime: Long = System.currentTimeMillis(),
)
