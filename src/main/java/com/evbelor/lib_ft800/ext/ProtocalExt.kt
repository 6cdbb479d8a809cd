/*
 * Turns a raw received frame into a ProtocalModel by fixed byte offsets. It returns null when the
 * frame is too short or its first two bytes differ from Constant.head.
 */
package com.evbelor.lib_ft800.ext

import com.evbelor.lib_ft800.config.Constant
import com.evbelor.lib_ft800.data.ProtocalModel


object ProtocalExt {
    fun convertModel(data: ByteArray): ProtocalModel? {
        // Anything shorter than the 14 fixed bytes plus the 4-byte trailer is rejected as null.
        if (data.size < 18) {
            return null
        }
        // Only the first two head bytes are compared, and nothing after them is validated here.
        if (data[0] == Constant.head[0] && data[1] == Constant.head[1]) {
            // The layout is head 0-1, five single bytes 2-6, three bytes 7-9, four bytes 10-13, a
            // payload from 14 up to the last four bytes, then a 4-byte tail. For example, a
            // 20-byte frame gives payload 14-15 and tail 16-19, and an 18-byte frame gives an
            // empty payload.
            return ProtocalModel(
                byteArrayOf(data[0], data[1]),
                data[2],
                data[3],
                data[4],
                data[5],
                data[6],
                byteArrayOf(data[7], data[8], data[9]),
                byteArrayOf(data[10], data[11], data[12], data[13]),
                data.drop(14).dropLast(4).toByteArray(),
                data.takeLast(4).toByteArray()
            )
        }
        return null
    }
}
