/*
 * Signed request of type 1002 asking for the state of the device with serial sn. The transient
 * appKey is excluded from JSON.
 */
package com.evbelor.familyprint.release.model.protocol

class QueryDeviceStateRequest(val sn:String) : com.evbelor.familyprint.release.model.protocol.SignRequest() {
    private var appid = "YOUR_APP_ID"
    @Transient
    private var appKey = "YOUR_APP_KEY"
    private val request_type = "1002"
}
