package com.evbelor.lib_ft800.listener

/**
 * @Description: 最终结果输出
 */
interface ResultListener {
    /**
     * 回调结果
     * @param str 回调结果
     */
    fun onData(str: String)
}
