/*
 * Wraps File.canRead as a String predicate, so a missing file also counts as unreadable.
 */
package com.evbelor.familyprint.release.ui.preview.main

import java.io.File

/** 给定路径的文件不可读时返回 true。 */
internal object UnreadableFileCheck : (String) -> Boolean {
    override fun invoke(path: String) = !File(path).canRead()
}
