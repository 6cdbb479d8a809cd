package com.evbelor.lib_ft800.listener

/**
 * @Description: 获取耗材信息
 */
interface ConsumableModelListener {
    /**
     * 耗材信息
     *
     * @param model 耗材信息
     */
    fun onConsumableModel(model: String)
}
