package com.evbelor.lib_ft800.listener

/**
 * @Description: 固件升级相关回调
 */
interface FirmwareUpgradeListener {
    /**
     * 发送成功，固件升级触发
     */
    fun onUpgradeSuccess()

    /**
     * 发送失败，固件升级触发
     * @param e 异常信息
     */
    fun onUpgradeSendFail(e: Exception?)

    /**
     * 固件升级失败
     * @param e 异常信息
     */
    fun onUpgradeFail(e: Exception?)
}
