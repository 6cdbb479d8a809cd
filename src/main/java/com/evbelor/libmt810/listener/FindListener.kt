/*
 * Callback interface that is handed an FTInfo value through onFound.
 */
package com.evbelor.libmt810.listener

import com.evbelor.libmt810.data.FTInfo

interface FindListener {

    fun onFound(info: FTInfo)
}
