/*
 * Requests cloud URL data from CloudApi for a file extension, first mapping the extension to a
 * document category; the request runs on the IO dispatcher.
 */
package com.evbelor.familyprint.release.model.repository

import atlas.api.CloudApi
import atlas.api.RequestParams
import com.evbelor.familyprint.release.model.data.CloudUrlData
import atlas.api.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class UserRepository(private val atlasService: CloudApi) {

    suspend fun getCloudUrlList(extension: String): Flow<ApiResponse<CloudUrlData>> = flow {
        // Matching ignores case, so "DOCX" becomes "word"; any unlisted extension, including an
        // empty one, falls to "txt".
        val type = when {
            extension.equals("docx", true) || extension.equals("doc", true) -> "word"
            extension.equals("xls", true) || extension.equals("xlsx", true) -> "excel"
            extension.equals("ppt", true) || extension.equals("pptx", true) -> "ppt"
            else -> "txt"
        }
        val params = RequestParams.buildParams("1003", "ext" to type)
        // Nothing is requested until the flow is collected, and each collection emits one
        // response.
        emit(atlasService.fetchCloudUrl(params))
    }.flowOn(Dispatchers.IO)
}
