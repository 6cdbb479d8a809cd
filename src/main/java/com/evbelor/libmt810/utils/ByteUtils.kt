/*
 * Provides byte-level helpers for protocol data: endian conversions between ints and byte arrays,
 * array concatenation, hex-string parsing, draining a stream, and LZO compression. The only state
 * is the shared compressor. The readers index from a caller-given offset and do no bounds checks
 * of their own, so an array that is too short throws ArrayIndexOutOfBoundsException.
 */
package com.evbelor.libmt810.utils

import LZO_Compress.LZOCompress
import com.evbelor.libmt810.util.DebugLog
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.regex.Matcher
import java.util.regex.Pattern

object ByteUtils {

    /**
     * The compressor is built on the first getCompressData call. Kotlin's default lazy mode
     * synchronizes that first creation, and the single instance is reused after that.
     */
    private val mLZOCompress: LZOCompress by lazy {
        LZOCompress()
    }

    /**
     * Adds each byte as a signed value, so 0xFF adds -1 and the sum can be negative. An empty
     * array gives 0.
     */
    fun sumByte(data: ByteArray): Int {
        var sum = 0
        for (b in data) {
            sum += b
        }
        return sum
    }

    /**
     * Keeps the vararg order, so mergeData(a, b) puts a's bytes before b's.
     */
    fun mergeData(vararg data: ByteArray): ByteArray {
        val list = ArrayList<ByteArray>()
        for (datum in data) {
            list.add(datum);
        }
        return byteMergerAll(list)
    }
    /***
     * 数组合并
     *
     * @param values 需要合并的byte数组(可多个)
     * @return 合并后的数组
     */
    fun byteMergerAll(values: List<ByteArray>): ByteArray {
        // The first pass sums the sizes so the result is allocated once. The second pass copies
        // each array at the running offset. An empty list gives an empty array.
        var lengthByte = 0
        for (i in values.indices) {
            lengthByte += values[i].size
        }
        val allByte = ByteArray(lengthByte)
        var countLength = 0
        for (i in values.indices) {
            val b = values[i]
            System.arraycopy(b, 0, allByte, countLength, b.size)
            countLength += b.size
        }
        return allByte
    }

    /**
     * 从数组中读取4个字节并组合成int数字,小端模式
     */
    fun bytesToInt(src: ByteArray, offset: Int): Int {
        var value: Int
        // Each byte is masked with 0xFF before it is shifted, so sign extension cannot leak into
        // the higher bits. For example, 01 02 00 00 gives 0x0201 = 513.
        value = (src[offset].toInt() and 0xFF
                or (src[offset + 1].toInt() and 0xFF shl 8)
                or (src[offset + 2].toInt() and 0xFF shl 16)
                or (src[offset + 3].toInt() and 0xFF shl 24))
        return value
    }

    /**
     * 从数组中读取4个字节并组合成int数字,大端模式
     */
    fun bytes4ToInt_h(src: ByteArray, offset: Int): Int {
        var value: Int
        // Uses the same masking with the most significant byte first, so 00 00 01 02 gives 258.
        value= (src[offset].toInt() and 255 shl 24 or (src[offset + 1].toInt() and 255 shl 16)) or (
                src[offset + 2].toInt() and 255 shl 8) or (src[offset + 3].toInt() and 255)
        return value
    }

    /**
     * 将两个字节的数据转为一个int值,小端模式
     */
    fun bytes2ToInt_l(src: ByteArray, offset: Int): Int {
        // Example: 34 12 gives 0x34 + 0x12 * 256 = 4660.
        return (src[offset].toInt() and 0xFF) + (src[offset + 1].toInt() and 0xFF) * 256
    }

    /**
     * 将两个字节的数据转为一个int值,大端模式
     */
    fun bytes2ToInt_h(src: ByteArray, offset: Int): Int {
        var value: Int
        value = (src[offset].toInt() and 255 shl 8 or (src[offset + 1].toInt() and 255))
        return value
    }

    fun bytetohex(data: ByteArray): String {
        val strbuf = StringBuilder(data.size)
        for (b in data) {
            val temp = String.format("", b)
            strbuf.append(temp)
        }
        return strbuf.toString()
    }

