/*
 * JNI binding to the native halfTone library, which is loaded once when the object is first
 * accessed.
 */
package com.melvelin.lib.opencv

object HalfToneUtils {
    init {
        System.loadLibrary("halfTone")
    }

    external fun realPrtHalfTone4x4(
        src: IntArray?,
        width: Int,
        height: Int,
        gamma: Double,
        sharp: Double,
        poutWidth: IntArray,
        poutHeight: IntArray
    ): ByteArray
}
