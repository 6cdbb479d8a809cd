package com.evbelor.libmt810.utils

import java.util.zip.CRC32

/**
 * The frame checksum: CRC32 of the bytes, 4 bytes low byte first, the same check the FT800
 * library's CrcUtils makes; its three names are the ones the operators and the packet builder use.
 */
object ChecksumUtil {
    fun calcCrc(bytes: ByteArray): ByteArray =
        ByteUtils.intToBytes4_l(CRC32().apply { update(bytes) }.value.toInt())

    fun checksum(bytes: ByteArray): ByteArray = calcCrc(bytes)

    fun calculate(bytes: ByteArray): ByteArray = calcCrc(bytes)
}
