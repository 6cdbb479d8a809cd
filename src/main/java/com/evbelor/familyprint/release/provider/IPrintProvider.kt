/*
 * Defines the print provider contract: shared integer codes for cutter type, content source and
 * connection method, plus reading and saving the bound device.
 */
package com.evbelor.familyprint.release.provider

import com.alibaba.android.arouter.facade.template.IProvider
import com.evbelor.familyprint.release.model.data.DeviceEntity

interface IPrintProvider: IProvider {
    companion object {
        /*切刀类型*/
        const val MT = 1800
        const val MT_V2 = 3800
        const val FT = 2800

        /*打印内容，1：本地内容，0：云端内容*/
        const val PRINT_LOCAL = 1
        const val PRINT_CLOUD = 0

        /*连接方式*/
        const val CONNECT_BY_WIFI = 0
        const val CONNECT_BY_AP = 1
        const val CONNECT_BY_BLUE_TOOTH = 2
        const val CONNECT_BY_BLE = 3
    }

    /**
     * A null result means no usable bound device is stored.
     */
    fun getBindDevice(): DeviceEntity?

    fun saveBindDevice(device: DeviceEntity)
}
