/*
 * Adds a "signature" entry to a request map by encrypting, then encoding, a fixed secret joined
 * with the map's time_stamp value.
 */
package app.sign

import app.printer.CryptoUtils

/**
 * 签名工具
 */
class SignatureUtils {

    companion object {

        /**
         * 签名算法：秘钥拼接时间戳后加密，结果写入signature
         */
        fun sign(map: MutableMap<String, String>): MutableMap<String, String> {
            val secretKey = "YOUR_SIGN_SECRET"

            // The caller's own map is changed in place and returned.
            return map.also {
                it["signature"] = (secretKey + map["time_stamp"])
                    .let { source -> CryptoUtils.encode(CryptoUtils.encrypt(source)) }
            }
        }
    }
}
