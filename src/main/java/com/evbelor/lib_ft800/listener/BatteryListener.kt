package com.evbelor.lib_ft800.listener

/**
 * 电量
 */
interface BatteryListener {
    /**
     * 电量信息
     * @param battery 电量
     *
     */
    fun onBattery(battery: String)
}
