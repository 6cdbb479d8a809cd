package com.evbelor.lib_ft800.listener

/**
 * @Description: 获取打印机名称回调
 */
interface NameListener {
    /**
     * 打印机名称回调
     * @param name 打印机名称
     */
    fun onName(name: String)
}
