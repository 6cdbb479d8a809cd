/*
 * Retrofit interface whose RxJava Single calls post four kinds of request body to one path,
 * /third/cloud/modular, each with the same Domain-Name header. Only the body and the expected
 * response type tell these operations apart. A fifth call streams a file from any URL.
 */
package atlas.api

import com.evbelor.familyprint.release.model.data.FTPrinterState
import com.evbelor.familyprint.release.model.data.QiNiuToken
import com.evbelor.familyprint.release.model.protocol.AtlasResponse
import com.evbelor.familyprint.release.model.protocol.BindCloudRequest
import com.evbelor.familyprint.release.model.protocol.CloudPrintRequest
import com.evbelor.familyprint.release.model.protocol.QiNiuTokenRequest
import com.evbelor.familyprint.release.model.protocol.QueryDeviceStateRequest

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

@Deprecated("此处为旧架构代码，新接口按 AtlasCService 实现")
interface AtlasService {
    /**
     * 绑定云服务
     */
    @Headers("Domain-Name: atlas")
    @POST("/third/cloud/modular")
    fun bindCloud(
        @Body request: BindCloudRequest
    ): Single<AtlasResponse<Any>>

    /**
     * 获取七牛云 token
     */
    @Headers("Domain-Name: atlas")
    @POST("/third/cloud/modular")
    fun fetchQiNiuToken(
        @Body request: QiNiuTokenRequest
    ): Single<AtlasResponse<QiNiuToken>>

    /**
     * 打印
     */
    @Headers("Domain-Name: atlas")
    @POST("/third/cloud/modular")
    fun cloudPrint(
        @Body request: CloudPrintRequest
    ): Single<AtlasResponse<String>>

    /**
     * 查询设备状态
     */
    @Headers("Domain-Name: atlas")
    @POST("/third/cloud/modular")
    fun queryDeviceState(
        @Body request: QueryDeviceStateRequest
    ): Single<AtlasResponse<FTPrinterState>>

    @GET
    @Streaming
    fun downloadStream(@Url url: String): Single<ResponseBody>
}
