/*
 * Derives an id from a device identifier or, when none is given, from the clock. The first eight
 * characters select a prefix digit and the remainder is kept. Channel ids also get an acme prefix
 * and a random four-digit suffix.
 */
package com.dralatro.rbmanager.util.agora

import android.content.Context
import android.text.TextUtils
import android.util.Log

object ChannerIdUtil {

    private const val TAG = "ChannerIdUtil"

    @JvmStatic
    fun generateChannelId(context: Context, isChannelId: Boolean, imei:String=""): String {
        var imei = imei
        if (TextUtils.isEmpty(imei)) {
            Log.e(TAG, "telephonyManager.getDeviceId() is null")
            // Fall back to a 15-digit id built from the current time
            val time = System.currentTimeMillis().toString() + ""
            imei = if (time.length > 15) {
                time.substring(time.length - 15)
            } else if (time.length < 15) {
                var padding = System.currentTimeMillis().toString() + ""
                padding =
                    padding.substring(time.length * 2 - 15)
                time + padding
            } else {
                time
            }
        }
        // A non-empty input shorter than eight characters makes substring throw.
        var headImei: String = imei.substring(0, 8)
        // Math.random in [0,1) gives 1000 to 9999 inclusive.
        val randomStr: String = (Math.random() * 9000 + 1000).toInt().toString()
        val tailImei: String = imei.substring(8)
        // Three known prefixes put 0, 1 or 2 before the tail; any other prefix adds no digit.
        if (headImei == "86578203") {
            return if (isChannelId) {
                "acme0$tailImei$randomStr"
            } else{
                "0$tailImei"
            }
        } else if ((headImei == "86694403")) {
            return if (isChannelId) {
                "acme1$tailImei$randomStr"
            } else {
                "1$tailImei"
            }
        } else if (headImei == "86854103") {
            return if (isChannelId) {
                "acme2$tailImei$randomStr"
            } else {
                "2$tailImei"
            }
        } else {
            return if (isChannelId) {
                "acme$tailImei$randomStr"
            } else {
                tailImei
            }
        }
    }
}
