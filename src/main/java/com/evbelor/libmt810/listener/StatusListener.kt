/*
 * Callback interface that receives an FTStatus value through onStatus.
 */
package com.evbelor.libmt810.listener

import com.evbelor.libmt810.data.FTStatus

interface StatusListener {

    fun onStatus(status: FTStatus)
}
