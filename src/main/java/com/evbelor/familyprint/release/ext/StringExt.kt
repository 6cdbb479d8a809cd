package com.evbelor.familyprint.release.ext

import com.blankj.utilcode.util.EncryptUtils

/** Lower-case hex MD5 of the text, used to name cache folders. */
fun md5(text: String): String = EncryptUtils.encryptMD5ToString(text).lowercase()

/** A short stable name for a long key: its MD5. */
fun String.hash(): String = md5(this)
