/*
 * Signed request carrying a device serial, with request type 1001. appKey is transient, so Gson
 * omits it.
 */
package com.evbelor.familyprint.release.model.protocol

class BindCloudRequest (val sn:String):SignRequest() {
    private var appid = "YOUR_APP_ID"
    @Transient
    private var appKey = "YOUR_APP_KEY"
    private val request_type = "1001"
}
