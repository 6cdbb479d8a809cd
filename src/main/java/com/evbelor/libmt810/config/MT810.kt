/*
 * Printer subclass whose init sets width 204, name "mt810" and dpi 200.
 */
package com.evbelor.libmt810.config

class MT810:BasePrinter() {

    init {
        printWidth = 204
        name = "mt810"
        dpi = 200
    }
}
