/*
 * Copies one asset to a file path in 1 KB chunks. An IOException is printed and swallowed, so the
 * caller gets no signal that the copy failed.
 */
package com.evbelor.libmt810.utils

import android.content.Context

import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object AssetFileCopier {

    fun copyAsset(context: Context, assetsName: String, targetPath: String) {
        try {
            // The target is created or truncated before the asset is opened, so a missing asset
            // leaves an empty file behind.
            val os: OutputStream = FileOutputStream(targetPath)
            os.use {
                val `is`: InputStream = context.assets.open(assetsName)
                `is`.use {
                    val buff = ByteArray(1024)
                    var n: Int = `is`.read(buff)
                    // read returns -1 at the end of the stream, which ends the loop.
                    while (n > 0) {
                        os.write(buff, 0, n)
                        n = `is`.read(buff)
                    }

                    os.flush()
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
