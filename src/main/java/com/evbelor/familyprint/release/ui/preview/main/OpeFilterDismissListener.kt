/*
 * Clears the filter button's selected state when the filter popup closes, runs any action queued
 * in pendingSetAction, then closes both doubt popups.
 */
package com.evbelor.familyprint.release.ui.preview.main

import com.evbelor.hiprintsdk.databinding.PrintPreviewActivityBinding

import razerdp.basepopup.BasePopupWindow

class OpeFilterDismissListener(
    private val binding: PrintPreviewActivityBinding,
    private val activity: PrintPreviewActivity
) : BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        binding.opeFilter.isSelected = false
        val action = activity.pendingSetAction
        action?.invoke()
        // Nulled after invoking, so a queued action runs at most once per dismissal.
        activity.pendingSetAction = null
        activity.filterPopup.dismissSmartDoubtPopup()
        activity.filterPopup.dismissNoiseDoubtPopup()
    }
}
