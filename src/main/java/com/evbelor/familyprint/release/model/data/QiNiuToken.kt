/*
 * Holds a token string together with a URL, both immutable after construction.
 */
package com.evbelor.familyprint.release.model.data

class QiNiuToken(
    val token: String,
    val url: String,
)
