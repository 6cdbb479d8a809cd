/*
 * Sends device calls to the cloud service: binding a printer by serial number and querying its
 * state. Both build a request from the serial, sign it through signRequest, and call the endpoint
 * on the signed service with that same request.
 */
package app.cloud

import atlas.api.AtlasService
import atlas.api.signRequest
import com.evbelor.familyprint.release.model.data.FTPrinterState
import com.evbelor.familyprint.release.model.protocol.AtlasResponse
import com.evbelor.familyprint.release.model.protocol.BindCloudRequest
import com.evbelor.familyprint.release.model.protocol.QueryDeviceStateRequest
import io.reactivex.Single

class DeviceCloudApi(private val remoteAtlas: AtlasService) {

    fun bindCloud(sn: String): Single<AtlasResponse<Any>> {
        val request = BindCloudRequest(sn)
        return remoteAtlas.signRequest(request).bindCloud(request)
    }

    fun queryDeviceState(sn: String): Single<AtlasResponse<FTPrinterState>> {
        val request = QueryDeviceStateRequest(sn)
        return remoteAtlas.signRequest(request).queryDeviceState(request)
    }
}
