/*
 * Callback interface that receives a Wi-Fi version as a string.
 */
package com.evbelor.libmt810.listener

interface WiFiVersionListener {

    fun onVersion(version: String)
}
