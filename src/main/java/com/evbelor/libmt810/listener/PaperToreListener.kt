/*
 * Callback interface that receives a single boolean result through onResult.
 */
package com.evbelor.libmt810.listener

interface PaperToreListener {


    fun onResult(result: Boolean)
}
