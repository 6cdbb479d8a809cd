package com.evbelor.lib_ft800.listener

import com.evbelor.lib_ft800.data.FTInfo

/**
 * @Description: 找到打印机回调
 */
interface FindListener {
    /**
     * 搜索到设备回调
     *
     * @param ftinfo 打印机信息
     */
    fun onFound(ftinfo: FTInfo)
}
