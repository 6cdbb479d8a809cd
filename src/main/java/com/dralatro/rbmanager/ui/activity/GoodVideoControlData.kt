/*
 * Parcelable wrapper for the list of control items. writeToParcel writes the item count and then
 * each item in order, and createFromParcel reads the count and then that many items, so both sides
 * must keep the same order. For two items, the parcel holds 2 followed by two groups of desc,
 * label_id, label_name and status.
 */
package com.dralatro.rbmanager.ui.activity

import android.os.Parcel
import android.os.Parcelable

data class GoodVideoControlData(val list: MutableList<GoodVideoControlItemData>) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(list.size)
        list.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodVideoControlData> {
        override fun createFromParcel(parcel: Parcel): GoodVideoControlData {
            val createTypedArrayList = parcel.readInt()
            val list = mutableListOf<GoodVideoControlItemData>()
            for (index in 0 until createTypedArrayList) {
                list.add(GoodVideoControlItemData.createFromParcel(parcel))
            }
            return GoodVideoControlData(list)
        }

        override fun newArray(size: Int): Array<GoodVideoControlData?> {
            return arrayOfNulls(size)
        }
    }
}
