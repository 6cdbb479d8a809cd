package com.evbelor.lib_ft800.utils

import LZO_Compress.LZOCompress
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.regex.Pattern

/**
 * 字节转换相关方法
 */
object ByteUtils {
    /**
     * 获取字节累加和
     *
     * @param data 字节流
     * @return 字节和校验码
     */
    fun sumByte(data: ByteArray): Int {
        // Bytes are added as signed values, so 0xFF counts as -1.
        var result = 0
        for (i in data.indices) {
            result += data[i]
        }
        return result
    }


    fun mergeData(vararg data: ByteArray): ByteArray {
        val list = ArrayList<ByteArray>()
        for (o in data) {
            list.add(o)
        }
        return byteMergerAll(list)
    }

    /**
     * byte 合并
     *
     * @param values 多包 byte
     * @return 一包 byte
     */
    fun byteMergerAll(values: List<ByteArray>): ByteArray {
        var length_byte = 0
        for (i in values.indices) {
            length_byte += values[i].size
        }
        val all_byte = ByteArray(length_byte)
        var countLength = 0
        for (i in values.indices) {
            val b = values[i]
            System.arraycopy(b, 0, all_byte, countLength, b.size)
            countLength += b.size
        }
        return all_byte
    }

    /**
     * 将byte4转Int，低字节在前
     *
     * @param src    byte 值
     * @param offset 起始字节
     * @return byte转int
     */
    fun bytesToInt(src: ByteArray, offset: Int): Int {
        // Little-endian. [0x01, 0x00, 0x00, 0x80] gives 0x80000001, a negative Int.
        val value = src[offset].toInt() and 0xFF or (src[offset + 1].toInt() and 0xFF shl 8) or (src[offset + 2].toInt() and 0xFF shl 16) or (src[offset + 3].toInt() and 0xFF shl 24)
        return value
    }


    // 低位在前
    fun bytesToLong(src: ByteArray, offset: Int): Long {
        // Widened to Long before shifting, so the result is never negative: [0xFF, 0xFF, 0xFF,
        // 0xFF] gives 4294967295.
        val value = src[offset].toLong() and 0xFF or (src[offset + 1].toLong() and 0xFF shl 8) or (src[offset + 2].toLong() and 0xFF shl 16) or (src[offset + 3].toLong() and 0xFF shl 24)
        return value
    }

    /**
     * 将byte4转Int，高字节在前
     *
     * @param src    byte值
     * @param offset 起始的字节
     * @return byte 转 int
     */
    fun bytes4ToInt_h(src: ByteArray, offset: Int): Int {
        val value = src[offset].toInt() and 0xFF shl 24 or (src[offset + 1].toInt() and 0xFF shl 16) or (src[offset + 2].toInt() and 0xFF shl 8) or (src[offset + 3].toInt() and 0xFF)
        return value
    }

    /**
     * 把字节数组转换成16位整数 小端序
     *
     * @param src    byte值
     * @param offset 起始的字节
     * @return byte转int
     */
    fun bytes2ToInt_l(src: ByteArray, offset: Int): Int {
        // Bytes are masked with 0xFF, so the result is unsigned.
        return (src[offset].toInt() and 0xFF) + (src[offset + 1].toInt() and 0xFF) * 256
    }

    /**
     * 把字节数组转换成16位整数 大端序
     *
     * @param src    byte值
     * @param offset 起始的字节
     * @return byte 转int
     */
    fun bytes2ToInt_h(src: ByteArray, offset: Int): Int {
        val value = (src[offset].toInt() and 0xFF shl 8) or (src[offset + 1].toInt() and 0xFF)
        return value
    }

    /**
     * 转换为 16 进制 string
     *
     * @param data byte值
     * @return byte转string
     */
    fun bytetohex(data: ByteArray): String {
        return buildString(data.size) {
            // %02X prints a byte as two uppercase unsigned digits, so [0x0A, -1] gives "0A FF "
            // with a trailing space.
            data.forEach { this.append(String.format("%02X ", it)) }
        }
    }

    /**
     * long 转 bytes
     *
     * @param x long值
     * @return long to bytes
     */
    fun longToBytes(x: Long): ByteArray {
        val buffer = ByteBuffer.allocate(8)
        // ByteBuffer is big-endian by default, so 1L gives 00 00 00 00 00 00 00 01.
        buffer.putLong(0, x)
        return buffer.array()
    }

