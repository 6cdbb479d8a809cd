/*
 * Turns a list of image files into cached print pages: each image is rotated by its EXIF
 * orientation, scaled to fit an A4 page at the requested resolution, optionally trimmed of white
 * rows at the top, and saved as a pair of files. The cache folder name comes from hashing the
 * content key, so the same set of images reuses earlier output. A page is rebuilt only when either
 * of its two files is missing.
 */
package com.evbelor.familyprint.release.print.process.creator

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.media.ExifInterface
import app.layout.SourceItem
import app.printcache.PrintCacheFiles
import app.util.saveBitmap
import app.util.fileSha1
import com.blankj.utilcode.util.ImageUtils
import com.evbelor.familyprint.release.ext.hash
import java.io.File

class SourceCreatorImage(val imageList: List<String>) : PrintCacheFiles() {

    /**
     * Paths are sorted before their contents are hashed, so the same files passed in any order
     * give the same key, while a changed file gives a new key.
     */
    val key = imageList.sorted().joinToString(",") {
        File(it).fileSha1()
    }

    override val cacheDir: String
        get() = key.hash()

    override val cachedCount: Int
        get() = imageList.size

    override fun loadSourceItem(index: Int, resolution: Int, whitespace: Int): SourceItem {
        // Pixels per millimetre, using 25.4 mm per inch; at 300 this is about 11.81, making the
        // page 2480 by 3507 pixels.
        val mmFactor = resolution / 25.4f

        val pageWidth = (210 * mmFactor).toInt()
        val pageHeight = (297 * mmFactor).toInt()

        val sourceBw = getSourceBwFile(index, resolution, whitespace)
        val sourceColor = getSourceColorFile(index, resolution, whitespace)

        // Both files are written together, so losing either one regenerates the pair.
        if (!sourceBw.exists() || !sourceColor.exists()) {

            val exifInterface = ExifInterface(imageList[index])
            val orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            val degrees = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> {
                    90
                }

                ExifInterface.ORIENTATION_ROTATE_180 -> {
                    180
                }

                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    270
                }

                else -> {
                    0
                }
            }

            var bitmap = BitmapFactory.decodeFile(imageList[index]).let {
                ImageUtils.rotate(it, degrees, it.width / 2f, it.height / 2f)
            }

            // Fits to the page width first and falls back to the height when too tall; a 1000 by
            // 3000 image at 300 would be 7440 high, so it becomes 3507 high and 1169 wide.
            val bitmapRatio = bitmap.height * 1f / bitmap.width
            var bitmapWidth = pageWidth
            var bitmapHeight = (bitmapRatio * pageWidth).toInt()

            if (bitmapHeight > pageHeight) {
                bitmapHeight = pageHeight
                bitmapWidth = (bitmapHeight / bitmapRatio).toInt()
            }

            bitmap = ImageUtils.scale(bitmap, bitmapWidth, bitmapHeight, true)
            // The scaled image is drawn onto a white canvas of the same size.
            val bmp = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.RGB_565)

            bmp.eraseColor(Color.WHITE)
            Canvas(bmp).drawBitmap(bitmap, 0f, 0f, null)

            if (whitespace > 0) {
                var whitePixelY = 0

                // Scan the top rows up to whitespace; stop at the first non-white pixel
                checkAllWhitePixel@ for (y in 0..minOf(whitespace, bitmapHeight - 1)) {
                    // whitePixelY stops at the first row with a non-white pixel, or at the last
                    // scanned row if all are white, so the first content row is kept and at most
                    // whitespace rows are cut; with whitespace 20 and content starting at row 5,
                    // five rows are removed.
                    whitePixelY = y
                    for (x in 0 until bitmapWidth) {
                        if (bmp.getPixel(x, y) != Color.WHITE) {
                            break@checkAllWhitePixel
                        }
                    }
                }

                if (whitePixelY <= whitespace) {
                    bitmap = ImageUtils.clip(bmp, 0, whitePixelY, bitmapWidth, bmp.height - whitePixelY, true)
                } else {
                    bitmap = ImageUtils.clip(bmp, 0, whitespace, bitmapWidth, bmp.height - whitespace, true)
                }
            } else {
                bitmap = bmp
            }

            // The trimmed image is the black-and-white source; the colour source is then a plain
            // white bitmap of the same size.
            bitmap.saveBitmap(sourceBw)

            bitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.RGB_565)

            bitmap.eraseColor(Color.WHITE)
            bitmap.saveBitmap(sourceColor)
        }

        val item = SourceItem(sourceBw.absolutePath, sourceColor.absolutePath)
        return item
    }

    override fun clearCache() {
    }
}
