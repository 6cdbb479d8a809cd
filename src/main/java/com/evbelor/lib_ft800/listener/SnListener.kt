/*
 * Callback interface that hands the serial-number string to its one method.
 */
package com.evbelor.lib_ft800.listener

/**
 * @Description: 获取打印机序列号
 */
interface SnListener {
    fun getSn(sn: String)
}
