/*
 * Merges a processed page result into the adapter row with the same key. This happens only when
 * every frame's removeNoise and filter method and extra still match the row's current settings, or
 * when the result carries an error.
 */
package com.evbelor.familyprint.release.ui.preview.main

import com.evbelor.familyprint.release.print.process.attr.PageItem

class UnitPreviewProcessUpdate(
    private val activity: PrintPreviewActivity,
    private val pageItem: PageItem
) {
    /**
     * 单元格预览图更新
     */
    fun update() {
        // A result whose key is no longer in the list is ignored.
        val index = activity.mAdapter.data.indexOfFirst { it.key == pageItem.key }
        if (index >= 0) {
            val data = activity.mAdapter.data[index]
            //只有各帧的处理参数与当前一致（或处理出错）时才应用新的结果
            var hasNoChanged = data.frameList.size == pageItem.frameList.size
            if (hasNoChanged) {
                data.frameList.forEachIndexed { index, unitItem ->
                    val oldImageFilter = unitItem.process
                    pageItem.frameList.getOrNull(index)?.let {
                        val newImageFilter = it.process
                        hasNoChanged =
                            hasNoChanged && oldImageFilter.removeNoise == newImageFilter.removeNoise
                                    && oldImageFilter.filterConfig.run {
                                method == newImageFilter.filterConfig.method && extra == newImageFilter.filterConfig.extra
                            }
                    } ?: run {
                        hasNoChanged = false
                    }

                }
            }
            // Example: if frame 0's method in the row differs from the result's, the result is
            // dropped unless errorMsg is non-null. Otherwise the frames, path and error are copied
            // and the row is redrawn.
            if (hasNoChanged || pageItem.errorMsg != null) {
                data.frameList.clear()
                data.frameList.addAll(pageItem.frameList)
                data.resultPath = pageItem.resultPath
                data.errorMsg = pageItem.errorMsg
                activity.mAdapter.notifyItemChanged(index)
            }

        }

    }
}
