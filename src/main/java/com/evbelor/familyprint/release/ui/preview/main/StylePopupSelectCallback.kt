/*
 * Reacts to a chosen composing style. It updates the split and orientation rules and rebuilds the
 * page list from the style's gravity. It then fixes the selection scope, swaps the adapter data,
 * cancels pending page tasks, and reloads the previews and print info.
 */
package com.evbelor.familyprint.release.ui.preview.main

import com.evbelor.familyprint.release.print.process.attr.PageItem
import com.evbelor.lib.mvvm.binding.isVisible
import app.layout.ComposingStyle
import page.task.PageProcessManager

class StylePopupSelectCallback(private val activity: PrintPreviewActivity) :
    Function1<ComposingStyle, Unit> {
    override fun invoke(style: ComposingStyle) {
        activity.splitRule.split = style.horizontalSplit
        activity.activityComposeRule.vertical = style.isVertical
        val changePages: List<PageItem> =
            PageProcessManager.buildPageItems(style.gravity, activity.isSplitEnabled, activity.mCurrentFilterConfig)
        if (activity.mBinding.scopeCurrent.isSelected) {
            val index = activity.currentPageIndex
            // Clamps the current index to the last new page. For example, index 5 with 3 new pages
            // becomes 2, and only that page stays selected.
            if (index > changePages.size - 1) {
                activity.currentPageIndex = changePages.size - 1
            }
            changePages.forEachIndexed { i, pageItem ->
                pageItem.selected = i == activity.currentPageIndex
            }
        }
        // A custom scope is switched back to the all scope once the pages are rebuilt.
        if (activity.mBinding.scopeCustom.isSelected) {
            activity.mBinding.scopeAll.isSelected = true
            activity.mBinding.scopeCustom.isSelected = false
        }

        val newData = changePages.toMutableList()
        // The scope area is shown only when there is more than one page.
        activity.mBinding.llScopeArea.isVisible(newData.size > 1)
        activity.mAdapter.setNewData(newData)
        // Old tasks are cancelled after the new data is set and before page loading is triggered
        // for it.
        PageProcessManager.cancelTasks()
        activity.triggerPageLoad()
        activity.refreshPrintInfo()
    }
}
