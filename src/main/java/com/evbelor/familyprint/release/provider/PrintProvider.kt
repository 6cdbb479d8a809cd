/*
 * Persists the bound printer as JSON in SharedPreferences under the "bindDevice" key and notifies
 * each registered device listener on every save. getBindDevice re-reads and re-parses that string
 * on each call rather than caching it.
 */
package com.evbelor.familyprint.release.provider

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.evbelor.familyprint.release.model.data.DeviceEntity
import org.koin.core.component.KoinComponent

class PrintProvider : IPrintProvider,KoinComponent {


    lateinit var context: Context
    var callback: (status: Int) -> Unit = {}
    val deviceListeners = ArrayList<(DeviceEntity) -> Unit>()
    val resetListeners = ArrayList<() -> Unit>()

    override fun init(context: Context) {
        this.context = context

    }

    override fun getBindDevice(): DeviceEntity? {
        val deviceStr = SPUtils.getInstance().getString("bindDevice", "")
        if (!deviceStr.isNullOrEmpty()) {
            try {
                // A malformed stored string is swallowed here and falls through to null, the same
                // as having no binding.
                return GsonUtils.fromJson(deviceStr, DeviceEntity::class.java)
            } catch (e: Exception) {
            }
        }

        return null
    }
    override fun saveBindDevice(device: DeviceEntity) {
        SPUtils.getInstance().put("bindDevice", GsonUtils.toJson(device))
        // Listeners run synchronously on the caller's thread after the write, in the order they
        // were added.
        deviceListeners.forEach {
            it.invoke(device)
        }
    }


}
