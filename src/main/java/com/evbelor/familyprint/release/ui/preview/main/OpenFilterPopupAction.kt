/*
 * Opens the filter popup under the operation area, using the filter config of the first frame on
 * the current page.
 */
package com.evbelor.familyprint.release.ui.preview.main

import com.evbelor.hiprintsdk.databinding.PrintPreviewActivityBinding

internal class OpenFilterPopupAction(
    private val activity: PrintPreviewActivity,
    private val binding: PrintPreviewActivityBinding
) : () -> Unit {
    override fun invoke() {
        val activity = activity
        // Falls back to the previous page when currentPageIndex is one past the end; for example,
        // index 3 with 3 pages uses page 2.
        val firstPageData =
            activity.mAdapter.data.getOrNull(activity.currentPageIndex)
                ?: activity.mAdapter.data.getOrNull(activity.currentPageIndex - 1)
        // If the page, its first frame, its process or its filterConfig is missing, no popup
        // opens.
        firstPageData?.frameList?.firstOrNull()?.process?.filterConfig?.let { mFilterConfig ->
            activity.filterPopup.configure(
                activity.printMode,
                mFilterConfig
            ).showPopupWindow(binding.clOpeArea)
        }
    }
}
