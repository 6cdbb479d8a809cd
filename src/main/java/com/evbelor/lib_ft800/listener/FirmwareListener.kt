package com.evbelor.lib_ft800.listener

/**
 * @Description: 固件版本回调
 */
interface FirmwareListener {
    /**
     * 固件版本
     * @param ver 固件版本
     */
    fun onVersion(ver: String)
}
