package com.evbelor.libmt810.data

/**
 *   * type 显示的列表名称
 */
data class PrinterType(val type: String, val customerCode: ArrayList<String>)
