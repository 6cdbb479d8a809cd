package com.evbelor.lib_ft800.listener

/**
 * @Description: 耗材余量回调
 */
interface ConsumableListener {
    /**
     * 耗材余量回调
     * @param len 代表耗材余量长度
     */
    fun onConsumable(len: Int)
}
