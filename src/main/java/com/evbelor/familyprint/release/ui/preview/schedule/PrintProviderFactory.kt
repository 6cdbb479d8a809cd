package com.evbelor.familyprint.release.ui.preview.schedule

import com.alibaba.android.arouter.launcher.ARouter
import com.evbelor.familyprint.release.provider.IPrintProvider

/**
 * Fetches the IPrintProvider registered at route /Print/Provider through ARouter; the cast throws
 * if navigation returns nothing.
 */
object PrintProviderFactory : () -> IPrintProvider {
    override fun invoke() = ARouter.getInstance()
        .build("/Print/Provider")
        .navigation() as IPrintProvider
}
