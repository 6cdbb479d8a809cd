/*
 * Callback interface that receives a consumable model as a string.
 */
package com.evbelor.libmt810.listener

interface ConsumableModelListener {

    fun onConsumableModel(model: String)
}
