/*
 * Carries a printer's network and identity details (IP, SSID, network type, name, model, SN, MAC)
 * across Android components as a Parcelable. writeToParcel and Creator.createFromParcel must
 * handle the fields in the same order, because a parcel is read back in sequence.
 */
package com.evbelor.familyprint.release.model.data

import android.os.Parcel
import android.os.Parcelable

data class NecessaryInfo(
    var printerIp: String = "",
    var ssid: String = "",
    var configNetType: Int = 0,
    var printerName: String = "",
    var printerModel: String = "",
    var sn: String = "",
    var mac: String = "",
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in this order; adding or reordering a field needs the same change in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(printerIp)
        parcel.writeString(ssid)
        parcel.writeInt(configNetType)
        parcel.writeString(printerName)
        parcel.writeString(printerModel)
        parcel.writeString(sn)
        parcel.writeString(mac)
    }

    class Creator : Parcelable.Creator<NecessaryInfo> {
        /**
         * Builds a default instance and then fills it in; a null string read from the parcel
         * becomes "".
         */
        override fun createFromParcel(parcel: Parcel): NecessaryInfo {
            val nec = NecessaryInfo()
            nec.printerIp = parcel.readString() ?: ""
            nec.ssid = parcel.readString() ?: ""
            nec.configNetType = parcel.readInt()
            nec.printerName = parcel.readString() ?: ""
            nec.printerModel = parcel.readString() ?: ""
            nec.sn = parcel.readString() ?: ""
            nec.mac = parcel.readString() ?: ""
            return nec
        }

        override fun newArray(size: Int): Array<NecessaryInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NecessaryInfo> = Creator()
    }

}
