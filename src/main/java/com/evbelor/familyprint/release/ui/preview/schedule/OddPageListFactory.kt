/*
 * Supplies a fresh, empty mutable PageItem list every time it is invoked.
 */
package com.evbelor.familyprint.release.ui.preview.schedule

import com.evbelor.familyprint.release.print.process.attr.PageItem

object OddPageListFactory : () -> MutableList<PageItem> {
    override fun invoke() = mutableListOf<PageItem>()
}
