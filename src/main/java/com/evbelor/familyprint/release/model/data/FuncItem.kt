/*
 * Feature entry with free and region flags, parceled so it can travel inside a device's feature
 * list.
 */
package com.evbelor.familyprint.release.model.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 备注: 功能列表数据
 */
data class FuncItem(
    @SerializedName("sign")
    val name: String,
    @SerializedName("is_free")
    val isFree: Int, // 是否免费  0不免费  1免费
    @SerializedName("area")
    val isArea: Int // 是否有地区限制  0无限制  1有地区限制
) : Parcelable {
    /**
     * Reads name, isFree, isArea in write order; a null name becomes an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt()
    )

    /**
     * Field order must match the parcel constructor; DeviceEntity calls this once per item after
     * writing the count.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(isFree)
        parcel.writeInt(isArea)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FuncItem> {
        override fun createFromParcel(parcel: Parcel): FuncItem {
            return FuncItem(parcel)
        }

        override fun newArray(size: Int): Array<FuncItem?> {
            return arrayOfNulls(size)
        }

    }
}
