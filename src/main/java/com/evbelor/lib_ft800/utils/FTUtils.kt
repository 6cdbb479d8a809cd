/*
 * Builds outgoing protocol frames as byte arrays, and every builder ends in basePkg. basePkg joins
 * the ver, id, type, ctl and port bytes, a reserved field, a four-byte length from
 * ByteUtils.intToBytes4_l and the payload, takes a CRC32 of that body, and returns header + body +
 * CRC. The handshake uses type 0. The command builders use type 1 and put a two-byte command ID
 * from the var arrays at the bottom in front of their payload. The dataPkg overloads send the
 * payload with no command prefix. getConfigData packs network credentials and sends them through
 * cmdPkg.
 */
package com.evbelor.lib_ft800.utils

import com.evbelor.lib_ft800.config.Constant

object FTUtils {
    /**
     * 组包：帧头 + 包体 + 包体的 CRC32 校验
     */
    fun basePkg(
        ver: Byte = 1,
        id: Byte = 0,
        type: Byte,
        ctl: Byte,
        port: Byte,
        resve:ByteArray,
        dataLength:ByteArray,
        data:ByteArray
    ):ByteArray{
        // Only these body fields go into the checksum, because Constant.head is added after the
        // CRC is computed.
        val byteArray =
            byteArrayOf(ver, id, type, ctl, port) + resve + dataLength + data
        val crcBytes = CrcUtils.crc32(byteArray)
        return Constant.head + byteArray + crcBytes
    }
    /**
     * 握手指令
     */
    fun hands(
        port: Byte,
        ver: Byte = 1,
        id: Byte = 0
    ): ByteArray {
        // The handshake frame is type 0, with an empty payload and the fixed version and id bytes
        // 1 and 0.
        return basePkg(1,0,0,0,port,Constant.FC_RESERVER, ByteUtils.intToBytes4_l(4), byteArrayOf())
    }

    /**
     * 通用指令参数：CMD TYPE CTL第二字节 PORT 0x0000 Length Content
     */
    fun cmdPkg(
        cmd: ByteArray,
        id: Byte = 0,
        ctl: Byte = 0,
        port: Byte,
        data: ByteArray = byteArrayOf()
    ): ByteArray {
        // The payload is cmd followed by data, but the length counts data.size + 2, so cmd is
        // expected to be exactly two bytes. For example, three data bytes give a length of 5.
        return basePkg(1, id, 1, ctl, port, Constant.FC_RESERVER, ByteUtils.intToBytes4_l(data.size + 2), cmd + data)
    }

    /**
     * 1G：枚举求种子的请求（获取种子）
     * 指令ID 读取（0）加密等级（1）length（1）
     */
    fun getKeyPkg(
        port: Byte,
        level: Byte = 1,
        key: ByteArray,
        len: Byte
    ): ByteArray {
        // Appending a Byte to a ByteArray adds one element. So GetKey (2) + level (1) + a 4-byte
        // key + len (1) gives a length field of 8.
        val data = GetKey + level + key + len
        return basePkg(1, 0, 1, 0, port, Constant.FC_RESERVER, ByteUtils.intToBytes4_l(data.size), data)
    }

    /**
     * 1G：枚举发送密钥请求（设置种子）
     *
     * 指令ID 设置（01）加密等级（1）length（1）KEY（keysize）
     *
     */
    fun setKeyPkg(
        port: Byte,
        level: Byte = 1,
        key: ByteArray,
        len: Byte,
        data: ByteArray
    ): ByteArray {
        // Same layout as getKeyPkg, with data appended after len and counted in the length.
        val dataByte = SetKey + level + key + len + data
        return basePkg(1, 0, 1, 0, port, Constant.FC_RESERVER, ByteUtils.intToBytes4_l(dataByte.size), dataByte)
    }

    /**
     * 5G：对某个模式，某种模式使用枚举的请求（do系）
     * 指令ID 保留 0x0A 长度 数据（模式，属性）
     */
    fun doPkg(
        port: Byte,
        key: ByteArray,
        data: ByteArray = byteArrayOf()
    ): ByteArray {
        // The payload is the 0x0A command ID, then the key, then the optional data.
        val dataByte = doCmd + key + data
        return basePkg(1, 0, 1, 0, port, Constant.FC_RESERVER, ByteUtils.intToBytes4_l(dataByte.size), dataByte)
    }

