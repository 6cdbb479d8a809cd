package com.evbelor.lib_ft800.listener

import com.evbelor.lib_ft800.exception.PrintException

/**
 * @Description: 打印相关回调
 */
interface PrintListener {
    /**
     * 发送成功，发送打印任务触发
     */
    fun onPrintSendSuccess()

    /**
     * 发送失败，发送打印任务触发
     * @param e 异常信息
     */
    fun onPrintSendFail(e: Exception?)

    /**
     * 工单序号获取成功回调通知
     * @param id 工单序号
     */
    fun onPrintSuccess(id: Int)

    /**
     * 获取工单序号失败
     * @param e 异常信息
     */
    fun onPrintFail(e: PrintException?)

    /**
     * 固件升级失败
     * @param e 异常信息
     */
    fun onUpgradeFail(e: Exception?)

    /**
     * 发送失败，固件升级触发
     * @param e 异常信息
     */
    fun onUpgradeSendFail(e: Exception?)

    /**
     * 发送成功，固件升级触发
     */
    fun onUpgradeSuccess()
}
