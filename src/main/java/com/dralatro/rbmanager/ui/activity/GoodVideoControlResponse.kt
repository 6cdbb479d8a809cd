/*
 * Response to the control list query, holding errno, the item list and errmsg; the activity treats
 * errno 0 as success. Parceling writes errno, hands the list to GoodVideoControlData (count, then
 * items) and writes errmsg last. createFromParcel reads the fields back in that same order.
 */
package com.dralatro.rbmanager.ui.activity

import android.os.Parcel
import android.os.Parcelable

data class GoodVideoControlResponse(
    val errno: Int,
    val data: GoodVideoControlData,
    val errmsg: String
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(errno)
        data.writeToParcel(dest, flags)
        dest.writeString(errmsg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodVideoControlResponse> {
        override fun createFromParcel(parcel: Parcel): GoodVideoControlResponse {
            return GoodVideoControlResponse(
                parcel.readInt(),
                GoodVideoControlData.createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GoodVideoControlResponse?> {
            return arrayOfNulls(size)
        }
    }
}
