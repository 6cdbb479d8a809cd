/*
 * Application base that initializes KAppUtils with the app instance at startup and sets global
 * Toasty options: 13-size text, no queuing. Its volatile companion flag records that an exit is
 * under way.
 */
package com.evbelor.lib.mvvm.app

import androidx.multidex.MultiDexApplication
import com.evbelor.lib.mvvm.utils.KAppUtils
import es.dmoral.toasty.Toasty

open class BaseApplication: MultiDexApplication() {
    companion object {
        /**
         * Prepare to Exit app.
         */
        @Volatile
        var sPrepareExit: Boolean = false
    }

    override fun onCreate() {
        super.onCreate()
        KAppUtils.init(this)
        Toasty.Config.getInstance()
            .setTextSize(13)
            .allowQueue(false)
            .apply()
    }
}
