/*
 * Callback interface that receives an RFID print width as an integer.
 */
package com.evbelor.libmt810.listener

interface PrinterRFIDWidthListener {

    fun onWidth(width: Int)
}
