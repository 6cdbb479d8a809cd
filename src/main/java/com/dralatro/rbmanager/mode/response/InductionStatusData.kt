/*
 * Holds one device's induction settings, keyed by imei, as a Parcelable that writes its fields to
 * a Parcel and reads them back in the same order.
 */
package com.dralatro.rbmanager.mode.response

import android.os.Parcel
import android.os.Parcelable

data class InductionStatusData(
    val auto_off: Int,
    val auto_on: Int,
    val end_time: Int,
    val imei: String,
    val leave_duration: Int,
    val start_time: Int

) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes the five ints and the imei string in declaration order. createFromParcel reads them
     * in exactly this sequence, so reordering either side shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(auto_off)
        parcel.writeInt(auto_on)
        parcel.writeInt(end_time)
        parcel.writeString(imei)
        parcel.writeInt(leave_duration)
        parcel.writeInt(start_time)
    }

    /**
     * The companion is named CREATOR so that Android finds it as the Parcelable creator.
     */
    companion object CREATOR : Parcelable.Creator<InductionStatusData> {
        override fun createFromParcel(parcel: Parcel): InductionStatusData {
            return InductionStatusData(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<InductionStatusData?> {
            return arrayOfNulls(size)
        }
    }
}
