/*
 * Streams a remote file into a caller-chosen local File and reports the outcome as one Boolean,
 * emitted from a flow that runs on the IO dispatcher.
 */
package com.evbelor.familyprint.release.model.repository

import atlas.api.DownloadService2
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.io.use

class DownloadRepository constructor(private val downloadService:DownloadService2) {
    /**
     * 下载文件  这里并没有去做不同的文件类型，例如pdf,word 或现实进度。
     * 保存的本地路径由外部定义
     * 下载完才成功，不成功返回失败
     * 返回 true下载成功，false，下载失败。
     */
    suspend fun download(url:String,saveFile :File) = flow<Boolean> {
        // This call sits outside runCatching, so a failure here reaches the collector as an
        // exception instead of emitting false.
        val res = downloadService.downloadStream(url)
        runCatching {
            res.byteStream().use { inputStream ->
                FileOutputStream(saveFile).use {  fos ->
                    var len = 0
                    val buffer = ByteArray(1024*4)
                    while (true) {
                        len = inputStream.read(buffer)
                        // read returns -1 at end of stream, and the <= 0 test ends the loop there.
                        if (len <= 0) {
                            break
                        }
                        fos.write(buffer, 0, len)
                    }
                }
            }
        }.onSuccess {
            emit(true)
        }.onFailure {
            it.printStackTrace()
            // Any error during the copy yields false, and whatever was already written to saveFile
            // stays on disk.
            emit(false)
        }
    }.flowOn(Dispatchers.IO)
}
