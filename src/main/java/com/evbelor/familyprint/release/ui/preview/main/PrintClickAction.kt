/*
 * Handles the print button: it saves the current cut, density, page number and filter settings in
 * the background, rebuilds a PrintScheduler for the selected pages and starts it. The activity's
 * previewLoader holds the scheduler that is started.
 */
package com.evbelor.familyprint.release.ui.preview.main

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.LogUtils
import com.evbelor.lib.mvvm.utils.KLogger

import app.printer.PrintSettingsStore
import print.preview2.PrintScheduler
import page.task.PageProcessManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PrintClickAction(private val activity: PrintPreviewActivity) : () -> Unit? {
    override fun invoke(): Unit? {
        // The save runs on the IO dispatcher and is not awaited, so printing below can begin
        // before it finishes.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            PrintSettingsStore.setCutMode(activity.printAttr.cut)
            PrintSettingsStore.setDensityMode(activity.printAttr.density)
            PrintSettingsStore.setPageNumber(activity.pageAttr.pageNumber)
            // The filter config is saved only when no frame is selected.
            if (!activity.isFrameSelected) {
                PrintSettingsStore.saveFilterConfig(
                    activity.printMode,
                    activity.mCurrentFilterConfig
                )
            }
        }
        // The previous scheduler is cleared before a new one may replace it.
        activity.previewLoader?.clear()
        val device = activity.devive
        // With no device, no new scheduler is built, and the existing previewLoader, if any, is
        // the one started below.
        if (device != null) {
            val pageList = activity.mAdapter.data.filter { it.selected }
            KLogger.d("pageList -> $pageList")
            // Pending page tasks are cancelled first, then only selected pages without a
            // resultPath are queued for processing again.
            PageProcessManager.cancelTasks()
            pageList.forEach { page ->
                if (page.resultPath == null) {
                    PageProcessManager.processPage(page)
                }
            }
            activity.previewLoader = PrintScheduler(
                activity,
                device,
                activity.printAttr,
                activity.pageAttr,
                pageList
            )
        }
        LogUtils.file("点击打印")
        // Returns null when previewLoader is null, which is why the return type is Unit?.
        return activity.previewLoader?.startJob()
    }
}
