/*
 * Wraps a JSON string and an integer id so they can be passed as a Parcelable. Gson maps the json
 * property to the "json" key. The Creator reads the values back in the same order that
 * writeToParcel writes them.
 */
package com.evbelor.familyprint.release.model.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PrintJsonLogEntity(
    @SerializedName("json")
    val json: String,
    val id: Int = 0
) : Parcelable {

    /**
     * Writes json before id; createFromParcel depends on this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(json)
        parcel.writeInt(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PrintJsonLogEntity> {
        override fun createFromParcel(parcel: Parcel): PrintJsonLogEntity {
            // A null json string becomes "", so json is never null after unparcelling.
            return PrintJsonLogEntity(parcel.readString() ?: "", parcel.readInt())
        }

        override fun newArray(size: Int): Array<PrintJsonLogEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * Exposed as a static field so Android can find the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PrintJsonLogEntity> = Creator()
    }

}
