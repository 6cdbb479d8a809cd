/*
 * Builds outgoing command frames. buildFrame is the one assembly point: it lays out two head
 * bytes, two reserve bytes, a command byte, Constant.FC_RESERVER, a four-byte little-endian data
 * length and the data. It computes a checksum over that, then prepends Constant.head and appends
 * the checksum. The other builders only choose the fixed head and reserve bytes, and most of them
 * put one of the shared two-byte prefixes at the start of the data. The only state is those prefix
 * arrays, which are read on each call.
 */
package com.evbelor.libmt810.utils

import com.evbelor.libmt810.config.Constant
import com.evbelor.libmt810.utils.ByteUtils.intToBytes4_l

object PacketBuilder {


    /**
     * These prefixes are mutable and shared, so reassigning one changes every frame built with it
     * afterwards.
     */
    var keyedPrefix = byteArrayOf(0x01, 0x00)
    var keyedDataPrefix = byteArrayOf(0x02, 0x00)
    var bodyPrefix = byteArrayOf(0x03, 0x00)
    var altPrefix = byteArrayOf(0x04, 0x00)
    var keyPayloadPrefix = byteArrayOf(0x0a, 0x00)
    var valuePrefix = byteArrayOf(0x0b, 0x00)
    var subPrefix16 = byteArrayOf(0x10, 0x00)
    var subPrefix1 = byteArrayOf(0x01, 0x00)
    var subPrefix2 = byteArrayOf(0x02, 0x00)
    var subPrefix3 = byteArrayOf(0x03, 0x00)

    fun buildFrame(
        headByte1: Byte = 0x01,
        headByte2: Byte = 0x00,
        reserverByte1: Byte,
        reserverByte2: Byte,
        commandByte: Byte,
        resve: ByteArray,
        dataLength: ByteArray,
        data: ByteArray
    ): ByteArray {
        var body = byteArrayOf(
            headByte1, headByte2, reserverByte1,
            reserverByte2, commandByte
        ) + resve + dataLength + data
        // The checksum is computed before Constant.head is prepended, so the head bytes are not
        // covered by it.
        val checksum = ChecksumUtil.calculate(body)
        body = Constant.head + body
        return body + checksum
    }

    fun buildSimpleFrame(
        command: Byte,
        headByte1: Byte = 0x01,
        headByte2: Byte = 0x00
    ): ByteArray {
        return buildFrame(
            headByte1 = 0x01, headByte2 = 0x00, reserverByte1 = 0, reserverByte2 = 0,
            commandByte = command, resve = Constant.FC_RESERVER, dataLength = intToBytes4_l(4),
            data = byteArrayOf()
        )
    }

    /**
     * The caller chooses the head and reserve bytes. The first reserve byte defaults to 0x02, and
     * the length field is the raw data size with no prefix.
     */
    fun buildTypedFrame(
        headByte1: Byte = 0x01,
        headByte2: Byte = 0x00, reserverByte1: Byte = 0x02, command: Byte, reserverByte2: Byte = 0x00,
        data: ByteArray = byteArrayOf()
    ): ByteArray {
        return buildFrame(
            headByte1 = headByte1, headByte2 = headByte2, reserverByte1 = reserverByte1,
            reserverByte2 = reserverByte2,
            commandByte = command, resve = Constant.FC_RESERVER, dataLength = intToBytes4_l(data.size),
            data = data
        )
    }

    fun buildKeyedFrame(
        command: Byte,
        headByte2: Byte = 0x01, keyCode: ByteArray, value: Byte
    ): ByteArray {
        // The data is keyedPrefix, then the headByte2 argument, then keyCode, then value. With a
        // two-byte keyCode that makes 6 bytes and a length field of 06 00 00 00. The frame's own
        // head stays 01 00.
        val data = keyedPrefix + headByte2 + keyCode + value
        return buildFrame(
            headByte1 = 0x01, headByte2 = 0x00, reserverByte1 = 0x01,
            reserverByte2 = 0x00, commandByte = command, resve = Constant.FC_RESERVER,
            dataLength = intToBytes4_l(data.size), data = data
        )
    }

    fun buildKeyedDataFrame(
        command: Byte,
        headByte2: Byte = 0x01, keyCode: ByteArray, value: Byte, payload: ByteArray
    ): ByteArray {
        // Uses the same layout as buildKeyedFrame, starting with keyedDataPrefix and with payload
        // appended at the end.
        val data = keyedDataPrefix + headByte2 + keyCode + value + payload
        return buildFrame(
            headByte1 = 0x01, headByte2 = 0x00, reserverByte1 = 0x01,
            reserverByte2 = 0x00, commandByte = command, resve = Constant.FC_RESERVER,
            dataLength = intToBytes4_l(data.size), data = data
        )
    }

