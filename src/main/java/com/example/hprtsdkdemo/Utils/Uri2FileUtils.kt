/*
 * Copies the content behind Android URIs into a destination folder and returns the new files'
 * absolute paths. copyFile takes a name from the document provider or, failing that, from the
 * decoded URI text; if that name is all digits, it asks UriUtils for a file name instead. It then
 * keeps the name inside destRoot and copies the content through a read-only file descriptor with
 * realCopyFile's channel transfer. copyFileList does this for each URI in order.
 */
package com.example.hprtsdkdemo.Utils

import android.content.ContentResolver
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import androidx.documentfile.provider.DocumentFile
import com.blankj.utilcode.util.UriUtils
import com.dralatro.rbmanager.app.MyApp
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.URLDecoder
import java.nio.channels.FileChannel

object Uri2FileUtils {


    fun copyFileList(uriList: List<Uri>, contentResolver: ContentResolver, destRoot: File): List<String> {
        return ArrayList<String>().apply {
            uriList.forEach {
                // An exception from any URI stops the loop and propagates, so earlier copies stay
                // on disk but their paths are not returned.
                add(copyFile(it, contentResolver, destRoot))
            }
        }
    }

    fun copyFile(uri: Uri, contentResolver: ContentResolver, destRoot: File): String {
        var isDigitsOnly = false

        var fileName = DocumentFile.fromSingleUri(MyApp.getContext(), uri)?.name
        if(fileName == null) {
            fileName = File(URLDecoder.decode(uri.toString(), "UTF-8")).name
        }

        // An all-digit name triggers a second lookup through UriUtils.uri2File.
        if(fileName != null && TextUtils.isDigitsOnly(fileName)) {
            isDigitsOnly = true
        }

        if(isDigitsOnly) {
            fileName = UriUtils.uri2File(uri).name
        }


        // Taking .name drops any directory parts, and the canonical parent check rejects names
        // such as ".." that would still resolve outside destRoot.
        val destFile = File(destRoot, File(fileName.toString()).name)
        if (destFile.canonicalFile.parentFile != destRoot.canonicalFile) {
            throw IOException("Invalid file name: $fileName")
        }

        val descriptor: ParcelFileDescriptor? = contentResolver.openFileDescriptor(uri, "r")
        // use closes the descriptor after the copy; the !! throws if the resolver returns null.
        val copied = descriptor!!.use { realCopyFile(it.fileDescriptor, destFile.absolutePath) }
        if (!copied) {
            throw IOException("Copy failed: $fileName")
        }

        return destFile.absolutePath
    }

    /**
     * @param src: 源文件描述符
     * @param destPath: 目的文件路径
     */
    private  fun realCopyFile(src: FileDescriptor, destPath: String): Boolean {
        var inChannel: FileChannel? = null
        var outChannel: FileChannel? = null
        val dest = File(destPath)
        // An existing file is removed first so the transfer writes into a new, empty file.
        if(dest.exists()) {
            dest.delete()
        }

        try {
            dest.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        var result = try {
            inChannel = FileInputStream(src).channel
            dest.let {
                outChannel = FileOutputStream(it).channel
            }
            // Asks for the whole source size, starting from position 0.
            inChannel!!.transferTo(0, inChannel!!.size(), outChannel)
            true
        } catch (e: Exception) {
            // On failure the partial destination is deleted and false is returned, which copyFile
            // turns into an IOException.
            dest.delete()
            e.printStackTrace()
            false
        }

        // Both channels are closed after either branch.
        inChannel?.close()
        outChannel?.close()
        return result
    }

}