    /**
     * 16进制字符串转16进制byte
     *
     * @param path 字符串
     * @return 16进制字符数组
     */
    fun HexToByte(path: String): ByteArray {
        // "\\s*" strips all whitespace before pairing, so "AB CD" reads as "ABCD".
        val p = Pattern.compile("\\s*|\t|\r|\n")
        val m = p.matcher(path)
        val str = m.replaceAll("")
        // Odd lengths round up. The last single digit is left as 0, so "ABC" gives [0xAB, 0x00].
        val len = str.length / 2 + if (str.length % 2 == 0) 0 else 1
        val HexString: Array<String?> = arrayOfNulls<String>(len)
        var i = 0
        var j = 0
        while (i < str.length) {
            if (i % 2 == 0) {
                HexString[j] = "" + str[i]
            } else {
                HexString[j++] += str[i].toString()
            }
            i++
        }
        val outdata = ByteArray(len)
        for (k in outdata.indices) {
            // A non-hex character makes toInt(16) throw NumberFormatException.
            if (HexString[k]!!.length == 2) outdata[k] = HexString[k]!!.toInt(16).toByte()
        }
        return outdata
    }

    /**
     * 流 -> byte
     *
     * @param inputStream 流
     * @return byte
     */
    @Throws(IOException::class)
    fun inputStreamToByte(inputStream: InputStream): ByteArray {
        val bos = ByteArrayOutputStream()
        val buff = ByteArray(4096)
        try {
            var byteRead = 0
            // A read error closes the stream and is rethrown to the caller.
            while ((inputStream.read(buff).also { byteRead = it }) != -1) {
                bos.write(buff, 0, byteRead)
            }
        } catch (e: Exception) {
            runCatching { inputStream.close() }
            throw e
        }
        bos.close()
        // Closes the caller's stream.
        inputStream.close()
        val bufBytes = bos.toByteArray()
        return bufBytes
    }

    /**
     * 获取压缩的 byte 值
     *
     * @param srcData 源数据
     * @return 压缩后的 byte
     */
    fun getCompressData(srcData: ByteArray): ByteArray {
        // The output buffer is twice the source size. Only its first out[0] bytes are returned.
        val comBuf = ByteArray(srcData.size * 2)
        val out = IntArray(1)
        LZOCompress().lzoCompressData(srcData, srcData.size.toLong(), comBuf, out, ByteArray(64000))
        val byteArray = ByteArray(out[0])
        System.arraycopy(comBuf, 0, byteArray, 0, out[0])
        return byteArray
    }

    /**
     * intTobyte（高位在前）.
     *
     * @param value the value
     * @return the byte[]
     */
    fun intToBytes2_h(value: Int): ByteArray {
        // Only the low 16 bits are kept: 0x1234 gives [0x12, 0x34].
        return byteArrayOf(((value shr 8) and 0xff).toByte(), (value and 0xff).toByte())
    }

    /**
     * intTobyte（低位在前）.
     *
     * @param value the value
     * @return the byte[]
     */
    fun intToBytes2_l(value: Int): ByteArray {
        val src = ByteArray(2)
        src[1] = ((value shr 8) and 0xff).toByte()
        // Low byte first: 0x1234 gives [0x34, 0x12].
        src[0] = (value and 0xff).toByte()
        return src
    }

    /**
     * int转byte数组，高位在前
     *
     * @param value int值
     * @return byte 数组
     */
    fun intToBytes4_h(value: Int): ByteArray {
        return byteArrayOf(((value shr 24) and 0xff).toByte(), ((value shr 16) and 0xff).toByte(), ((value shr 8) and 0xff).toByte(), (value and 0xff).toByte())
    }

    /**
     * int转byte数组，低位在前
     *
     * @param value int值
     * @return byte 数组
     */
    fun intToBytes4_l(value: Int): ByteArray {
        val src = ByteArray(4)
        src[3] = ((value shr 24) and 0xff).toByte()
        src[2] = ((value shr 16) and 0xff).toByte()
        src[1] = ((value shr 8) and 0xff).toByte()
        src[0] = (value and 0xff).toByte()
        return src
    }
}
