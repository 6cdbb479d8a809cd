/*
 * Callback interface that receives a firmware version as a string.
 */
package com.evbelor.libmt810.listener

interface FirmwareListener {

    fun onVersion(version: String)
}
