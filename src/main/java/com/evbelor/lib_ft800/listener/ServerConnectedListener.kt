package com.evbelor.lib_ft800.listener

/**
 * @Description: 服务器连接状态回调
 */
interface ServerConnectedListener {
    /**
     * 服务器状态监听
     * @param status 连接状态
     */
    fun onStatus(status: Int)
}
