/*
 * Response envelope that Gson fills from either the code/msg/data keys or the alternate
 * ResultCode/Reason/Data keys.
 */
package atlas.api

import com.google.gson.annotations.SerializedName

data class ApiResponse<T>(
    @SerializedName(value = "code", alternate = ["ResultCode"])
    var code: Int,
    @SerializedName(value = "msg", alternate = ["Reason"])
    var message: String,
    @SerializedName(value = "data", alternate = ["Data"])
    var data: T?
)
