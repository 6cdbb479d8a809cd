/*
 * Wraps induction data with an error message and error code, and parcels all three as one flat
 * stream.
 */
package com.dralatro.rbmanager.mode.response

import android.os.Parcel
import android.os.Parcelable

data class InductionStatusResponse(val data: InductionStatusData, val errmsg: String, val errno: Int) : Parcelable {
    override fun describeContents(): Int =0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nested data is written inline, not as a Parcelable object. createFromParcel must
        // therefore call InductionStatusData.createFromParcel first, before it reads errmsg and
        // errno.
        data.writeToParcel(parcel,flags)
        parcel.writeString(errmsg)
        parcel.writeInt(errno)
    }

    companion object CREATOR : Parcelable.Creator<InductionStatusResponse> {
        override fun createFromParcel(parcel: Parcel): InductionStatusResponse {
            return InductionStatusResponse(
                InductionStatusData.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<InductionStatusResponse?> {
            return arrayOfNulls(size)
        }
    }
}
