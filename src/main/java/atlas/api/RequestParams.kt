/*
 * Builds request maps by dropping null values, stringifying the rest, adding timestamp, app id and
 * request type, and then passing the result to SignatureUtils.sign.
 */
package atlas.api

import app.sign.SignatureUtils

object RequestParams {

    fun buildParams(requestType : String, vararg params: Pair<String, Any?>) : Map<String, String>{
        val reqParams = mutableMapOf(*params)
        return reqParams.filterValues { it != null }
            .mapValues { (_, value) -> value.toString() }
            .toMutableMap().apply {
                // These three keys are set after the caller's pairs, so they override same-named
                // keys.
                this["time_stamp"] = (System.currentTimeMillis() / 1000).toString()
                this["appid"] = "YOUR_APP_ID"
                this["request_type"] = requestType
            }.run {
                SignatureUtils.sign(this)
            }
    }
}
