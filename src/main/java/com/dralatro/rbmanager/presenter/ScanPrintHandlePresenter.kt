/*
 * Removes handwriting from bitmaps through a remote OCR service, using an access token cached in
 * shared preferences with an absolute expiry time. removeHandWriting fetches the token once
 * through getBaiduToken. That call either reuses the cache or calls requestBaiduToken and stores
 * the new token and its expiry. Each image is then uploaded as Base64 JPEG and the reply is
 * decoded back into a bitmap.
 */
package com.dralatro.rbmanager.presenter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import com.blankj.utilcode.util.SPUtils
import com.dralatro.rbmanager.base.BaseExPresenter
import com.dralatro.rbmanager.base.IView
import com.dralatro.rbmanager.mode.response.BaiduOcrResponse
import com.dralatro.rbmanager.util.errorhandle.CommonThrowable
import java.io.ByteArrayOutputStream

class ScanPrintHandlePresenter : BaseExPresenter<IView>(null) {

    private suspend fun requestBaiduToken(client_id: String, client_secret: String): BaiduOcrResponse {
        checkMobileRegisterResponseThrow()
        val map = HashMap<String, Any>()
        map.put("client_id", client_id)
        map.put("client_secret", client_secret)
        map.put("grant_type", "client_credentials")

        return mKtApiService.getBaiduOcrToken(map)
    }

    suspend fun getBaiduToken(): String {

        // Reuse the cached token while it has not expired
        val token = SPUtils.getInstance().getString("bd_orc_token", "")
        val time = SPUtils.getInstance().getLong("bd_orc_token_time", 0L)
        // The stored time is an expiry instant in milliseconds, and its default of 0 makes a
        // missing entry count as expired.
        if (token.isNotEmpty() && System.currentTimeMillis() < time) {
            return token
        }
        val bd_token = requestBaiduToken("YOUR_BAIDU_CLIENT_ID", "YOUR_BAIDU_CLIENT_SECRET")

        // An error reply throws before anything is stored, so the earlier cache entries stay
        // unchanged.
        if (!TextUtils.isEmpty(bd_token.error)) {
            throw CommonThrowable(code = 1, description = bd_token.error_description)
        }

        SPUtils.getInstance().put("bd_orc_token", bd_token.access_token)
        // expires_in is in seconds, so a reply of 3600 stores now + 3,600,000 ms.
        SPUtils.getInstance().put("bd_orc_token_time", System.currentTimeMillis() + bd_token.expires_in * 1000)

        return bd_token.access_token

    }

    suspend fun removeHandWriting(bitmapList: List<Bitmap>): List<Bitmap> {
        val token = getBaiduToken()
        val imageList = ArrayList<Bitmap>()
        for (bitmap in bitmapList) {
            bitmap.run {
                ByteArrayOutputStream().use {
                    compress(Bitmap.CompressFormat.JPEG, 100, it)

                    val base64 = Base64.encodeToString(it.toByteArray(), Base64.NO_WRAP)
                    val response = mKtApiService.removeHandWriting(token, base64)
                    val image_processed = response.image_processed
                    Log.d("ScanPrintHandlePres", "removeHandWriting: " + response.toString())
                    // One failed image throws and drops every bitmap already processed in this
                    // call.
                    if (TextUtils.isEmpty(image_processed)) {
                        throw CommonThrowable(code = 2, description = "图片处理失败")
                    }
                    val byteArray = Base64.decode(image_processed, Base64.NO_WRAP)
                    // Results are added in input order, so output index i matches input index i;
                    // an empty input list still fetches a token and returns an empty list.
                    imageList.add(BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size))
                }
            }
        }
        return imageList
    }


}
