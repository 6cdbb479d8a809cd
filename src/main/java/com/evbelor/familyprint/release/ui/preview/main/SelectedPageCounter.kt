/*
 * Counts the adapter pages whose selected flag is set, reading the list at call time. An empty
 * list gives 0.
 */
package com.evbelor.familyprint.release.ui.preview.main

class SelectedPageCounter(private val activity: PrintPreviewActivity) {
    fun count(): Int {
        return activity.mAdapter.data.count {
            it.selected
        }
    }
}
