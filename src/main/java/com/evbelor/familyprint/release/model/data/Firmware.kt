package com.evbelor.familyprint.release.model.data

import com.google.gson.annotations.SerializedName

/**
 * 备注: 固件版本升级信息
 */
data class Firmware(
    // 固件版本
    @SerializedName("name")
    val printerVersion: String,
    @SerializedName("address")
    val address: String,
    // 是否强制升级
    @SerializedName("is_up")
    val force: Int,

    @SerializedName("message")
    val message: String
)
