/*
 * Holds two helpers: one streams a file through SHA-1 and returns a 40-digit lowercase hex digest,
 * and the other turns a byte count into an MB or KB label.
 */
package app.util

import java.io.File
import java.io.FileInputStream
import java.math.BigInteger
import java.security.MessageDigest

fun File.fileSha1(): String {
    val messageDigest: MessageDigest = MessageDigest.getInstance("SHA-1")
    return FileInputStream(this).use { fis ->
        val byteArray = ByteArray(1024 * 1024 * 10)
        var len = -1
        while (fis.read(byteArray).also { len = it } != -1) {
            messageDigest.update(byteArray, 0, len)
        }
        // Signum 1 keeps the digest non-negative, and toString(16) drops leading zero digits: a
        // digest whose first byte is 0x0a gives 39 characters, so one zero is added.
        val bigInt = BigInteger(1, messageDigest.digest())
        var sha1 = bigInt.toString(16)
        // 不足40位时前面补0
        val padCount = 40 - sha1.length
        if (padCount > 0) {
            for (j in 0 until padCount) {
                sha1 = "0$sha1"
            }
        }
        sha1
    }
}

fun Long.formatFileSize(): String {
    // Example: 1536 bytes gives kiloBytes = 1.5 and megaBytes ≈ 0.0015, so "1.5KB"; 1 to 1023
    // bytes yields "Nan".
    val kiloBytes = this * 1.0F / 1024
    val megaBytes = kiloBytes / 1024
    return when {
        // Zero is checked first because it would otherwise fall through to "Nan".
        this == 0L -> "0.0M"
        megaBytes.toInt() > 0 -> "${megaBytes}M"
        kiloBytes.toInt() > 0 -> "${kiloBytes}KB"
        else -> "Nan"
    }
}
