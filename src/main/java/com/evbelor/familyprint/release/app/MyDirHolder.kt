/*
 * Holds the app's working directories under the SDK application's cache or files folder. Each
 * getter builds its path, creates any missing levels with mkdirs, and returns the File, so callers
 * can write to it right away. Many getters nest inside other getters and add a yyyyMMdd date
 * segment, so one day's files share a parent folder. That date is fixed when the object is first
 * initialized and does not roll over at midnight while the process lives.
 * getUnzipCacheDirTimePrefix also adds a random UUID, so each of its calls gives a new folder.
 */
package com.evbelor.familyprint.release.app

import com.evbelor.familyprint.release.HprtSdk
import com.evbelor.familyprint.release.ext.md5
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID

object MyDirHolder {


    /**
     * Only timePrefix reads this formatter, once, when the object is initialized, so every dated
     * folder uses the date from that moment.
     */
    private val mSdf by lazy {
        SimpleDateFormat("yyyyMMdd", Locale.getDefault())
    }

    /**
     * 时间前缀
     */
    val timePrefix = mSdf.format(System.currentTimeMillis())

    /**
     * 缓存根目录
     */
    fun getCacheDir(): File {
        // This is the application cache root that the preview, question, unzip, printTest and
        // study folders nest under. Other getters use HprtSdk.app.cacheDir directly, which gives
        // the same base path.
        return HprtSdk.app.cacheDir.also {
            if (!it.exists()) it.mkdirs()
        }
    }



    /**
     * 预览缓存文件夹
     */
    fun getPreviewCacheDir(): File {
        // The leading slash in the child is joined onto the parent path, so this resolves to
        // cache/preview and not to a folder at the file-system root.
        return File(getCacheDir(), "/preview").also {
            if (!it.exists()) it.mkdirs()
        }
    }

    /**
     * 题目缓存文件夹
     */
    fun getQuestionCacheDir(): File {
        return File(getCacheDir(), "/question").also {
            if (!it.exists()) it.mkdirs()
        }
    }

    /**
     * 题目转换缓存文件夹
     */
    fun getQuestionConvertCacheDir(): File {
        // The child holds a slash, so mkdirs creates both the date folder and convert under
        // question.
        return File(getQuestionCacheDir(), "$timePrefix/convert").also {
            if (!it.exists()) it.mkdirs()
        }
    }

    /**
     * 解压缓存文件夹
     */
    fun getUnzipCacheDir(): File {
        return File(getCacheDir(), "unzip").also {
            if (!it.exists()) it.mkdirs()
        }
    }

    /**
     * 按时间前缀和随机UUID区分的解压缓存文件夹
     */
    fun getUnzipCacheDirTimePrefix(): File {
        // Each call builds a new random UUID segment, so it returns a different, newly created
        // folder every time. Keep the returned File to reuse the same folder.
        return File(getUnzipCacheDir(), "$timePrefix/${UUID.randomUUID()}").also {
            if (!it.exists()) it.mkdirs()
        }
    }

    /**
     * 获取拍照裁剪切缓存文件夹
     */
    fun getPhotoCropCacheDir(): File {
        // Resolves to photo/<date>/crop; the preProcess and copyFile folders below nest inside it.
        return File(getPhotoCacheDir(), "$timePrefix/crop").also {
            if (!it.exists()) it.mkdirs()
        }
    }

    /**
     * 获取拍照预处理缓存文件夹
     */
    fun getPhotoPreProcessCacheDir(): File {
        return File(getPhotoCropCacheDir(), "preProcess").also {
            if (!it.exists()) it.mkdirs()
        }
    }

    /**
     * 获取拍照裁剪的拷贝文件夹
     */
    fun getPhotoCropCopyCacheDir(): File {
        return File(getPhotoCropCacheDir(), "copyFile").also {
            if (!it.exists()) it.mkdirs()
        }
    }

    /**
     * 获取拍照缓存文件夹
     */
    fun getPhotoCacheDir(): File {
        // mkdirs also creates the cache root here if it has been cleared.
        return File(HprtSdk.app.cacheDir, "photo").also {
            if (!it.exists()) it.mkdirs()
        }
    }

