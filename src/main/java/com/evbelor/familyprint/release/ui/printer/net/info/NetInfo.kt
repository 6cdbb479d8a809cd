/*
 * Immutable value holding a network name, password and integer config type.
 */
package com.evbelor.familyprint.release.ui.printer.net.info

data class NetInfo(val ssid: String, val password: String, val configNetType: Int)
