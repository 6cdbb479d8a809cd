/*
 * Handles a tap on the "all" scope tab: it marks only that tab selected, selects every page, hides
 * each page's ope view and refreshes the list and print info.
 */
package com.evbelor.familyprint.release.ui.preview.main

import android.widget.TextView

import com.evbelor.hiprintsdk.databinding.PrintPreviewActivityBinding

internal class SelectAllScopeTab(
    private val binding: PrintPreviewActivityBinding,
    private val activity: PrintPreviewActivity
) : (TextView) -> Unit {
    override fun invoke(it: TextView) {
        // The guard makes a tap on the already-selected tab do nothing.
        if (!binding.tvScopeAll.isSelected) {
            binding.tvScopeAll.isSelected = true
            binding.tvScopeCurrent.isSelected = false
            binding.tvScopeOpe.isSelected = false
            activity.mAdapter.data.forEach { item ->
                item.showOpe = false
                item.selected = binding.tvScopeAll.isSelected
            }
            // The list is redrawn after every item changes, then refreshPrintInfo runs on the new
            // selection.
            activity.mAdapter.notifyDataSetChanged()
            activity.refreshPrintInfo()
        }
    }
}
