/*
 * Callback interface that delivers a MileageModel through its single method.
 */
package com.evbelor.lib_ft800.listener

import com.evbelor.lib_ft800.data.MileageModel

interface MileageListener {
    fun onMileage(mileage: MileageModel)
}
