/*
 * Callback interface that receives a string value through getSn.
 */
package com.evbelor.libmt810.listener

interface SnListener {
    fun getSn(sn: String)
}
