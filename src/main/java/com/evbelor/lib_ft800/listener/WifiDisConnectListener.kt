package com.evbelor.lib_ft800.listener

/**
 * @Description: wifi断开连接监听
 */
interface WifiDisConnectListener {
    /**
     * 打印机wifi连接断开回调通知
     */
    fun onDisConnect()
}
