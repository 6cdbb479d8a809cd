/*
 * Callback interface that receives a battery reading as a string.
 */
package com.evbelor.libmt810.listener

interface BatteryListener {

    fun onBattery(battery: String)
}
