/*
 * A ConnectListener whose success, failure and device-lost callbacks all do nothing, ignoring
 * their exceptions.
 */
package com.evbelor.familyprint.release.model.repository

import com.evbelor.libmt810.listener.ConnectListener

class SilentConnectListener : ConnectListener {
    override fun onSuccess() {

    }

    override fun onFail(e: Exception) {

    }

    override fun onDeviceLost(e: Exception) {

    }
}
