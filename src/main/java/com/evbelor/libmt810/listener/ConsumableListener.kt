/*
 * Callback interface that receives a consumable length as an integer.
 */
package com.evbelor.libmt810.listener

interface ConsumableListener {

    fun onConsumable(length: Int)
}
