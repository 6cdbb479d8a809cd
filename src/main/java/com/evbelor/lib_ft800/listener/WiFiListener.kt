package com.evbelor.lib_ft800.listener

/**
 * @Description: WiFi信息回调
 */
interface WiFiListener {
    /**
     * 获取当前WiFi工作模式
     * @param mode 工作模式
     */
    fun onMode(mode: Int)

    /**
     * 获取PrinterWi-Fi Ssid
     * @param ssid Ssid
     */
    fun onSSID(ssid: String)

    /**
     * 获取用户打印机IP地址值
     * @param ip IP地址
     */
    fun onIpAddress(ip: String)
}
