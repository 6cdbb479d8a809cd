/*
 * Describes a printer bound to a user, with its Bluetooth, Wi-Fi, mode, model and feature data,
 * and lets Android pass it between components as a Parcelable. The parcel constructor reads the
 * constructor fields in exactly the order writeToParcel writes them, ending with a count followed
 * by that many FuncItem records. Properties declared in the class body (firmware and Wi-Fi
 * versions, isConnect, isBind) are not parceled, so they return to their defaults after a round
 * trip. Two instances count as equal when their serial numbers match ignoring case and their user
 * ids match.
 */
package com.evbelor.familyprint.release.model.data

import android.os.Parcel
import android.os.Parcelable
import com.evbelor.familyprint.release.provider.IPrintProvider

data class DeviceEntity(
    var id: Int = 0,
    /**
     * 用户id
     */
    var userId: String = "",
    /**
     * 蓝牙mac
     */
    var mac: String? = "",

    /**
     * 设备蓝牙名称
     */
    var printerName: String = "",
    /**
     * 显示的别名
     */
    var alias: String = "",
    /**
     * 连接的时间戳
     */
    var connectTime: Long = System.currentTimeMillis(),
    /**
     * 打印机Wi-Fi已配网的局域网IP
     */
    var printerIP: String = "",
    /**
     * 打印机Wi-Fi已配网的SSID
     */
    var ssid: String = "",
    /**
     * 打印模式。1、离线打印 2、返回打印记录。打印机当前配置的打印模式
     */
    var printMode: Int = 1,

    var printDensity: Int = 2,

    /**
     * 设备序列号
     */
    var printerSN: String = "",

    /**
     * 激活时间时间戳
     */
    var activationTime: Long = 0,
    /**
     * 设备的版本型号
     */
    var printerModel: String = "",
    /**
     * 打印机系列
     */
    var printerSeries: Int = IPrintProvider.FT,
    /**
     * 备注
     */
    var remarks: String = "",
    /**
     * 配网类型  0无 1一键配网 2V4配网 3蓝牙配网
     */
    var configNetType: Int = 0,

    var funcList: List<FuncItem> = emptyList()
) : Parcelable {

    /**
     * Declared in the body rather than the constructor, so it is left out of parceling and of the
     * data class copy() and component functions.
     */
    var printerFirmVersion = ""

    /** Commands to this printer; made on each read, so it is neither parceled nor stored. */
    val manager: com.evbelor.familyprint.release.model.repository.DeviceManager?
        get() = com.evbelor.familyprint.release.model.repository.DeviceManager(this)

    var printerWiFiVersion = ""

    /**
     * Not parceled, so a received copy always starts as false until set again.
     */
    var isConnect = false // 当前是否连接

    var isBind: Boolean = false

    /**
     * Same printerSN (case-insensitive, e.g. "ab12" vs "AB12") plus same userId gives true;
     * otherwise falls back to Any's reference equality.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is DeviceEntity && printerSN.equals(other.printerSN, true) && userId == other.userId) {
            true
        } else {
            super.equals(other)
        }
    }

    /**
     * Folds id, mac, names, network, mode, serial, model, versions and isConnect into a
     * 31-multiplier chain; a null mac adds 0.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (mac?.hashCode() ?: 0)
        result = 31 * result + printerName.hashCode()
        result = 31 * result + alias.hashCode()
        result = 31 * result + connectTime.hashCode()
        result = 31 * result + printerIP.hashCode()
        result = 31 * result + ssid.hashCode()
        result = 31 * result + printMode
        result = 31 * result + printerSN.hashCode()
        result = 31 * result + activationTime.hashCode()
        result = 31 * result + printerModel.hashCode()
        result = 31 * result + printerFirmVersion.hashCode()
        result = 31 * result + printerWiFiVersion.hashCode()
        result = 31 * result + isConnect.hashCode()
        return result
    }

    /**
     * Each read must line up with the matching write in writeToParcel; mac stays nullable, while
     * other null strings become empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        // 列表大小后依次为每个功能项
        List(parcel.readInt()) { FuncItem.CREATOR.createFromParcel(parcel) }
    )

    /**
     * The write order here is the read order the parcel constructor depends on; adding a field
     * means changing both in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(userId)
        parcel.writeString(mac)
        parcel.writeString(printerName)
        parcel.writeString(alias)
        parcel.writeLong(connectTime)
        parcel.writeString(printerIP)
        parcel.writeString(ssid)
        parcel.writeInt(printMode)
        parcel.writeInt(printDensity)
        parcel.writeString(printerSN)
        parcel.writeLong(activationTime)
        parcel.writeString(printerModel)
        parcel.writeInt(printerSeries)
        parcel.writeString(remarks)
        parcel.writeInt(configNetType)
        // The count goes first so the reader knows how many items follow, e.g. 2 then two
        // name/isFree/isArea triples.
        parcel.writeInt(funcList.size)
        for (item in funcList) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's Parcel
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<DeviceEntity> {
        override fun createFromParcel(parcel: Parcel): DeviceEntity {
            return DeviceEntity(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<DeviceEntity?> {
            return arrayOfNulls(size)
        }
    }
}
