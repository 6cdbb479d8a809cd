/*
 * Applies a page edited on another screen back to the preview list. It acts only when the expected
 * request returns OK with both a key and a parcelled PageItem. The matching adapter item takes
 * over the returned frames and is processed again.
 */
package com.evbelor.familyprint.release.ui.preview.main

import android.app.Activity
import android.content.Intent
import com.evbelor.familyprint.release.app.RouterHolder
import com.evbelor.familyprint.release.print.process.attr.PageItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import page.task.PageProcessManager

class ActivityResultHandler(
    private val activity: PrintPreviewActivity,
    private val resultCode: Int,
    private val requestCode: Int,
    private val data: Intent?
) {

    suspend fun handle() {
        val data = data ?: return
        if (resultCode == Activity.RESULT_OK && requestCode == RouterHolder.PrintPreviewProcess.REQUEST_CODE) {
            val key = data.getStringExtra("tag_key") ?: return
            val changePage = data.getParcelableExtra<PageItem>("tag_page") ?: return
            // The key search runs on Dispatchers.Default. The adapter writes below then run back
            // on the caller's context.
            val index = withContext(Dispatchers.Default) {
                activity.mAdapter.data
                    .indexOfFirst { pageItem -> pageItem.key == key }
            }
            // If no item has that key, nothing changes.
            if (index >= 0) {
                val pageItem = activity.mAdapter.data[index]
                // The old result path is cleared and the frames are replaced before the row is
                // notified, so it redraws before processPage starts for the updated item.
                pageItem.resultPath = null
                pageItem.frameList.clear()
                pageItem.frameList.addAll(changePage.frameList)
                activity.mAdapter.notifyItemChanged(index)
                PageProcessManager.processPage(pageItem)
            }
        }
    }
}
