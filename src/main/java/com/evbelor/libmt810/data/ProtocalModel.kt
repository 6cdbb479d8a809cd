/*
 * Holds one protocol frame split into its byte fields, from head through data to crc, with a
 * toString that renders the array fields as hex.
 */
package com.evbelor.libmt810.data

import com.evbelor.libmt810.utils.ByteUtils

data class ProtocalModel(
    val head: ByteArray,
    val protocalVersion: Byte,
    val id: Byte,
    val type: Byte,
    val control: Byte,
    val port: Byte,
    val reserve: ByteArray,
    val length: ByteArray,
    val data: ByteArray,
    val crc: ByteArray
) {
    /**
     * The default data-class output would show ByteArray fields as references, so arrays go
     * through ByteUtils.bytetohex; single-byte fields print as decimal.
     */
    override fun toString(): String {
        return "ProtocalModel(head=${ByteUtils.bytetohex(head)}, protocalVersion=$protocalVersion, id=$id, type=$type, control=$control, port=$port, " +
                "reserve=${ByteUtils.bytetohex(reserve)}, length=${ByteUtils.bytetohex(length)}, data=${ByteUtils.bytetohex(data)}, crc=${ByteUtils.bytetohex(crc)})"
    }
}
