package com.evbelor.lib_ft800.listener

import com.evbelor.lib_ft800.data.FTStatus

/**
 * @Description: 状态回调
 */
interface StatusListener {
    /**
     * 获取到实时状态回调通知
     *
     * @param status 实时状态
     */
    fun onStatus(status: FTStatus)
}
