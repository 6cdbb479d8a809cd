package com.evbelor.lib_ft800.listener

/**
 * @Description: 操作结果回调
 */
interface DoResultListener {
    /**
     * 操作结果
     * @param code 结果码
     */
    fun onResult(code: Int)
}
