/*
 * Printer settings for the FT200: width 204 at 200 dpi.
 */
package com.evbelor.lib_ft800.config

class FT200 : BasePrinter() {

    init {
        printWidth = 204
        name = "FT200"
        dpi = 200
    }
}
