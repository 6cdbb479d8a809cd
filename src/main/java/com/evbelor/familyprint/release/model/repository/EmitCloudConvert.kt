/*
 * Uploads a file as a multipart form to each URL in order, emitting the first parsed ApiResponse
 * whose code is 200 and stopping there. An HTTP error status, a non-200 code or any exception
 * moves on to the next URL, but on the last URL it is thrown to the collector instead. With an
 * empty urls list nothing is emitted and nothing is thrown.
 */
package com.evbelor.familyprint.release.model.repository

import atlas.api.ApiResponse
import com.blankj.utilcode.util.GsonUtils
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.Locale
import java.util.UUID

/**
 * @param repository PrinterRepository
 */
suspend fun FlowCollector<ApiResponse<String>>.emitCloudConvert(
    repository: PrinterRepository,
    urls: List<String>,
    file: File
) {
    urls.forEachIndexed { i, repositoryUrl ->
        val fileSuffix = file.extension.lowercase(Locale.getDefault())
        // Rebuilt for each URL with a fresh random file name; Source holds the lowercased
        // extension, so report.PDF sends pdf.
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("Source", fileSuffix)
            .addFormDataPart(
                "file", "${UUID.randomUUID()}.$fileSuffix",
                file.asRequestBody()
            )
            .build()
        try {
            val response = repository.httpClient.newCall(
                Request.Builder()
                    .url(repositoryUrl)
                    .post(body)
                    .build()
            ).execute()
            if (response.isSuccessful) {
                val result: ApiResponse<String> = GsonUtils.fromJson(
                    response.body!!.string(),
                    GsonUtils.getType(ApiResponse::class.java, String::class.java)
                )
                if (result.code != 200) {
                    //Printing service error,forward to next url
                    if (i < urls.size - 1)
                        return@forEachIndexed
                    throw RuntimeException(result.message)
                } else {
                    emit(result)
                    // Returns from the whole function, so later URLs are not tried.
                    return
                }
            } else {
                response.close()
                if (i < urls.size - 1)
                    return@forEachIndexed
                // Thrown inside the try, so the catch below logs and rethrows it.
                throw RuntimeException("服务器错误，响应状态-${response.code}")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (i < urls.size - 1)
                return@forEachIndexed
            throw e
        }
    }
}
