package com.evbelor.lib_ft800.listener

/**
 * @Description: WIFI版本回调
 */
interface WiFiVersionListener {
    /**
     * WIFI版本
     * @param version WIFI版本
     */
    fun onVersion(version: String)
}
