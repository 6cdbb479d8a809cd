/*
 * Opens the style popup under the operation area, preselecting the composing style that matches
 * the activity's split and orientation rules.
 */
package com.evbelor.familyprint.release.ui.preview.main

import com.evbelor.hiprintsdk.databinding.PrintPreviewActivityBinding

import app.layout.ComposingStyle

internal class OpenStylePopupAction(
    private val activity: PrintPreviewActivity,
    private val binding: PrintPreviewActivityBinding
) : () -> Unit {
    override fun invoke() {
        val activity = activity
        // A splitType of 2 picks a double layout and any other value a single one; orientation
        // then picks the variant, so type 2 and not vertical gives horizontalDouble.
        val style = when {
            activity.splitRule.splitType() == 2 -> if (activity.activityComposeRule.isVertical()) ComposingStyle.verticalDouble else ComposingStyle.horizontalDouble
            else -> if (activity.activityComposeRule.isVertical()) ComposingStyle.verticalSingle else ComposingStyle.horizontalSingle
        }
        // bindState feeds pageAttr and the chosen style in before the popup is shown.
        activity.stylePopup.bindState(activity.pageAttr, style)
            .showPopupWindow(binding.clOpeArea)
    }
}
