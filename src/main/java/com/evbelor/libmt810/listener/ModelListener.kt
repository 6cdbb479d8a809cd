/*
 * Callback interface that receives a model name as a string.
 */
package com.evbelor.libmt810.listener

interface ModelListener {

    fun onModel(model: String)
}
