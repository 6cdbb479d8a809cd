/*
 * Stores RequestSigner's signature on the request and returns the receiver service for chaining.
 */
package atlas.api

import com.evbelor.familyprint.release.model.protocol.SignRequest

import app.printer.RequestSigner

fun AtlasService.signRequest(request: SignRequest): AtlasService {
    request.signature = RequestSigner.sign(request)
    return this
}
