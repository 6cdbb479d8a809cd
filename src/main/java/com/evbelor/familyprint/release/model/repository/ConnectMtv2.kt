/*
 * Drops any existing FT800 and MT810 links, then connects the MT810 helper to the device's MAC and
 * emits the Boolean that connect returns.
 */
package com.evbelor.familyprint.release.model.repository

import com.evbelor.familyprint.release.model.data.DeviceEntity
import com.evbelor.lib_ft800.FTHelper
import com.evbelor.libmt810.MTHelper
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Boolean>.connectMtv2(device:DeviceEntity){
    FTHelper.INSTANCE.disconnect()
    MTHelper.INSTANCE.disconnect()
    emit(MTHelper.INSTANCE.connect(device.mac, SilentConnectListener()))
}
