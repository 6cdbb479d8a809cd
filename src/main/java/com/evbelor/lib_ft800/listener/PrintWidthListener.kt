package com.evbelor.lib_ft800.listener

/**
 * @Description: 获取打印宽度
 */
interface PrintWidthListener {
    /**
     * 获取打印宽度
     * @param width 打印宽度
     */
    fun onWidth(width: Int)
}
