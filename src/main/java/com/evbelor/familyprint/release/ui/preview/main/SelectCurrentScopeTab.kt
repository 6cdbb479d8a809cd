/*
 * Handles a tap on the "current" scope tab: it marks only that tab selected, selects just the
 * current page and hides the ope views.
 */
package com.evbelor.familyprint.release.ui.preview.main

import android.widget.TextView

import com.evbelor.hiprintsdk.databinding.PrintPreviewActivityBinding

internal class SelectCurrentScopeTab(
    private val binding: PrintPreviewActivityBinding,
    private val activity: PrintPreviewActivity
) : (TextView) -> Unit {
    override fun invoke(it: TextView) {
        if (!binding.tvScopeCurrent.isSelected) {
            binding.tvScopeAll.isSelected = false
            binding.tvScopeCurrent.isSelected = true
            binding.tvScopeOpe.isSelected = false
            activity.mAdapter.data.forEachIndexed { i, item ->
                item.showOpe = false
                // Only the matching index stays selected; with index 1 of 4 pages, only page 1 is
                // selected, and an out-of-range index selects none.
                item.selected = i == activity.currentPageIndex
            }
            activity.mAdapter.notifyDataSetChanged()
            activity.refreshPrintInfo()
        }
    }
}
