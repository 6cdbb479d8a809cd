/*
 * Copies content behind a URI to destPath on the IO dispatcher. If destPath has no extension, the
 * copy's leading bytes pick one and the file is renamed. Compound files are told apart by their
 * root CLSID via MicrosoftCfb, and zip files by their top-level entries after unzipping. Any
 * failure deletes the copy and falls back to Uri2FileUtils copying into the copy directory, so the
 * result is either path or null.
 */
package com.dralatro.rbmanager.util

import android.content.ContentResolver
import android.net.Uri
import android.os.ParcelFileDescriptor
import com.blankj.utilcode.util.ZipUtils
import com.example.hprtsdkdemo.Utils.Uri2FileUtils
import com.evbelor.familyprint.release.app.MyDirHolder
import com.evbelor.lib.mvvm.utils.KLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel

object KtUtil {
    //microsoft office 复合文档的 CLSID
    private val OFFICE_PPT = byteArrayOf(0x10, 0x8d.toByte(), 0x81.toByte(), 0x64, 0x9b.toByte(), 0x4f, 0xcf.toByte(), 0x11, 0x86.toByte(), 0xea.toByte(), 0x00, 0xaa.toByte(), 0x00, 0xb9.toByte(), 0x29, 0xe8.toByte())
    /**
     * These are compared with contentEquals against the root directory CLSID, and a mismatch with
     * all three leaves the suffix empty.
     */
    private val OFFICE_XLS = byteArrayOf(0x20, 0x08, 0x02, 0x00, 0x00, 0x00, 0x00, 0x00, 0xC0.toByte(), 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x46)
    private val OFFICE_DOC = byteArrayOf(0x06, 0x09, 0x02, 0x00, 0x00, 0x00, 0x00, 0x00, 0xC0.toByte(), 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x46)


    /*
        拷贝文件，按文件头补充后缀扩展并重命名；无法识别文件类型时删除拷贝出的目标文件，
        改用 Uri2FileUtils 拷贝到 copyFileDir。
     */
    suspend fun copyFile(uri: Uri, contentResolver: ContentResolver, destPath: String?): String? {
        // This stays null unless a path is settled, and null after the IO block triggers the
        // fallback copy.
        var resultPath: String? = null
        withContext(Dispatchers.IO) {
            // Any existing file at destPath is replaced, and a createNewFile failure is only
            // logged.
            val destFile = File(destPath)
            if (destFile.exists()) {
                destFile.delete()
            }
            try {
                destFile.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            var inChannel: FileChannel? = null
            var outChannel: FileChannel? = null
            var pfd: ParcelFileDescriptor? = null
            try {
                // A null descriptor makes the !! throw, which lands in the catch and leads to the
                // fallback.
                pfd = contentResolver.openFileDescriptor(uri, "r")
                inChannel = pfd!!.fileDescriptor.let {
                    FileInputStream(it).channel
                }
                outChannel = FileOutputStream(destFile).channel
                inChannel.transferTo(0, inChannel.size(), outChannel)
                val file = File(destPath)
                // A destPath that already has an extension is accepted without inspecting the
                // content.
                if (file.extension.isNotEmpty()) {
                    resultPath = destPath
                } else {
                    //判断文件真实类型
                    val bytes = ByteArray(10)
                    FileInputStream(file).use { inputStream -> inputStream.read(bytes) }
                    val res = bytesToHexString(bytes)
                    KLogger.d("copyFile headByte $res destPath -> $destPath")
                    val newFile: File
                    if (res.startsWith("FFD8FF")) {
                        newFile = File("$destPath.jpg")
                    } else if (res.startsWith("89504E")) {
                        newFile = File("$destPath.png")
                    } else if (res.startsWith("424D")) {
                        newFile = File("$destPath.bmp")
                    } else if (res.startsWith("255044")) {
                        newFile = File("$destPath.pdf")
                    } else if (res.startsWith("D0CF11")) {
                        var suffix = ""
                        val microsoftCfb = MicrosoftCfb.fromFile(destPath)
                        val clsid = microsoftCfb.dir().clsid()
                        if (clsid.contentEquals(OFFICE_PPT)) {
                            suffix = "ppt"
                        } else if (clsid.contentEquals(OFFICE_DOC)) {
                            suffix = "doc"
                        } else if (clsid.contentEquals(OFFICE_XLS)) {
                            suffix = "xls"
                        }
                        if (suffix.isEmpty()) {
                            throw RuntimeException()
                        }
                        newFile = File("$destPath.$suffix")
                    } else if (res.startsWith("504B03")) {
                        // The archive is unpacked into a cache directory, and the first top-level
                        // entry named xl, ppt or word decides the suffix.
                        val unzipCacheDirTimePrefix = MyDirHolder.getUnzipCacheDirTimePrefix()
                        ZipUtils.unzipFile(file, unzipCacheDirTimePrefix)
                        var suffix = ""
                        val files = unzipCacheDirTimePrefix.listFiles()
                        if (files != null) {
                            for (listFile in files) {
                                KLogger.d("unzipFile -> " + listFile.absolutePath + " " + listFile.name)
                                suffix = when (listFile.name) {
                                    "xl" -> "xlsx"
                                    "ppt" -> "pptx"
                                    "word" -> "docx"
                                    else -> ""
                                }
                                if (suffix.isNotEmpty()) {
                                    break
                                }
                            }
                        }
                        // The whole unzip cache is removed whether or not a suffix was found,
                        // before an empty suffix throws.
                        MyDirHolder.getUnzipCacheDir().deleteRecursively()
                        if (suffix.isEmpty()) {
                            throw RuntimeException()
                        }
                        newFile = File("$destPath.$suffix")
                    } else {
                        // An unrecognized header throws, so the catch deletes the copy and the
                        // fallback runs.
                        throw RuntimeException()
                    }
                    file.renameTo(newFile)
                    // Here the result is the absolute path of the renamed file, whereas the
                    // extension branch returns destPath as given.
                    resultPath = newFile.absolutePath
                }
            } catch (e: Exception) {
                // Any failure, including the deliberate RuntimeExceptions, deletes the partial
                // copy and leaves resultPath null.
                destFile.delete()
                e.printStackTrace()
            }
            // These closes run after the try/catch, and ?. skips whatever was never opened when
            // the failure came early.
            inChannel?.close()
            outChannel?.close()
            pfd?.close()
        }
        // The fallback runs outside withContext on the caller's dispatcher, and its exceptions are
        // logged, so the method can still return null.
        if (resultPath == null) {
            try {
                resultPath = Uri2FileUtils.copyFile(uri, contentResolver, MyDirHolder.getCopyFileDir())
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        return resultPath
    }

    internal fun bytesToHexString(bytes: ByteArray): String {
        val stringBuilder = java.lang.StringBuilder(bytes.size)
        for (b in bytes) {
            // Masking to 0..255 makes negative bytes such as -1 print as FF rather than a
            // sign-extended value, giving two uppercase hex digits per byte.
            val v = b.toInt() and 0xFF
            val hv = String.format("%02X", v)
            stringBuilder.append(hv)
        }
        return stringBuilder.toString()
    }
}
