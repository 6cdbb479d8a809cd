/*
 * Callback interface that receives a string of data through onData.
 */
package com.evbelor.libmt810.listener

interface ResultListener {

    fun onData(data: String);
}
