package com.evbelor.lib_ft800.listener

/**
 * @Description: 待机时间
 */
interface StandbyTimeListener {
    /**
     * 获取待机时间成功回调通知
     * @param time 待机时间
     */
    fun onTime(time: Int)
}
