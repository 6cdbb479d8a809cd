/*
 * Holds a task ID and a mutable copy count, which defaults to 0, and passes both through an
 * Android Parcel.
 */
package com.evbelor.lib_ft800.data

import android.os.Parcel
import android.os.Parcelable

data class PrintTaskEntity(
    /** Task ID */
    val taskId: Int,

    var copy: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads taskId, then copy. This is the order writeToParcel writes them, so reordering either
     * side would swap the two values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(taskId)
        parcel.writeInt(copy)
    }



    companion object CREATOR : Parcelable.Creator<PrintTaskEntity> {
        override fun createFromParcel(parcel: Parcel): PrintTaskEntity {
            return PrintTaskEntity(parcel)
        }

        override fun newArray(size: Int): Array<PrintTaskEntity?> {
            return arrayOfNulls(size)
        }
    }
}
