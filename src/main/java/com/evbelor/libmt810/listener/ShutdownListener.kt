/*
 * Callback interface with a single argument-free method, onShutdown.
 */
package com.evbelor.libmt810.listener

interface ShutdownListener {

    fun onShutdown()
}
