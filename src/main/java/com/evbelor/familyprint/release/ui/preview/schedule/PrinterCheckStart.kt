/*
 * Serves as an on-subscribe callback that takes a Disposable and does not use it, opening a
 * cancellable loading dialog with the checking_printer text.
 */
package com.evbelor.familyprint.release.ui.preview.schedule

import com.evbelor.hiprintsdk.R
import io.reactivex.disposables.Disposable

/**
 * 打印机检查启动。
 *
 * 查询打印机状态前显示可取消的 loading，取消时调用 [FTProcess.cancelCloudUpload]。
 */
internal class PrinterCheckStart(
    private val process: FTProcess,
) : (Disposable) -> Unit {

    override fun invoke(disposable: Disposable) {
        process.stateBDialog.showLoadingWithOff(
            process.activity.getString(R.string.checking_printer),
            true
        ) {
            process.cancelCloudUpload()
        }
    }

}
