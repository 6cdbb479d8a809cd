package com.evbelor.libmt810.data

import android.os.Parcel
import android.os.Parcelable

/**
 * @param name 打印机名称
 * @param ip 打印机的ipv4
 * @param sn 打印机的sn
 */
class FTInfo(
    var name: String,
    var ip: String,
    var sn: String
) : Parcelable {
    /**
     * Equality ignores name: two objects match when sn and ip both match, or when they are the
     * same object. A null or non-FTInfo argument is never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is FTInfo) return false
        return (this.sn == other.sn && this.ip == other.ip) || super.equals(other)
    }

    override fun hashCode(): Int {
        return 31 * sn.hashCode() + ip.hashCode()
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FTInfo> {
            override fun createFromParcel(parcel: Parcel): FTInfo {
                // Reads in the order writeToParcel writes: name, ip, sn. A null string throws.
                return FTInfo(
                    parcel.readString()!!, // name
                    parcel.readString()!!, // ip
                    parcel.readString()!!  // sn
                )
            }

            override fun newArray(size: Int): Array<FTInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(name)
            writeString(ip)
            writeString(sn)
        }
    }

}
