/*
 * Coroutine Retrofit interface: one call posts a string map to /third/cloud/modular, and the other
 * posts a multipart body to a caller-given URL. Both return the ApiResponse envelope and throw on
 * transport or non-2xx HTTP failure.
 */
package atlas.api

import com.evbelor.familyprint.release.model.data.CloudUrlData

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface CloudApi {
    /**
     * 支持动态URL的POST请求
     * @param url 完整的请求URL
     * @param body 请求体，使用OkHttp的MultipartBody支持文件上传
     * @return 响应结果
     */
    @Headers("Domain-Name: atlas")
    @POST
    suspend fun postMultipartToUrl(
        @Url url: String,
        @Body body: MultipartBody
    ): ApiResponse<String>

    /**
     * 获取云打印接口地址
     */
    @Headers("Domain-Name: atlas")
    @POST("/third/cloud/modular")
    suspend fun fetchCloudUrl(
        @Body request: Map<String, String>
    ): ApiResponse<CloudUrlData>
}