    fun buildPrefixedFrame(
        command: Byte,
        keyCode: ByteArray,
        payload: ByteArray = byteArrayOf()
    ): ByteArray {
        val data = keyPayloadPrefix + keyCode + payload
        return buildFrame(
            headByte1 = 0x01, headByte2 = 0x00, reserverByte1 = 0x01,
            reserverByte2 = 0x00, commandByte = command, resve = Constant.FC_RESERVER,
            dataLength = intToBytes4_l(data.size), data = data
        )
    }

    fun buildValueFrame(
        command: Byte,
        value: Int
    ): ByteArray {
        // value.toByte() keeps only the low 8 bits, so 300 is sent as 44. The data is 4 bytes for
        // every value.
        val data = valuePrefix + 0.toByte() + value.toByte()
        return buildFrame(
            headByte1 = 0x01, headByte2 = 0x00, reserverByte1 = 0x01,
            reserverByte2 = 0x00, commandByte = command, resve = Constant.FC_RESERVER,
            dataLength = intToBytes4_l(data.size), data = data
        )
    }

    fun buildBodyFrame(command: Byte, payload: ByteArray = byteArrayOf()): ByteArray {
        // The length counts the prefix as well, so a 3-byte payload gives a length of 5.
        return buildFrame(
            headByte1 = 0x01, headByte2 = 0x00, reserverByte1 = 0x01,
            reserverByte2 = 0x00, commandByte = command, resve = Constant.FC_RESERVER,
            dataLength = intToBytes4_l(bodyPrefix.size + payload.size), data = bodyPrefix + payload
        )
    }

    fun buildAltFrame(command: Byte, payload: ByteArray = byteArrayOf()): ByteArray {
        return buildFrame(
            headByte1 = 0x01, headByte2 = 0x00, reserverByte1 = 0x01,
            reserverByte2 = 0x00, commandByte = command, resve = Constant.FC_RESERVER,
            dataLength = intToBytes4_l(altPrefix.size + payload.size), data = altPrefix + payload
        )
    }

    fun buildCommandFrame(
        commandCode: ByteArray,
        headByte1: Byte = 0x00,
        headByte2: Byte = 0x00,
        command: Byte,
        payload: ByteArray = byteArrayOf()
    ): ByteArray {
        // The headByte1 argument fills the frame's second head byte and headByte2 fills the second
        // reserve byte. The first head byte is fixed at 0x01 and the first reserve byte at 0x01.
        return buildFrame(
            headByte1 = 0x01, headByte2 = headByte1, reserverByte1 = 0x01,
            reserverByte2 = headByte2, commandByte = command, resve = Constant.FC_RESERVER,
            dataLength = intToBytes4_l(commandCode.size + payload.size), data = commandCode + payload
        )
    }

    fun buildDataFrame(
        command: Byte,
        headByte1: Byte = 0x00,
        headByte2: Byte = 0x00,
        payload: ByteArray = byteArrayOf()
    ): ByteArray {
        // Like buildCommandFrame, but the first reserve byte is 0x02 and nothing comes before the
        // payload.
        return buildFrame(
            headByte1 = 0x01, headByte2 = headByte1, reserverByte1 = 0x02,
            reserverByte2 = headByte2, commandByte = command, resve = Constant.FC_RESERVER,
            dataLength = intToBytes4_l(payload.size), data = payload
        )
    }

    fun buildWifiFrame(ssid: String, password: String, securityType: Int): ByteArray {
        val ssidBytes = ssid.toByteArray()
        val passwordBytes = password.toByteArray()
        // Each length is a single byte, so a length above 255 wraps. For ssid "ab", password
        // "1234" and type 3, the body is 02 'a' 'b' 04 '1' '2' '3' '4' 03, nine bytes. Kotlin's
        // toByteArray encodes as UTF-8.
        val body = byteArrayOf(ssidBytes.size.toByte()) + ssidBytes + byteArrayOf(passwordBytes.size.toByte()) + passwordBytes + byteArrayOf(
            securityType.toByte()
        )
        // The command code is empty, so the data length equals the body size.
        return buildCommandFrame(
            commandCode = byteArrayOf(), headByte1 = 0x00, headByte2 = 0x00,
            command = 0x00, payload = body
        )
    }
}
