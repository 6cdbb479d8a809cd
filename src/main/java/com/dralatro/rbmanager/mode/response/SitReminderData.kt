/*
 * Sit reminder settings for one device imei, as plain integer fields.
 */
package com.dralatro.rbmanager.mode.response

data class SitReminderData(
    val eye_exercise_switch: Int,
    val imei: String,
    val rest_duration: Int,
    val sedentary_duration: Int,
    val sedentary_switch: Int
)
