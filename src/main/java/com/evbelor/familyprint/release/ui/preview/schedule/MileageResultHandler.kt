/*
 * Logs the mileage, may warn, then always continues printing.
 */
package com.evbelor.familyprint.release.ui.preview.schedule

import com.blankj.utilcode.util.ToastUtils
import com.evbelor.lib.mvvm.utils.KLogger

// 剩余里程不足 3000 时提示购买，随后继续打印
internal fun handleMileage(process: FTProcess, remaining: Int) {
    KLogger.d("queryMileage -> $remaining")
    // Integer division: 2999/1000 = 2 warns; 3000/1000 = 3 does not.
    if (remaining / 1000 < 3) {
        ToastUtils.showShort("碳带快用完了，请及时购买")
    }
    process.realBeginPrint()
}
