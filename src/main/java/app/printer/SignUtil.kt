package app.printer

import android.util.Base64
import com.blankj.utilcode.util.EncryptUtils

/**
 * The two steps of RequestSigner: Base64 of the text, then a lower-case hex hash (MD5) of that.
 */
object SignUtil {
    fun toBase64(text: String): String = Base64.encodeToString(text.toByteArray(), Base64.NO_WRAP)

    fun bin2HexHash(text: String): String = EncryptUtils.encryptMD5ToString(text).lowercase()
}
