/*
 * One Gson-parsed entry of a cloud address list, holding url and is_default.
 */
package com.evbelor.familyprint.release.model.data

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the JSON key is_default into the Int property default, not a Boolean.
 */
data class CloudUrlItem(
    @SerializedName("url")
    val url: String,
    @SerializedName("is_default")
    val default: Int
)