    /**
     * 获取扫描打印缓存文件夹
     */
    fun getScanPrintCacheDir(): File {
        // Root for scan printing; the value, preview and photo folders below share one dated
        // parent inside it.
        return File(HprtSdk.app.cacheDir, "scanPrint").also {
            if (!it.exists()) it.mkdirs()
        }
    }

    /**
     * 获取照片搜题的value文件夹
     */
    fun getPhotoSearchValueCache(): File {
        // Resolves to scanPrint/<date>/value.
        return File(getScanPrintCacheDir(), "$timePrefix/value").also {
            if (!it.exists()) it.mkdirs()
        }
    }

    /**
     * 获取扫描打印的预览文件夹
     */
    fun getScanPrintPreviewCacheDir(): File {
        return File(getScanPrintCacheDir(), "$timePrefix/preview").also {
            if (!it.exists()) it.mkdirs()
        }
    }

    /**
     * 获取扫描打印的图片文件夹
     */
    fun getScanPrintPhotoCacheDir(): File {
        return File(getScanPrintCacheDir(), "$timePrefix/photo").also {
            if (!it.exists()) it.mkdirs()
        }
    }

    /**
     * 打印结果测试
     */
    fun getPrintTestDir(): File {
        // Undated parent; getPrintTestDirTimePrefix adds one folder per day inside it.
        return File(getCacheDir(), "printTest").also {
            if (!it.exists()) it.mkdirs()
        }
    }

    /**
     * 打印结果测试
     */
    fun getPrintTestDirTimePrefix(): File {
        // The folder is named only by the date, so every call on the same run returns the same
        // folder.
        return File(getPrintTestDir(), "$timePrefix").also {
            if (!it.exists()) it.mkdirs()
        }
    }


    /**
     * 文件：涂鸦缓存文件夹
     */
    fun getGraffitiDir(): File {
        return File(HprtSdk.app.cacheDir, "graffiti").also {
            if (!it.exists()) it.mkdirs()
        }
    }

    /**
     * 文件：鲁班图片压缩缓存文件夹
     */
    fun getLubanCacheDir(): File {
        return File(HprtSdk.app.cacheDir, "luban").also {
            if (!it.exists()) it.mkdirs()
        }
    }

    /**
     * 文件：云盒子-转换缓存文件夹
     */
    fun getCloudConvertCacheDir(): File {
        return File(HprtSdk.app.cacheDir, "cloudConvert").also {
            if (!it.exists()) it.mkdirs()
        }
    }

    /**
     *  云盒子缓存：在cache文件夹里面
     *  @param token 按token的md5区分文件夹
     */
    fun getCloudBoxCacheDir(token: String): File {
        // Each distinct token gets its own folder under cloudBoxConvert, named by md5(token) and
        // not by the raw token.
        return File(HprtSdk.app.cacheDir, "cloudBoxConvert/${md5(token)}").also {
            if (!it.exists()) it.mkdirs()
        }
    }

    /**
     * 文章文件夹
     */
    fun getEssayCacheDir(): File {
        // Folders under filesDir, unlike cacheDir, are not deleted by the system when storage runs
        // low, so essay content persists until the app removes it.
        return File(HprtSdk.app.filesDir, "essay").also {
            if (!it.exists()) it.mkdirs()
        }
    }

    /**
     * 群文素材文件夹
     */
    fun getGroupPaperDir(): File {
        return File(HprtSdk.app.filesDir, "groupPaper").also {
            if (!it.exists()) it.mkdirs()
        }
    }

    /**
     * 方格纸素材文件夹
     */
    fun getSquarePaperDir(): File {
        return File(HprtSdk.app.filesDir, "squarePaper").also {
            if (!it.exists()) it.mkdirs()
        }
    }

    /**
     * 学习缓存文件夹
     */
    fun getStudyCacheDir(): File {
        return File(HprtSdk.app.cacheDir, "study").also {
            if (!it.exists()) it.mkdirs()
        }
    }

    /**
     * 拍照缓存文件夹
     */
    fun getPhotoTakeCacheDir(): File {
        // Resolves to photo/<date>/take, a sibling of the crop folder.
        return File(getPhotoCacheDir(), "$timePrefix/take").also {
            if (!it.exists()) it.mkdirs()
        }
    }

