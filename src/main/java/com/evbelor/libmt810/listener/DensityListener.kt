/*
 * Callback interface that receives a density value as an integer.
 */
package com.evbelor.libmt810.listener

interface DensityListener {

    fun onDensity(density: Int)
}
