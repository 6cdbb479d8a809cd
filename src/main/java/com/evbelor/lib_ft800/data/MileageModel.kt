/*
 * Carries a consumable's start and end numbers and mileage, plus an optional type and optional
 * start and end remaining values, as an Android Parcelable. The Parcel constructor must read
 * fields in exactly the order writeToParcel writes them. Each nullable field is preceded by an int
 * flag: 0 means null and no value follows, 1 means the value follows.
 */
package com.evbelor.lib_ft800.data

import android.os.Parcel
import android.os.Parcelable

data class MileageModel(
    /**
     * Start Consumables No
     */
    val startConsumableNo: String,

    /**
     * End Consumables No
     */
    val endConsumableNo: String,

    /**
     * Start Mileage
     */
    val startMileage: Long,

    /**
     * End Mileage
     */
    val endMileage: Long,

    /**
     * Consumable type
     */
    val consumableType: Int?,

    /**
     * Start Consumables Remaining Value
     */
    val startConsumableRemaining: Long?,

    /**
     * End Consumables Remaining Value
     */
    val endConsumableRemaining: Long?
) : Parcelable {
    /**
     * Reads back in writeToParcel's order. For each nullable field it reads the flag first: with
     * flags 1, 0, 1 it yields a type, a null start remaining value and a read end remaining value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startConsumableNo)
        parcel.writeString(endConsumableNo)
        parcel.writeLong(startMileage)
        parcel.writeLong(endMileage)
        // Null writes only flag 0. Otherwise flag 1 is written, then the value.
        if (consumableType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(consumableType)
        }
        if (startConsumableRemaining == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(startConsumableRemaining)
        }
        if (endConsumableRemaining == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(endConsumableRemaining)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel. newArray returns an array of nulls
     * of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<MileageModel> {
        override fun createFromParcel(parcel: Parcel): MileageModel {
            return MileageModel(parcel)
        }

        override fun newArray(size: Int): Array<MileageModel?> {
            return arrayOfNulls(size)
        }
    }
}
