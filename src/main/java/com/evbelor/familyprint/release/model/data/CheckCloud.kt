package com.evbelor.familyprint.release.model.data

/**
 * 文件检测事件 {sourcePath：源文件路径, cloudPath：转换后云盘地址}
 */
data class CheckCloud(val sourcePath: String, val cloudPath: String?)
