/*
 * Callback interface whose single method receives a mac string on disconnect.
 */
package com.evbelor.lib_ft800.listener

interface BleDisConnectListener {
    fun onDisConnect(mac: String)
}
