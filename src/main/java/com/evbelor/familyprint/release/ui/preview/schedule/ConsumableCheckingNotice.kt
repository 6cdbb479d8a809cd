/*
 * Shows the consumable-check progress text through stateBDialog.
 */
package com.evbelor.familyprint.release.ui.preview.schedule

// 开始查询耗材前显示进度提示
internal fun showConsumableChecking(process: FTProcess) {
    process.stateBDialog.showProgress("检查耗材")
}
