/*
 * Static helpers that read app and device details through an Application registered with init and
 * held in a SoftReference. Every member except mobileInfo and sdkInt reaches the Application
 * through getContext or getApplication, so init must run first. Otherwise those members throw a
 * NullPointerException carrying the init message. The version getters return the string UnKnow
 * when the package lookup fails.
 */
package com.evbelor.lib.mvvm.utils

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import java.io.File
import java.lang.ref.SoftReference
import java.util.Objects

class KAppUtils private constructor() {
    init {
        // Blocks construction, so the class serves only as a holder for its companion members.
        throw UnsupportedOperationException("You can't instantiate me...")
    }

    companion object {

        fun init(application: Application) {
            applicationReference = SoftReference(application)
        }

        /**
         * requireNonNull throws when init was never called or the soft-referenced Application has
         * been cleared.
         */
        fun getContext(): Context = Objects.requireNonNull(applicationReference?.get(), "You should init first")!!.applicationContext

        fun getApplication(): Application = Objects.requireNonNull(applicationReference?.get(), "You should init first")!!

        private var applicationReference: SoftReference<Application>? = null

        val isAppDebug: Boolean
            get() {

                val packageName = getContext().packageName
                // A null or empty package name is treated as not debuggable, without querying the
                // package manager.
                if (packageName.isNullOrEmpty()) {
                    return false
                }
                var ai: ApplicationInfo?
                try {
                    ai = getContext().packageManager.getApplicationInfo(getContext().packageName, 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    ai = null
                }

                // Reports debuggable only when the lookup succeeded and the FLAG_DEBUGGABLE bit is
                // set in the flags.
                return ai != null && ai.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
            }


        /*获取versionCode*/
        val versionCode: String
            get() {
                var verCode = -1
                try {
                    verCode = getContext().packageManager.getPackageInfo(getContext().packageName, 1).versionCode
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    return "UnKnow"
                }

                // A code equal to the -1 starting value is reported as UnKnow, the same as a
                // failed lookup.
                if (verCode == -1) {
                    return "UnKnow"
                }
                return verCode.toString()
            }

        /*获取versionName*/
        val versionName: String
            get() {
                var verName = ""
                try {
                    // A null versionName becomes an empty string, so a successful lookup can
                    // return empty text, unlike the UnKnow returned on failure.
                    verName = getContext().packageManager.getPackageInfo(getContext().packageName, 1).versionName.orEmpty()
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    return "UnKnow"
                }

                return verName
            }

        val mobileInfo: String
            get() = Build.BRAND + " " + Build.MODEL

        //获取sdkInt版本号
        val sdkInt: String
            get() = Build.VERSION.SDK_INT.toString()

        /**
         * 根目录Files文件夹
         */
        fun getRootFilesDir(type: String): File? {
            // Returns the app-specific external directory for the given type, or null when the
            // platform cannot provide it.
            return getContext().getExternalFilesDir(type)
        }

        /**
         * 返回跟目录cache文件夹
         */
        fun getRootCacheDir(): File? {
            return getContext().externalCacheDir
        }

        fun getScreenHeight(): Int {
            return KAppUtils.getContext().resources.displayMetrics.heightPixels
        }

    }

}
