/*
 * Carries one printer status, made of a status code, a list of ErrorCode faults and idle and
 * battery values, as a Parcelable. writeToParcel and CREATOR must handle the fields in the same
 * order, with the list written as a count followed by one name per entry.
 */
package com.evbelor.libmt810.data

import android.os.Parcel
import android.os.Parcelable
import com.evbelor.libmt810.config.ErrorCode

data class FTStatus(
    val code: Int,
    val list: List<ErrorCode>,
    val idle: Int,
    val battery: Int
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FTStatus> {
            override fun createFromParcel(parcel: Parcel): FTStatus {
                val sc = parcel.readInt()
                // This count prefix tells the reader how many name strings follow.
                val errorListSize = parcel.readInt()
                val errorList = ArrayList<ErrorCode>(errorListSize)
                var tmpSize = errorListSize
                // The loop reads exactly errorListSize strings, and none when the count is 0.
                while (tmpSize != 0) {
                    // ErrorCode.valueOf throws IllegalArgumentException if the name does not match
                    // a constant, so renaming a constant breaks reading parcels written under the
                    // old name.
                    errorList.add(ErrorCode.valueOf(parcel.readString()!!))
                    tmpSize--
                }
                val idle = parcel.readInt()
                val battery = parcel.readInt()
                return FTStatus(
                    sc,
                    errorList,
                    idle,
                    battery
                )
            }

            override fun newArray(size: Int): Array<FTStatus?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(code)
            // For example, [OFFLINE, UNCAP] is written as 2, "OFFLINE", "UNCAP".
            writeInt(list.size)
            list.forEach {
                writeString(it.name)
            }
            writeInt(idle)
            writeInt(battery)
        }
    }

}
