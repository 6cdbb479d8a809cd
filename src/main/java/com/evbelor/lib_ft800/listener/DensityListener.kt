package com.evbelor.lib_ft800.listener

/**
 * @Description: 打印密度
 */
interface DensityListener {
    /**
     * 获取打印密度
     *
     * @param density 打印密度
     */
    fun onDensity(density: Int)
}
