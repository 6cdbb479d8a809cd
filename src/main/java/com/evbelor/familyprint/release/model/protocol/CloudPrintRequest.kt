/*
 * Signed request of type 1004 carrying a serial and a file. Being a data class, its equality and
 * copy use only sn and file.
 */
package com.evbelor.familyprint.release.model.protocol

data class CloudPrintRequest (
    val sn:String,
    val file:String
    ):com.evbelor.familyprint.release.model.protocol.SignRequest(){
    private var appid = "YOUR_APP_ID"
    @Transient
    private var appKey = "YOUR_APP_KEY"
    private var request_type = "1004"
}
