/*
 * Uploads a file with its print type, orientation and gridline flag as a multipart form through
 * repository.convertService, and emits the single ApiResponse that call returns. Unlike
 * emitCloudConvert there is no fallback URL list and no error handling, so any failure propagates
 * to the collector.
 */
package com.evbelor.familyprint.release.model.repository

import atlas.api.ApiResponse
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.Locale
import java.util.UUID

/**
 * @param repository PrinterRepository
 */
suspend fun FlowCollector<ApiResponse<String>>.emitCloudConvertImage(
    repository: PrinterRepository,
    file: File,
    printType: Int,
    printOrientation: Int,
    printGridlines: Int
) {
    val fileSuffix = file.extension.lowercase(Locale.getDefault())
    // The Int settings go as decimal strings, e.g. printGridlines 1 becomes "1".
    val body = MultipartBody.Builder()
        .setType(MultipartBody.FORM)
        .addFormDataPart("Source", fileSuffix)
        .addFormDataPart(
            "file", "${UUID.randomUUID()}.$fileSuffix",
            file.asRequestBody()
        )
        .addFormDataPart("PrintType", printType.toString())
        .addFormDataPart("PrintOrientation", printOrientation.toString())
        .addFormDataPart("IsPrintGridlines", printGridlines.toString())
        .build()
    val service = repository.convertService
    emit(service.postMultipartToUrl("", body))
}
