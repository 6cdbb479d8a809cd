/*
 * Page helpers: a deep copy made by a Gson JSON round trip, and a one-based string of selected
 * page ranges.
 */
package page.utils

import com.blankj.utilcode.util.GsonUtils
import com.evbelor.familyprint.release.print.process.attr.PageItem

/**
 * 深拷贝对象
 */
fun <T : Any> T.deepCopy(): T {
    // Parses back into the receiver's runtime class, so the result is a new object graph built
    // from the JSON.
    return GsonUtils.fromJson(GsonUtils.toJson(this), this.javaClass)
}

/**
 * Zero-based selected indexes become one-based, and consecutive runs collapse: selected 0, 1, 2
 * and 4 give "1-3,5"; with nothing selected the result is "".
 */
fun List<PageItem>.formatPageRanges(): String {
    val pages: MutableList<Int> = mutableListOf()
    this.forEachIndexed { index, pageItem ->
        if (pageItem.selected)
            pages.add(index)
    }
    if (pages.isEmpty()) return ""

    val result = mutableListOf<String>()
    var start = pages[0] + 1
    var end = start
    for (i in 1 until pages.size) {
        val current = pages[i] + 1
        if (end + 1 == current) {
            end = current
        } else {
            if (end - start > 0) {
                result.add("$start-$end")
            } else {
                result.add("$start")
            }
            start = current
            end = current
        }
    }
    // Emits the last run, which the loop never closes itself.
    if (end - start > 0) {
        result.add("$start-$end")
    } else {
        result.add("$start")
    }
    return result.joinToString(",")
}
