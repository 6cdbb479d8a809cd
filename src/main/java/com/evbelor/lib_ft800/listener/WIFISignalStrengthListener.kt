package com.evbelor.lib_ft800.listener

/**
 * @Description: WiFi强度回调
 */
interface WIFISignalStrengthListener {
    /**
     * WiFi强度回调
     * @param signal 强度
     */
    fun onSignalStrength(signal: Long)
}
