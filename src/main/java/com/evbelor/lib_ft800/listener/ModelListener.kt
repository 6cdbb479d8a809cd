package com.evbelor.lib_ft800.listener

/**
 * @Description: 获取打印机型号
 */
interface ModelListener {
    /**
     * 打印机型号回调
     * @param model 打印机型号
     */
    fun onModel(model: String)
}
