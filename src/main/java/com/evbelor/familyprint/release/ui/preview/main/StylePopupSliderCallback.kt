/*
 * Applies a new scale to the page attributes. It clears every page's cached result path, redraws
 * all rows, and then triggers loading again.
 */
package com.evbelor.familyprint.release.ui.preview.main

class StylePopupSliderCallback(private val activity: PrintPreviewActivity) :
    Function1<Float, Unit> {
    override fun invoke(scale: Float) {
        activity.pageAttr.scale = scale
        activity.mAdapter.data.forEach { it.resultPath = null }
        activity.mAdapter.notifyDataSetChanged()
        activity.triggerPageLoad()
    }
}
