/*
 * Initializes a video-on-demand SDK stack in a fixed sequence: environment config, license,
 * playback engine app info, then the media data loader with its disk cache. initVodSDK overwrites
 * the shared mutable fields APP_ID, APP_NAME and LICENSE_URI only when non-null arguments are
 * given, and each later step reads those fields when it runs. The serial number reaches only the
 * environment step, where it becomes the app-log user id if it is not empty. A failure while
 * starting the data loader is printed instead of thrown.
 */
package com.dralatro.veplayerlib.app

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.bytedance.applog.IAppLogInstance
import com.pandora.common.applog.AppLogWrapper
import com.pandora.common.env.Env
import com.pandora.common.env.config.Config
import com.pandora.ttlicense2.LicenseManager
import com.pandora.vod.VodSDK
import com.ss.ttvideoengine.TTVideoEngine
import java.io.File
import java.util.HashMap

object VEPlayerAppUtil {
    @JvmStatic
    fun initVodSDK(
        context: Context,
        appId: String?,
        appName: String?,
        licenseUri: String?,
        serialNum: String) {
        // A null argument keeps the field's current value, so the defaults or any earlier
        // assignment stay in effect.
        if (appId != null) {
            APP_ID = appId
        }
        if (appName != null) {
            APP_NAME = appName
        }
        if (licenseUri != null) {
            LICENSE_URI = licenseUri
        }
        // Each step below reads the fields just updated, so the assignments above must come first.
        initEnv(context, serialNum)
        initLicense(context)
        initEngine(context)
        initMDL(context)
    }

    /**
     * openVodLog时可以打印日志
     */
    @JvmStatic
    fun openDebugLog() {
        VodSDK.openAllVodLog()
    }

    /**
     * These public fields are read each time the init steps run, so a change made after initVodSDK
     * is not applied unless initVodSDK runs again.
     */
    var APP_ID: String = "YOUR_APP_ID"

    var APP_NAME: String = "rbmanager"

    var APP_CHANNEL: String = "ExampleAppstore"

    var APP_REGION: String = "china"

    var APP_VERSION: String = "1.0.0"

    var LICENSE_URI: String = "assets:///license/YOUR_LICENSE_FILE.lic"

    private fun initEnv(context: Context, serialNum: String) {
        val config: Config = Config.Builder()
            .setApplicationContext(context.applicationContext)
            .setAppID(APP_ID)
            .setAppName(APP_NAME)
            .setAppRegion(APP_REGION)
            .setAppVersion(APP_VERSION)
            .setAppChannel(APP_CHANNEL)
            .setLicenseUri(LICENSE_URI)
            .build()
        Env.init(config)
        // UserUniqueId用来标识用户，这里使用传入的序列号
        val appLog: IAppLogInstance? = AppLogWrapper.getAppLogInstance()
        Log.d("VEPlayerAppUtil", "---initVEPlayer--- userUniqueId: $serialNum APPLOG = $appLog")
        // The user id is set only when an app-log instance exists and serialNum is non-empty;
        // otherwise this step is skipped without error.
        if (appLog != null && !TextUtils.isEmpty(serialNum)) {
            appLog.setUserUniqueID(serialNum)
        }
    }

    private fun initLicense(context: Context) {
        LicenseManager.init(context)
        // The license URI is also used as the license id passed to addLicense.
        val licenseId: String = LICENSE_URI
        LicenseManager.getInstance().addLicense(licenseId, null)
    }

    private fun initEngine(context: Context) {
        // 先设置应用信息，如果有变动重新设置
        val appInfo: HashMap<String, String> = hashMapOf()
        appInfo["appname"] = APP_NAME
        appInfo["appid"] = APP_ID
        appInfo["appchannel"] = APP_CHANNEL
        appInfo["region"] = APP_REGION
        appInfo["appversion"] = APP_VERSION
        // The same field values given to the environment config are passed to the engine here, so
        // the two stay consistent within one initVodSDK call.
        TTVideoEngine.setAppInfo(context, appInfo)

        TTVideoEngine.initAppLog()
    }

    private fun initMDL(context: Context) {
        // The cache directory lives under the app's cache dir and is created only if it does not
        // yet exist, so later runs reuse it.
        val cacheDir = File(context.cacheDir, "video_cache")
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        // 数据加载器的缓存目录与缓存大小
        TTVideoEngine.setStringValue(0, cacheDir.absolutePath)
        TTVideoEngine.setIntValue(1, 2097152000)

        TTVideoEngine.setIntValue(1112, 1)

        // 启用测速预测，间隔500ms
        TTVideoEngine.startSpeedPredictor(
            0,
            500,
            1,
            100
        )

        TTVideoEngine.setIntValue(9008, 1)
        // Exceptions from starting the data loader are printed and swallowed, so initVodSDK still
        // returns normally.
        try {
            TTVideoEngine.startDataLoader(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