    /**
     * 照片纸缓存文件夹
     */
    fun getPhotoPaperCacheDir(): File {
        return File(HprtSdk.app.cacheDir, "photoPaper").also {
            if (!it.exists()) it.mkdirs()
        }
    }

    /**
     * 照片纸预览图文件夹
     */
    fun getPhotoPaperPreviewCacheDir(): File {
        // Resolves to photoPaper/<date>/preview2.
        return File(getPhotoPaperCacheDir(), "$timePrefix/preview2").also {
            if (!it.exists()) it.mkdirs()
        }
    }

    /**
     * 学习预览PDF缓存文件夹
     */
    fun getStudyPreviewPdfCacheDir(): File {
        // Study preview folders are not dated, so files from different days share them.
        return File(getStudyCacheDir(), "previewPdf").also {
            if (!it.exists()) it.mkdirs()
        }
    }

    /**
     * 拍照搜题 照片搜索历史
     */
    fun getPhotoSearchHistoryDir(): File {
        return File(HprtSdk.app.filesDir, "photoSearchHistory").also {
            if (!it.exists()) it.mkdirs()
        }
    }

    /**
     * 学习预览图片缓存文件夹
     */
    fun getStudyPreviewImageCacheDir(): File {
        return File(getStudyCacheDir(), "previewImage").also {
            if (!it.exists()) it.mkdirs()
        }
    }



    /**
     * 文件：云盒子-转换文件夹
     */
    fun getCloudConvertDir(): File {
        // Has the same folder name as getCloudConvertCacheDir but sits under filesDir, so the two
        // are separate directories.
        return File(HprtSdk.app.filesDir, "cloudConvert").also {
            if (!it.exists()) it.mkdirs()
        }
    }

    /**
     * 文件：拷贝文件夹
     */
    fun getCopyFileDir(): File {
        return File(HprtSdk.app.filesDir, "copyFile").also {
            if (!it.exists()) it.mkdirs()
        }
    }


    /**
     * 文件：图片拷贝缓存文件夹
     */
    fun getCopyImageDir(): File {
        return File(HprtSdk.app.cacheDir, "copyImage").also {
            if (!it.exists()) it.mkdirs()
        }
    }

    /**
     * 口算批改-根目录
     */
    fun getOralCorrectRootDir(): File {
        return File(HprtSdk.app.filesDir, "oralCorrect").also {
            if (!it.exists()) it.mkdirs()
        }
    }

    /**
     * 网页转PDF文件夹
     */
    fun getWebPdfDir(): File {
        return File(HprtSdk.app.filesDir, "HtmlConvert").also {
            if (!it.exists()) it.mkdirs()
        }
    }

    /**
     * 按key区分的打印处理缓存文件夹
     */
    fun getPrintProcessCacheDir(key: String): File {
        // key becomes a path segment under preview/<date>; a key that holds slashes creates deeper
        // levels.
        return File(getPreviewCacheDir(), "$timePrefix/$key").also {
            if (!it.exists()) it.mkdirs()
        }
    }

    /**
     * 古诗词文件夹
     */
    fun getPoemCacheDir(): File {
        return File(HprtSdk.app.filesDir, "poem").also {
            if (!it.exists()) it.mkdirs()
        }
    }

    /**
     * 四则运算的文件夹
     */
    fun getFourOperation(): File {
        return File(HprtSdk.app.filesDir, "fourOperation").also {
            if (!it.exists()) it.mkdirs()
        }
    }

    /**
     * 素材图片缓存文件夹
     */
    fun getMaterialColorImageDir(): File {
        return File(HprtSdk.app.cacheDir, "materialColorImage").also {
            if (!it.exists()) it.mkdirs()
        }
    }


    /**
     * 素材PDF文件夹
     */
    fun getMaterialColorPdfDir(): File {
        return File(HprtSdk.app.filesDir, "materialColorPdf").also {
            if (!it.exists()) it.mkdirs()
        }
    }
    
    /**
     * Firmware files are kept in the cache folder, so the system may clear them.
     */
    fun getFirmwareCacheDir(): File {
        return File(HprtSdk.app.cacheDir, "firmware").also {
            if (!it.exists()) it.mkdirs()
        }
    }

}
