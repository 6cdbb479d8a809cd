/*
 * Printer model settings whose defaults subclasses overwrite in their init.
 */
package com.evbelor.lib_ft800.config

abstract class BasePrinter {

    var printWidth: Int = 300

    var name: String = "ft800"

    var dpi: Int = 300

}
