/*
 * Callback interface that receives a single integer result code through onResult.
 */
package com.evbelor.libmt810.listener

interface DoResultListener {

    fun onResult(code: Int)
}
