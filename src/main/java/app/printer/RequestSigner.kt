package app.printer

import com.evbelor.familyprint.release.model.protocol.SignRequest

object RequestSigner {
    fun sign(request: SignRequest): String {
        // App credentials followed by the request timestamp
        val source = "YOUR_APP_IDYOUR_APP_SECRET" + request.time_stamp
        // The Base64 form of source is hashed, not the raw string. Swapping the two steps gives a
        // different signature.
        return SignUtil.bin2HexHash(SignUtil.toBase64(source))
    }
}
