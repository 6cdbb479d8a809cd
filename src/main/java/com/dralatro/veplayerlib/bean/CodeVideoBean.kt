package com.dralatro.veplayerlib.bean

/**
 * 播放视频的code
 */
data class CodeVideoBean(
    val data: String?,
    val msg: String?,
    val ok: Int?
)
