/*
 * Parcelable pairing of start and end consumable numbers with their start and end mileages.
 */
package com.evbelor.libmt810.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MileageModel(
    val startConsumableNo: String, val endConsumableNo: String,
    val startMileage: Long, val endMileage: Long
) : Parcelable
