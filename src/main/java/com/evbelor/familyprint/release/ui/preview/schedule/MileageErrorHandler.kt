/*
 * Logs a failed mileage query, then hands off to realBeginPrint.
 */
package com.evbelor.familyprint.release.ui.preview.schedule

/**
 * 查询碳带剩余里程出错：仅记录错误，不阻断打印流程。
 */
internal fun handleMileageError(process: FTProcess, e: Throwable) {
    e.printStackTrace()
    process.realBeginPrint()
}
