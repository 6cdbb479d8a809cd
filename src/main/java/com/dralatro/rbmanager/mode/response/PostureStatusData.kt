/*
 * Posture settings for one device imei, as plain fields without Parcelable support.
 */
package com.dralatro.rbmanager.mode.response

data class PostureStatusData(
    val auto_capture: Int,
    val check_switch: Int,
    val imei: String,
    val posture_switch: Int
)
