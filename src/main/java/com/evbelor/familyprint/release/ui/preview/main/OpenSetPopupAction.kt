/*
 * Opens the set popup under the operation area with the activity's current print and page
 * attributes.
 */
package com.evbelor.familyprint.release.ui.preview.main

import com.evbelor.hiprintsdk.databinding.PrintPreviewActivityBinding

internal class OpenSetPopupAction(
    private val activity: PrintPreviewActivity,
    private val binding: PrintPreviewActivityBinding
) : () -> Unit {
    override fun invoke() {
        val activity = activity
        // setAttrs runs before showing, so the popup opens with the current values.
        activity.setPopup.setAttrs(
            activity.printAttr,
            activity.pageAttr
        ).showPopupWindow(binding.clOpeArea)
    }
}
