/*
 * Callback interface that receives a name as a string.
 */
package com.evbelor.libmt810.listener

interface NameListener {

    fun onName(name: String)
}