    fun longToBytes(x: Long): ByteArray {
        // ByteBuffer defaults to big-endian order, so 1L becomes seven zero bytes followed by 01.
        val buffer = ByteBuffer.allocate(8)
        buffer.putLong(0, x)
        return buffer.array()
    }

    // 16进制字符串转byte数组
    fun HexToByte(path: String): ByteArray {
        val p: Pattern = Pattern.compile("")
        val m: Matcher = p.matcher(path)
        val dd: String = m.replaceAll("")
        // Rounds up, so a 5-character string gets 3 slots.
        val length = dd.length / 2 + if (dd.length / 2 * 2 < dd.length) 1 else 0
        val hex = kotlin.arrayOfNulls<String>(length)
        var index = 0
        // An even index starts a new pair and an odd index completes it. With an odd length, the
        // last slot holds one character, and that byte is left at 0 below.
        for (i in 0 until dd.length) {
            if (i % 2 == 0) {
                hex[index] = dd[i].toString() + ""
            } else {
                hex[index] = hex[index] + dd[i]
                index++
            }
        }

        val bytes = ByteArray(hex.size)
        for (i in bytes.indices) {
            if (hex[i]!!.length == 2) {
                val intVal = hex[i]!!.toInt(16)
                if (intVal <= 127) {
                    bytes[i] = intVal.toByte()
                } else {
                    // Maps values above 127 to the same byte: for "ff", 255 - 255 = 0 and -0 - 1 =
                    // -1.
                    val 返回值 = 255 - intVal
                    bytes[i] = (-返回值 - 1).toByte()
                }
            }
        }
        return bytes
    }


    /**
     * Converts Inputstream to byte[]
     */
    @Throws(IOException::class)
    fun inputStreamToByte(inputStream: InputStream): ByteArray {
        val bytesResult: ByteArray
        val byteArrayOutputStream = ByteArrayOutputStream()
        val buffer = ByteArray(1024 * 4)
        var n = 0
        try {
            while (-1 != inputStream.read(buffer).also { n = it }) {
                byteArrayOutputStream.write(buffer, 0, n)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Both streams are closed, including the caller's.
        byteArrayOutputStream.close()
        inputStream.close()
        bytesResult = byteArrayOutputStream.toByteArray()
        return bytesResult
    }


    /**
     * lzo压缩
     */
    fun getCompressData(srcData: ByteArray): ByteArray {
        // The output buffer is twice the input size. The compressed length is read back from
        // outLen[0], and the result is trimmed to exactly that many bytes.
        val cmpData = ByteArray(srcData.size * 2)
        val outLen = IntArray(1)
        mLZOCompress.lzoCompressData(srcData, srcData.size, cmpData, outLen, ByteArray(64000))
        DebugLog.log("lzo-> " + "srcData:" + srcData.size + " outLen:" + outLen[0])
        val realCmpData = ByteArray(outLen[0])
        System.arraycopy(cmpData, 0, realCmpData, 0, realCmpData.size)
        return realCmpData
    }

    /**
     * Keeps only the low 16 bits, high byte first: 0x1234 gives 12 34.
     */
    fun intToBytes2_h(value: Int): ByteArray {
        val src = ByteArray(2)
        src[0] = (value shr 8 and 0xFF).toByte()
        src[1] = (value and 0xFF).toByte()
        return src
    }

    fun intToBytes2_l(value: Int): ByteArray {
        val src = ByteArray(2)
        src[1] = (value shr 8 and 0xFF).toByte()
        src[0] = (value and 0xFF).toByte()
        return src
    }

    fun intToBytes4_h(value: Int): ByteArray {
        return byteArrayOf()
    }

    /**
     * Puts the low byte at index 0, so 6 gives 06 00 00 00. Every PacketBuilder length field is
     * written with this.
     */
    fun intToBytes4_l(value: Int): ByteArray {
        val src = ByteArray(4)
        src[3] = (value shr 24 and 0xFF).toByte()
        src[2] = (value shr 16 and 0xFF).toByte()
        src[1] = (value shr 8 and 0xFF).toByte()
        src[0] = (value and 0xFF).toByte()
        return src
    }
}
