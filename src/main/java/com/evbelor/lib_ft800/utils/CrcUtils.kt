package com.evbelor.lib_ft800.utils

import java.util.zip.CRC32

object CrcUtils {
    /**
     * CRC32 of the bytes, 4 bytes low byte first (the byte order of every other frame field).
     */
    fun crc32(bytes: ByteArray): ByteArray {
        val crc = CRC32()
        crc.update(bytes)
        return ByteUtils.intToBytes4_l(crc.value.toInt())
    }
}
