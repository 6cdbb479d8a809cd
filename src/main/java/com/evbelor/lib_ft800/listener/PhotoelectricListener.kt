package com.evbelor.lib_ft800.listener

/**
 * @Description: 获取光电
 */
interface PhotoelectricListener {
    /**
     * @param value 光电电压值
     */
    fun onVoltageValue(value: String)
}
