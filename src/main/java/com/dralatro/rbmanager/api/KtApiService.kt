/*
 * Declares Retrofit suspend calls to absolute Baidu cloud URLs, which replace the base URL of the
 * Retrofit instance; the token call sends its map as query parameters and the handwriting call
 * posts a form-encoded image.
 */
package com.dralatro.rbmanager.api

import com.dralatro.rbmanager.mode.response.BaiduOcrResponse
import com.dralatro.rbmanager.mode.response.BaiduRemoveWritingResponse

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface KtApiService {

    @POST("https://aip.baidubce.com/oauth/2.0/token")
    suspend fun getBaiduOcrToken(@QueryMap args: Map<String, @JvmSuppressWildcards Any>): BaiduOcrResponse

    @FormUrlEncoded
    @POST("https://aip.baidubce.com/rest/2.0/ocr/v1/remove_handwriting")
    suspend fun removeHandWriting(@Query("access_token")accessToken: String, @Field("image")imageBase64: String): BaiduRemoveWritingResponse
}
