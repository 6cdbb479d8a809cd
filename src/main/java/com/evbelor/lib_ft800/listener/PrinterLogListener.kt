package com.evbelor.lib_ft800.listener

/**
 * @Description: 日志回调
 */
interface PrinterLogListener {
    /**
     * 读取打印机日志回调
     * @param data 日志内容
     */
    fun log(data: ByteArray)
}
