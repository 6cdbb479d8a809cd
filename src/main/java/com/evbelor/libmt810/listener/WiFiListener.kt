/*
 * Callbacks that deliver Wi-Fi details: the current SSID, the device IP address and an integer
 * connection mode.
 */
package com.evbelor.libmt810.listener

interface WiFiListener {

    /**
     * 当前连接的WiFi的SSID
     */
    fun onSSID(ssid: String)

    /**
     * 当前设备的IP地址
     */
    fun onIpAddress(ip: String)

    /**
     * 连接模式
     */
    fun onMode(mode: Int)
}
