/*
 * Callback interface that receives a MileageModel value through onMileage.
 */
package com.evbelor.libmt810.listener

import com.evbelor.libmt810.data.MileageModel

interface MileageListener {

    fun onMileage(mileage: MileageModel)
}
