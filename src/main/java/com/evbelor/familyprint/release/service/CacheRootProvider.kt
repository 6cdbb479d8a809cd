/*
 * Supplies the CloudPrintData folder under the app's root cache directory, creating it and missing
 * parents first.
 */
package com.evbelor.familyprint.release.service

import com.evbelor.lib.mvvm.utils.KAppUtils
import java.io.File

object CacheRootProvider : () -> File {
    override fun invoke(): File {
        return File(KAppUtils.getRootCacheDir(), "/CloudPrintData").apply {
            if (!exists()) {
                mkdirs()
            }
        }

    }
}
