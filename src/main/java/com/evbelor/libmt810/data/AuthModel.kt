package com.evbelor.libmt810.data

/**
 * @property auth PrinterType 表示app具有打印该类型的机器的权限
 * @property appId String
 */
data class AuthModel(
    val auth: ArrayList<PrinterType>, // 关于app的所有者的打印机信息
    val appId: String, // app的appID
)
