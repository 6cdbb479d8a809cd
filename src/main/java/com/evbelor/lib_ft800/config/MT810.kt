/*
 * Printer settings for the MT810, same values as FT200.
 */
package com.evbelor.lib_ft800.config

class MT810 : BasePrinter() {

    init {
        printWidth = 204
        name = "MT810"
        dpi = 200
    }

}
