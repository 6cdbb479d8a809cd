/*
 * Unselects the style button when its popup closes and runs the queued pendingTipAction, if any.
 */
package com.evbelor.familyprint.release.ui.preview.main

import com.evbelor.hiprintsdk.databinding.PrintPreviewActivityBinding

import razerdp.basepopup.BasePopupWindow

class OpeStyleDismissListener(
    private val binding: PrintPreviewActivityBinding,
    private val activity: PrintPreviewActivity
) : BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        binding.opeStyle.isSelected = false
        val action = activity.pendingTipAction
        action?.invoke()
        // Cleared after running so the action fires only once.
        activity.pendingTipAction = null
    }
}
