package com.evbelor.familyprint.release.model.data

/**
 * 上传转出的历史记录
 */
data class CloudHistory(
    var fileSha1: String = "",//文件sha1 可能为空
    var filePath: String = "", //文件路径
    var analyseTime: Long = System.currentTimeMillis() //转换时间
)
