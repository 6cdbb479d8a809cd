package com.evbelor.familyprint.release.model.data

import com.google.gson.annotations.SerializedName

/**
 * 备注: 返回的状态和消息
 */
data class FTPrinterState(
    @SerializedName("status")
    val state: Int,
    @SerializedName("msg")
    val msg: String
)
