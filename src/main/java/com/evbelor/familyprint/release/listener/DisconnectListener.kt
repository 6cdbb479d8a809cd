/*
 * A single callback that signals a disconnect has happened.
 */
package com.evbelor.familyprint.release.listener

interface DisconnectListener {
    fun onDisconnect()
}
