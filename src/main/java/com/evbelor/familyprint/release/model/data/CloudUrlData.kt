package com.evbelor.familyprint.release.model.data

import com.google.gson.annotations.SerializedName

/**
 * 云盘ip数据bean
 */
data class CloudUrlData(@SerializedName("list") val list: List<CloudUrlItem>)
