package app.printer

import java.security.MessageDigest

/**
 * The two steps of SignatureUtils.sign: a SHA-256 digest of the text, then its lower-case hex form.
 */
object CryptoUtils {
    fun encrypt(text: String): ByteArray = MessageDigest.getInstance("SHA-256").digest(text.toByteArray())

    fun encode(result: ByteArray): String = result.joinToString("") { "%02x".format(it) }
}
