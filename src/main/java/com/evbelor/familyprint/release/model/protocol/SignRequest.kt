/*
 * Base for the signed requests. Each instance stamps Unix seconds at construction, and signature
 * stays null until set.
 */
package com.evbelor.familyprint.release.model.protocol

open class SignRequest {
    var time_stamp: String = (System.currentTimeMillis() / 1000).toString()
    var signature:String? = null
}
