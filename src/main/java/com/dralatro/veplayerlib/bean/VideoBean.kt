/*
 * Holds a video id and its play auth token, both nullable.
 */
package com.dralatro.veplayerlib.bean

data class VideoBean(
    val vid: String?,
    val playAuthToken: String?
)
