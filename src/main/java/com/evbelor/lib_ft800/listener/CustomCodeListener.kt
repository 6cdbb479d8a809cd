package com.evbelor.lib_ft800.listener

/**
 * @Description: 获取客户代码回调
 */
interface CustomCodeListener {

    /**
     * 获取客户代码
     * @param code 客户代码
     */
    fun getCustomCode(code: String)
}
