package com.evbelor.lib_ft800.listener

/**
 * @Description: 耗材json回调
 */
interface ConsumablesJsonListener {
    /**
     * 耗材JSON信息
     * @param json json信息
     */
    fun onConsumablesJson(json: String)
}
