/*
 * Callback interface with a single notification that takes no arguments.
 */
package com.evbelor.lib_ft800.listener

interface ConfigNetListener {
    fun onResult()
}
