/*
 * Retrofit endpoint declarations resolved against the base URL that EndpointApis supplies, each
 * returning an RxJava Observable. The two GET calls wrap their payload in BaseObjectResult. In the
 * upload call, the map entries go into the query string while the file travels as a multipart
 * part.
 */
package com.dralatro.rbmanager.net.api;

import com.dralatro.rbmanager.jixiu.mode.response.UploadPeriodFileResponse;
import com.dralatro.rbmanager.net.model.CallingHintEntity;
import com.dralatro.rbmanager.net.model.CallingSignEntity;
import com.dralatro.rbmanager.net.result.BaseObjectResult;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface PublicApiInterface {

    /**
     * user_id  用户ID
     */
    @GET("parent_control/homework/get_user_sig")
    Observable<BaseObjectResult<CallingSignEntity>> getTencentCallingUsersig(@Query("user_id") String uid);

    /**
     * Takes no parameters; the returned CallingHintEntity carries the hint entries in phone_list.
     */
    @GET("parent_control/homework/homework_call_hint")
    Observable<BaseObjectResult<CallingHintEntity>> getCallHint();

    /**
     * 上传文件接口
     *
     * @param map 参数
     * @param img 文件
     */
    @Multipart
    @POST("repair/upload_file")
    Observable<UploadPeriodFileResponse> jixiuUploadFile(@QueryMap Map<String, Object> map, @Part MultipartBody.Part img);
}
