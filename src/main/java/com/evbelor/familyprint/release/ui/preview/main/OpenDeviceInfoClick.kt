/*
 * Click handler that ignores the tapped ImageView and forwards to the SDK-wide device-info
 * listener.
 */
package com.evbelor.familyprint.release.ui.preview.main

import android.widget.ImageView

import com.evbelor.familyprint.release.HprtSdk

/** 外部注册的“打开设备信息页”监听器，未设置时为空操作。 */
internal object OpenDeviceInfoClick : (ImageView) -> Unit {
    override fun invoke(view: ImageView) {
        HprtSdk.openDeviceInfoPageListener?.openDeviceInfoPage()
    }
}
