/*
 * Unselects the set button when its popup closes and runs the queued pendingDismissAction, if any.
 */
package com.evbelor.familyprint.release.ui.preview.main

import com.evbelor.hiprintsdk.databinding.PrintPreviewActivityBinding

import razerdp.basepopup.BasePopupWindow

class OpeSetDismissListener(
    private val binding: PrintPreviewActivityBinding,
    private val activity: PrintPreviewActivity
) : BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        binding.opeSet.isSelected = false
        val action = activity.pendingDismissAction
        action?.invoke()
        // Cleared after running so the same action cannot fire on a later dismissal.
        activity.pendingDismissAction = null
    }
}
