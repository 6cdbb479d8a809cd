/*
 * Names the files in a print-process cache directory; subclasses supply the directory name, count
 * cached images, load source items and clear the cache. Every path resolves under
 * MyDirHolder.getPrintProcessCacheDir(cacheDir), with its arguments encoded in the file name.
 */
package app.printcache

import app.layout.SourceItem
import com.evbelor.familyprint.release.HprtSdk
import com.evbelor.familyprint.release.app.MyDirHolder
import java.io.File

abstract class PrintCacheFiles {

    fun getSinglePdfFile(index: Int): File {
        return File(MyDirHolder.getPrintProcessCacheDir(cacheDir), "single(index:$index).pdf")
    }

    abstract val cacheDir: String

    /**
     * The black-and-white and colour names differ only in the _b or _f marker: index 0, dpi 300,
     * whitespace 5 gives source(index:0_dpi:300_whitespace:5_b) plus SUFFIX.
     */
    fun getSourceBwFile(index: Int, dpi: Int, whitespace: Int): File {
        return File(
            MyDirHolder.getPrintProcessCacheDir(cacheDir),
            "source(index:" + index + "_" + "dpi:" + dpi + "_" + "whitespace:" + whitespace + "_b)" + SUFFIX
        )
    }

    fun getSourceColorFile(index: Int, dpi: Int, whitespace: Int): File {
        return File(
            MyDirHolder.getPrintProcessCacheDir(cacheDir),
            "source(index:" + index + "_" + "dpi:" + dpi + "_" + "whitespace:" + whitespace + "_f)" + SUFFIX
        )
    }

    /**
     * The scaled name leaves out whitespace, so all whitespace values share one file per index and
     * dpi.
     */
    fun getSourceScaledFile(index: Int, dpi: Int): File {
        return File(
            MyDirHolder.getPrintProcessCacheDir(cacheDir), "source(index:" + index + "_" + "dpi:" + dpi + "_s)" + SUFFIX
        )
    }

    /**
     * 缓存内图片的数量统计
     *
     * @return 缓存的图片数量
     */
    abstract val cachedCount: Int

    /**
     * 加载指定索引，dpi和梅格的资源
     *
     * @param index Index
     * @param dpi DPI
     * @param whitespace Whitespace
     * @return 资源对象
     */
    abstract fun loadSourceItem(index: Int, dpi: Int, whitespace: Int): SourceItem

    /** 清除缓存文件 */
    abstract fun clearCache()

    companion object {

        // SUFFIX is .jpeg in debug builds and empty otherwise.
        private val SUFFIX = if (HprtSdk.isDebug) ".jpeg" else ""
    }
}
