/*
 * Wraps the remote service for cloud printing. Each call builds a protocol request, passes it to
 * signRequest on the service, then calls the matching endpoint on the result with that same
 * request and returns the Single. One shared instance comes from getOrCreate.
 */
package app.cloud

import atlas.api.AtlasService
import atlas.api.signRequest
import com.evbelor.familyprint.release.model.data.QiNiuToken
import com.evbelor.familyprint.release.model.protocol.AtlasResponse
import com.evbelor.familyprint.release.model.protocol.CloudPrintRequest
import com.evbelor.familyprint.release.model.protocol.QiNiuTokenRequest
import io.reactivex.Single

class CloudPrintApi(private val remoteAtlas: AtlasService) {

    fun fetchQiNiuToken(): Single<AtlasResponse<QiNiuToken>> {
        return QiNiuTokenRequest().let { remoteAtlas.signRequest(it).fetchQiNiuToken(it) }
    }

    fun uploadPrintFile(printerSN: String, file: String): Single<AtlasResponse<String>> {
        val request = CloudPrintRequest(printerSN, file)
        return remoteAtlas.signRequest(request).cloudPrint(request)
    }

    companion object {
        private var instance: CloudPrintApi? = null

        fun getOrCreate(remoteAtlas: AtlasService): CloudPrintApi {
            // This is double-checked creation: the service passed by the first caller is kept, and
            // the argument of every later call is ignored once an instance exists.
            return instance ?: synchronized(this) {
                instance ?: CloudPrintApi(remoteAtlas).also { instance = it }
            }
        }
    }
}
