package com.evbelor.familyprint.release.model.data

/**
 * sourcePath:原文件地址
 * pdfPath:pdf缓存地址
 */
data class CloudAnalyseEvent(val sourcePath: String, val pdfPath: String)
