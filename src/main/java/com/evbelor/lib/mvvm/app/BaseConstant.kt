/*
 * Shared string keys for NFC printer arguments and the printer URL scheme.
 */
package com.evbelor.lib.mvvm.app

/**
 * 通用常量
 */
object BaseConstant {
    const val FLAG_NFC_ARG_MAC = "mac"
    const val FLAG_NFC_ARG_NAME = "name"
    const val NFC_PRINTER_SCHEME = "https"
}
