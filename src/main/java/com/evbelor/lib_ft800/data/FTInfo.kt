/*
 * Parcelable printer entry holding name, ip and sn; two entries count as equal when sn and ip
 * match, whatever the name, and hashCode uses the same two fields.
 */
package com.evbelor.lib_ft800.data

import android.os.Parcel
import android.os.Parcelable

class FTInfo(var name: String, var ip: String, var sn: String) : Parcelable
{


    override fun equals(other: Any?): Boolean
    {
        if (other is FTInfo && this.sn == other.sn && this.ip == other.ip) return true
        // Otherwise falls back to identity comparison.
        return super.equals(other)
    }

    override fun hashCode(): Int
    {
        // Name is left out so equal entries hash the same.
        return 31 * sn.hashCode() + ip.hashCode()
    }

    override fun describeContents(): Int
    {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int)
    {
        out.apply {
            writeString(name)
            writeString(ip)
            writeString(sn)
        }
    }

    companion object CREATOR : Parcelable.Creator<FTInfo>
    {
        override fun createFromParcel(parcel: Parcel): FTInfo
        {
            // Reads in the same order writeToParcel writes; a null string throws.
            return FTInfo(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FTInfo?>
        {
            return arrayOfNulls(size)
        }

    }
}
