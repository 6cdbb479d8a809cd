/*
 * Callback interface that receives a standby time as an integer.
 */
package com.evbelor.libmt810.listener

interface StandbyTimeListener {

    fun onTime(time: Int)
}
