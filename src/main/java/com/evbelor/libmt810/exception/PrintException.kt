package com.evbelor.libmt810.exception

/**
 * A print command the printer refused or that failed; code 0 is a refused command.
 */
class PrintException(val code: Int, msg: String) : Exception(msg)
