/*
 * Holds mutable page width, name and dpi defaults that subclasses may reassign.
 */
package com.evbelor.libmt810.config

abstract class BasePrinter {
    var printWidth: Int = 204
    var name: String = "mt810"
    var dpi: Int = 200
}
