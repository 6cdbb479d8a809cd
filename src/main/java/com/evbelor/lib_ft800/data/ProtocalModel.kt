/*
 * Holds the fields of one protocol frame, with multi-byte fields as byte arrays and single-byte
 * fields as bytes. The overriding toString renders every array field as hex through
 * ByteUtils.bytetohex.
 */
package com.evbelor.lib_ft800.data

import com.evbelor.lib_ft800.utils.ByteUtils

data class ProtocalModel(
    /**
     * Head
     */
    val head: ByteArray,
    /**
     * Protocol version
     */
    val protocalVersion: Byte,
    /**
     * ID
     */
    val id: Byte,
    /**
     * Type
     */
    val type: Byte,
    /**
     * Control
     */
    val control: Byte,
    /**
     * Port
     */
    val port: Byte,
    /**
     * Reserved field
     */
    val reserve: ByteArray,
    /**
     * Command length
     */
    val length: ByteArray,
    /**
     * Data field
     */
    val data: ByteArray,
    /**
     * CRC check code
     */
    val crc: ByteArray,
) {
    /**
     * Single bytes print as signed decimals, so a byte 0xFF shows as -1. type and control give the
     * same value through toInt.
     */
    override fun toString(): String {
        return "ProtocalModel(head=${ByteUtils.bytetohex(head)}, " +
                "protocalVersion=${protocalVersion}, " +
                "id=${id}, " +
                "type=${type.toInt()}, " +
                "control=${control.toInt()}, " +
                "port=${port}, " +
                "reserve=${ByteUtils.bytetohex(reserve)}, " +
                "length=${ByteUtils.bytetohex(length)}, " +
                "data=${ByteUtils.bytetohex(data)}, " +
                "crc=${ByteUtils.bytetohex(crc)})"
    }


}
