/*
 * Callback interface that receives a print width as an integer.
 */
package com.evbelor.libmt810.listener

interface PrintWidthListener {

    fun onWidth(width: Int)
}
