/*
 * Copies a bundled asset to a file path by streaming it through a 1 KB buffer. An IOException is
 * printed instead of being thrown to the caller.
 */
package com.evbelor.lib_ft800.utils

import android.content.Context

import java.io.FileOutputStream
import java.io.IOException

/**
 * File utils
 */

object FileUtil {
    fun cpAssertToLocalPath(context: Context, assetsName: String, targetPath: String) {
        try {
            // The target file is opened before the asset, so it is created or emptied even if
            // opening the asset then fails.
            val fos = FileOutputStream(targetPath)
            val input = context.assets.open(assetsName)
            val buffer = ByteArray(1024)
            var byteCount = input.read(buffer)
            // read returns -1 at the end of the stream, which ends the loop.
            while (byteCount > 0) {
                fos.write(buffer, 0, byteCount)
                byteCount = input.read(buffer)
            }
            fos.flush()
            input.close()
            fos.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
