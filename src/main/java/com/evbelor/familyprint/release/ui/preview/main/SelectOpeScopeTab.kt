/*
 * Handles a tap on the ope scope tab: it marks only that tab selected, shows every page's ope view
 * and refreshes the list and print info.
 */
package com.evbelor.familyprint.release.ui.preview.main

import android.widget.TextView

import com.evbelor.hiprintsdk.databinding.PrintPreviewActivityBinding

internal class SelectOpeScopeTab(
    private val binding: PrintPreviewActivityBinding,
    private val activity: PrintPreviewActivity
) : (TextView) -> Unit {
    override fun invoke(it: TextView) {
        if (!binding.tvScopeOpe.isSelected) {
            binding.tvScopeAll.isSelected = false
            binding.tvScopeCurrent.isSelected = false
            binding.tvScopeOpe.isSelected = true
            // Unlike the other scope tabs, each item's selected flag is left as it was; only
            // showOpe changes.
            activity.mAdapter.data.forEach { item ->
                item.showOpe = true
            }
            activity.mAdapter.notifyDataSetChanged()
            activity.refreshPrintInfo()
        }
    }
}
