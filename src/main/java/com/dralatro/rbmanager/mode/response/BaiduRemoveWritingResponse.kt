/*
 * Baidu image reply with nullable processed image or error message, plus codes.
 */
package com.dralatro.rbmanager.mode.response

data class BaiduRemoveWritingResponse(
    val image_processed: String?,
    val log_id: Long,
    val error_msg: String?,
    val error_code: Int
)
