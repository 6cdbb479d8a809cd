package com.evbelor.libmt810.util

import com.evbelor.libmt810.config.Constant
import com.evbelor.libmt810.data.ProtocalModel

/**
 * Splits a frame into 2 head bytes, number, port, type, bit, version, 3 reserved bytes, 4 length
 * bytes, the body, then a 4-byte CRC.
 */
object ProtocolParser {
    /**
     * 解析收到的通信协议字节数组
     */
    fun parse(raw: ByteArray): ProtocalModel? {
        // Fewer than 18 bytes cannot hold every fixed field and the CRC, so null is returned.
        if (raw.size < 18) {
            return null
        }
        // (1).帧头校验
        if (raw[0] != Constant.head[0] || raw[1] != Constant.head[1]) {
            return null
        }
        val head = byteArrayOf(raw[0], raw[1])
        // (2).帧编号
        val num = raw[2]
        // (3).FC_PORT
        val port = raw[3]
        // (4).FC_TYPE
        val type = raw[4]
        // (5).FC_BIT
        val bit = raw[5]
        // (6).版本号
        val version = raw[6]
        // (7).保留字段
        val reserve = byteArrayOf(raw[7], raw[8], raw[9])
        // (8).电文长度
        val lenghBytes = byteArrayOf(raw[10], raw[11], raw[12], raw[13])
        // (9).电文
        val body = raw.drop(14).dropLast(4).toByteArray()
        // (10).校验
        val crc = raw.takeLast(4).toByteArray()
        // The body is whatever lies between byte 14 and the last four bytes. For a 20-byte frame,
        // the body is bytes 14 and 15 and the CRC is bytes 16 to 19.
        return ProtocalModel(
            head = head,
            id = num,
            port = port,
            type = type,
            control = bit,
            protocalVersion = version,
            reserve = reserve,
            length = lenghBytes,
            data = body,
            crc = crc
        )
    }
}
