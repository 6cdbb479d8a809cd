package com.evbelor.lib_ft800.listener

/**
 * @Description: 耗材回调
 */
interface PrinterRFIDWidthListener {
    /**
     * 耗材检测
     * @param width 宽度
     */
    fun onWidth(width: Int)
}
