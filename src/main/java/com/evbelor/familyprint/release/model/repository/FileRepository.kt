/*
 * Keeps two kinds of history: cloud downloads keyed by the SHA-1 of a source file, and locally
 * opened files. Lookups and saves are wrapped in RxJava Singles. downloadFile maps the remote
 * stream into a file on disk and records a cloud history entry only after the copy finishes.
 */
package com.evbelor.familyprint.release.model.repository

import atlas.api.AtlasService
import com.evbelor.familyprint.release.model.data.CloudHistory
import com.evbelor.familyprint.release.model.data.OpenHistory
import app.db.HistoryRepository
import io.reactivex.Single
import app.util.fileSha1
import java.io.File
import java.io.FileOutputStream
import kotlin.io.use

class FileRepository constructor(private val dao:HistoryRepository,private val remote:AtlasService) {

    //读取历史记录
    fun loadHistory(wordPath:String) = Single.create<CloudHistory> {
        val file = File(wordPath)
        // The key is the file's content hash, so a renamed copy finds the same entry, while an
        // edited file does not.
        val sha1 = file.fileSha1()
        val history = dao.findCloudHistoryBySha1(sha1)
        if(history!=null){
            it.onSuccess(history)
        }else{
            // A missing entry is signalled as an error, so subscribers must handle onError to
            // cover not-found.
            it.onError(NullPointerException())
        }
    }

    //下载云文件
    fun downloadFile(sourceFile :File,filePath:String,fileUrl: String)=remote.downloadStream(fileUrl)
        .map {
            val stream = it.byteStream()
            val file = File(filePath)
            if(file.exists()){
                file.delete()
            }
            stream.use {inputStream->
                val fos = FileOutputStream(file)
                fos.use { fos->
                    var len = 0
                    val buffer = ByteArray(1024)
                    while ((inputStream.read(buffer).also { len = it })!=-1){
                        fos.write(buffer,0,len)
                    }
                }
            }
            //如果下载成功 则保存到历史记录
            val sha1 = sourceFile.fileSha1()
            dao.insertCloudHistory(
                CloudHistory(sha1,filePath))
            file
        }

    //保存本地打开历史
    fun saveOpenHistory(fileName: String,filePath:String) = Single.create<Boolean> {
        // The result is true when the insert returns a positive count.
        it.onSuccess(
            dao.insertOpenHistory(OpenHistory(filePath, fileName)) > 0
        )
    }
}
