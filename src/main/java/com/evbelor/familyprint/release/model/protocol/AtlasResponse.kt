/*
 * Generic reply envelope that Gson fills with a numeric code, an optional message and a typed data
 * payload.
 */
package com.evbelor.familyprint.release.model.protocol

import com.google.gson.annotations.SerializedName

class AtlasResponse<T> {
    @SerializedName("code")
    var code: Int = 0

    @SerializedName("msg")
    var msg: String? = null

    @SerializedName("data")
    var data: T? = null

    override fun toString(): String {
        return "AtlasResponse(code=$code, msg=$msg, data=$data)"
    }
}
