/*
 * Writes a bitmap to a file as JPEG and returns the same bitmap, so calls can be chained.
 */
package app.util

import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils
import java.io.File

/**
 * 保存位图到文件
 * @param tarFile 目标文件
 */
fun Bitmap.saveBitmap(tarFile: File): Bitmap {
    if (tarFile.exists()) {
        tarFile.delete()
    }
    // Encodes to a sibling "@save" path first, then renames that file onto the target.
    val imgFile = File(tarFile.absolutePath + "@save")
    ImageUtils.save(this, imgFile, Bitmap.CompressFormat.JPEG)
    imgFile.renameTo(tarFile)
    return this
}
