/*
 * Callback interface that receives a custom code string through getCustomCode.
 */
package com.evbelor.libmt810.listener

interface CustomCodeListener {

    fun getCustomCode(code: String)
}
