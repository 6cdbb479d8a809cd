/*
 * One control label with its description, id, name and status, made Parcelable by hand. Fields are
 * written as string, int, string, int, and createFromParcel reads them in exactly that order; any
 * mismatch would shift every later value. Both strings are read with !!, so a null read throws
 * instead of building an item.
 */
package com.dralatro.rbmanager.ui.activity

import android.os.Parcel
import android.os.Parcelable

data class GoodVideoControlItemData(val desc: String, val label_id: Int, val label_name: String, val status: Int) :Parcelable{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(desc)
        dest.writeInt(label_id)
        dest.writeString(label_name)
        dest.writeInt(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodVideoControlItemData> {
        override fun createFromParcel(parcel: Parcel): GoodVideoControlItemData {
            return GoodVideoControlItemData(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<GoodVideoControlItemData?> {
            return arrayOfNulls(size)
        }
    }
}
