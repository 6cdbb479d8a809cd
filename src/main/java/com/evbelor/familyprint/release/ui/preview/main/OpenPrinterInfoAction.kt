/*
 * Each invoke navigates through ARouter to the "/Main/PrinterInfoMT" route, passing 34 under the
 * "From" key.
 */
package com.evbelor.familyprint.release.ui.preview.main

import com.alibaba.android.arouter.launcher.ARouter

object OpenPrinterInfoAction : Function0<Unit> {
    override fun invoke() {
        ARouter.getInstance().build("/Main/PrinterInfoMT")
            .withInt("From", 34)
            .navigation()
    }
}