    /**
     * 5G：天猫精灵更改音量命令（dosys系）
     */
    fun tianmaoVolumePkg(
        port: Byte,
        num: Int
    ): ByteArray {
        // The payload is the two command bytes, a zero byte, and num cut to its low 8 bits, so num
        // 300 is sent as 44 and the length field is always 4.
        val dataByte = tianmaoVolumeCmd + 0x0 + num.toByte()
        return basePkg(1, 0, 1, 0, port, Constant.FC_RESERVER, ByteUtils.intToBytes4_l(dataByte.size), dataByte)
    }

    /**
     * 2G：更新指令不加密模式获取数值
     * 指令ID 读取（0x03）
     */
    fun getValuePkg(
        port: Byte,
        data: ByteArray = byteArrayOf()
    ): ByteArray {
        // The length is the size of the full payload, which is the two ID bytes plus data.
        return basePkg(1, 0, 1, 0, port, Constant.FC_RESERVER, ByteUtils.intToBytes4_l(GetValue.size + data.size), GetValue + data)
    }

    /**
     * 2G：更新指令不加密模式设置数值
     * 指令ID 读取（0x04）
     */
    fun setValuePkg(
        port: Byte,
        data: ByteArray = byteArrayOf()
    ): ByteArray {
        return basePkg(1, 0, 1, 0, port, Constant.FC_RESERVER, ByteUtils.intToBytes4_l(SetValue.size + data.size), SetValue + data)
    }

    /**
     * 通用数据指令参数：CMD TYPE CTL第二字节 PORT 0x0000 Length Content
     */
    fun dataPkg(
        port: Byte,
        id: Byte = 0,
        ctl: Byte = 0,
        data: ByteArray = byteArrayOf()
    ): ByteArray {
        // Type 2 frame that carries data as-is, with no command ID in front.
        return basePkg(1, 0, 2, ctl, port, Constant.FC_RESERVER, ByteUtils.intToBytes4_l(data.size), data)
    }

    /**
     * This overload also lets the caller set ver and type.
     */
    fun dataPkg(
        ver: Byte = 1,
        id: Byte = 0,
        type: Byte = 2,
        port: Byte,
        ctl: Byte = 0,
        data: ByteArray = byteArrayOf()
    ): ByteArray {
        return basePkg(ver, id, type, ctl, port, Constant.FC_RESERVER, ByteUtils.intToBytes4_l(data.size), data)
    }

    /**
     * These IDs are var and shared, so reassigning or changing one affects every frame built
     * afterwards.
     */
    var GetKey = byteArrayOf(0x01.toByte(), 0)// 枚举的请求（Type：COMMAND）
    var SetKey = byteArrayOf(0x02.toByte(), 0)// 枚举的请求（Type：FILEDATA）
    var GetValue = byteArrayOf(0x03.toByte(), 0)// NC发送更新指令获取数值
    var SetValue = byteArrayOf(0x04.toByte(), 0)// NC发送更新指令设置数值
    var doCmd = byteArrayOf(0x0A.toByte(), 0)// 5G：对某个模式，某种模式使用枚举的请求

    var tianmaoVolumeCmd = byteArrayOf(0x0B.toByte(), 0)// 天猫精灵设置音量大小
    var upgradeAllCmd = byteArrayOf(0x0C.toByte(), 0)// 0C：同时更新FT800和FZ800
    // 请求,Key对应的数据
    var paramSave = byteArrayOf(0x01.toByte(), 0)// 模式参数保存到文件
    var cutStudy = byteArrayOf(0x02.toByte(), 0)// 再裁切学习
    var authMileage = byteArrayOf(0x03.toByte(), 0)// 授权里程


    // 配网时
    fun getConfigData(ssid: String, password: String, securityType: Int): ByteArray{
        // Each length is stored in a single byte, so a 300-byte SSID would be recorded as 44.
        val ssidBytes = ssid.toByteArray()
        val passBytes = password.toByteArray()
        val byteArray = byteArrayOf(ssidBytes.size.toByte()) + ssidBytes + byteArrayOf(passBytes.size.toByte()) + passBytes + byteArrayOf(
            securityType.toByte()
        )
        // Sent as command 0x08 0x00 on port 0, with id and ctl both 0.
        return cmdPkg(byteArrayOf(0x08, 0x00), 0, 0, 0, byteArray)
    }
}
