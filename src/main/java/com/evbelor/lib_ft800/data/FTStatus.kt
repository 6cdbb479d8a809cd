/*
 * Parcelable status snapshot of a code, a list of error codes and an idle value. Errors are
 * parceled as a count followed by enum names, and read back by name in the same order.
 */
package com.evbelor.lib_ft800.data

import android.os.Parcel
import android.os.Parcelable
import com.evbelor.lib_ft800.config.ErrorCode

data class FTStatus(val code: Int, val list: List<ErrorCode>,val idle: Int) : Parcelable
{
    override fun describeContents(): Int
    {
         return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int)
    {
        out.apply {
            writeInt(code)
            writeInt(list.size)
            list.forEach {
                // Names, not ordinals, so reordering ErrorCode constants does not change decoding,
                // but renaming one does.
                writeString(it.name)
            }
            writeInt(idle)
        }
    }

    companion object CREATOR : Parcelable.Creator<FTStatus>
    {
        override fun createFromParcel(parcel: Parcel): FTStatus
        {
            val code = parcel.readInt()
            val size = parcel.readInt()
            val list = ArrayList<ErrorCode>(size)
            repeat(size)
            {
                // valueOf throws on an unknown name.
                list.add(ErrorCode.valueOf(parcel.readString()!!))
            }
            val idle = parcel.readInt()
            return FTStatus(code, list,idle)
        }

        override fun newArray(size: Int): Array<FTStatus?>
        {
            return arrayOfNulls(size)
        }

    }
}
