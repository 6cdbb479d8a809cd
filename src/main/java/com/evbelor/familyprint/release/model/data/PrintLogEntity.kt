/*
 * Holds one print job's log record: the device serial, consumable and mileage readings from before
 * and after printing, timing and version details, with the Gson field names given by the
 * SerializedName annotations. It also implements Parcelable by hand so it can be passed through a
 * Parcel. writeToParcel and createFromParcel must handle the fields in exactly the same order,
 * because a Parcel stores no field names. Each nullable number is stored as an int presence flag,
 * followed by the value only when it is present.
 */
package com.evbelor.familyprint.release.model.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PrintLogEntity(
    @SerializedName("sn")
    val sn: String,
    @SerializedName("consume_no_start")
    var startRFIDNo: String? = null,
    @SerializedName("consume_no_end")
    var endRFIDNo: String? = null,
    @SerializedName("mileage_start")
    var startMileage: Int? = null,
    @SerializedName("mileage_end")
    var endMileage: Int? = null,
    @SerializedName("print_start_time")
    var startPrintTime: Long = 0L,
    @SerializedName("print_end_time")
    var endPrintTime: Long = 0L,
    @SerializedName("app_version")
    val appVersion: String,
    @SerializedName("version")
    val firmwareVersion: String,
    @SerializedName("paper_type")
    val paperType: Int,
    @SerializedName("userId")
    val userId: String,
    val source: Int = 1,
    val id: Int = 0,
    @SerializedName("consume_mileage_start")
    var consumeStartMileage: Long? = null,
    @SerializedName("consume_mileage_end")
    var consumeEndMileage: Long? = null,
    @SerializedName("mileage_type")
    var mileageType: Int? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sn)
        parcel.writeString(startRFIDNo)
        parcel.writeString(endRFIDNo)
        // For example, a startMileage of 120 writes 1 and then 120, while null writes only 0.
        // createFromParcel reads the flag first and reads the value only when the flag is
        // non-zero.
        parcel.writeInt(startMileage?.let { 1 } ?: 0)
        startMileage?.let { parcel.writeInt(it) }
        parcel.writeInt(endMileage?.let { 1 } ?: 0)
        endMileage?.let { parcel.writeInt(it) }
        parcel.writeLong(startPrintTime)
        parcel.writeLong(endPrintTime)
        parcel.writeString(appVersion)
        parcel.writeString(firmwareVersion)
        parcel.writeInt(paperType)
        parcel.writeString(userId)
        parcel.writeInt(source)
        parcel.writeInt(id)

        // These two fields are Long, so the value goes through writeLong and must be read back
        // with readLong to keep the positions aligned.
        parcel.writeInt(consumeStartMileage?.let{1} ?: 0)
        consumeStartMileage?.let{parcel.writeLong(it)}
        parcel.writeInt(consumeEndMileage?.let{1} ?: 0)
        consumeEndMileage?.let{parcel.writeLong(it)}
        parcel.writeInt(mileageType?.let{1} ?: 0)
        mileageType?.let{parcel.writeInt(it)}
    }
 
    override fun describeContents(): Int {
        return 0
    }
 
    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Parcelable requires to
     * rebuild objects.
     */
    companion object CREATOR : Parcelable.Creator<PrintLogEntity> {
        override fun createFromParcel(parcel: Parcel): PrintLogEntity {
            // Arguments are positional and follow both the constructor order and the write order.
            // The !! reads match the non-null String properties, which writeToParcel always writes
            // as non-null values.
            return PrintLogEntity(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let {
                    if(it == 0) {
                        null
                    } else parcel.readInt()
                },
                parcel.readInt().let {
                    if(it == 0) {
                        null
                    } else parcel.readInt()
                },
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt().let {
                    if (it == 0) null else parcel.readLong()
                },
                parcel.readInt().let {
                    if (it == 0) null else parcel.readLong()
                },
                parcel.readInt().let {
                    if (it == 0) null else parcel.readInt()
                }
            )
        }
 
        override fun newArray(size: Int): Array<PrintLogEntity?> {
            return arrayOfNulls(size)
        }
    }
    

}
