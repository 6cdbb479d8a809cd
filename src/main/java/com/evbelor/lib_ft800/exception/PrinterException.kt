/*
 * Exception subclass that carries only a message and adds no fields of its own.
 */
package com.evbelor.lib_ft800.exception

class PrinterException (message: String): Exception(message)
