/*
 * Printer settings for the FT800, restating the base defaults explicitly.
 */
package com.evbelor.lib_ft800.config

class FT800 : BasePrinter() {

    init {
        printWidth = 300
        name = "FT800"
        dpi = 300
    }

}
