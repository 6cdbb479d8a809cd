/*
 * Rewrites escaped relative image sources in an HTML answer string so that they point at an
 * absolute host.
 */
package com.dralatro.rbmanager.util

import android.text.TextUtils

object Answer2ImgUtils {

    fun handleAnswer2Img(answer2: String): String {
        // The pattern matches backslash-escaped quotes and slashes, so unescaped markup passes
        // through unchanged, and empty input is returned as is.
        if (!TextUtils.isEmpty(answer2)) {
//            \ / 转义
            return answer2.replace("<img src=\\\"\\/resources", "<img src=\\\"https:\\/\\/cdn.example\\/resources")
        }
        return answer2
    }
}
