/*
 * Suspend streaming GET of a caller-supplied URL; the caller must close the returned body.
 */
package atlas.api

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadService2 {

    @GET
    @Streaming
    suspend fun downloadStream(@Url url: String): ResponseBody
}
