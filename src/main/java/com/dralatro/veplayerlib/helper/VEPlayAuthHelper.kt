/*
 * Fetches a play-auth token for a video id over HTTP on a background AsyncTask and delivers it to
 * an OnResultListener. getPlayAuth starts the task, whose doInBackground calls getPlayAuthToken.
 * That method either appends signature query parameters from Auth or, when an AuthHeader is set
 * and asks for it, sends headers built from the vids parameter. The response is parsed first as a
 * plain JSON list and, if that parse throws, as an encrypted payload that is decrypted into a JSON
 * array and searched for a playAuthToken. mIsGetting is set when a request starts and cleared in
 * onPostExecute or cancelRequest.
 */
package com.dralatro.veplayerlib.helper

import android.os.AsyncTask
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dralatro.auth.Auth
import com.dralatro.authheader.AuthHeader
import com.dralatro.rc4.AndroidDataDecryptionUtil
import com.dralatro.veplayerlib.bean.ApiBean
import com.dralatro.veplayerlib.bean.CodeVideoBean
import com.dralatro.veplayerlib.bean.VideoBean
import com.dralatro.veplayerlib.util.HttpClientUtil
import com.dralatro.veplayerlib.util.VELogUtil
import java.net.URLEncoder
import java.util.TreeMap

class VEPlayAuthHelper {

    /**
     * True from getPlayAuth until the result is delivered or cancelRequest runs; exposed read-only
     * through isGetting.
     */
    private var mIsGetting : Boolean = false

    val isGetting : Boolean
        get() = mIsGetting

    /**
     * Holds the last started task so cancelRequest can cancel it; each getPlayAuth call replaces
     * it.
     */
    private var mAsyncTask: AsyncTask<String, Void, String?>? = null

    /**
     * Error code passed to onFail; every failure path in getPlayAuthToken sets it to -1.
     */
    private var mErrono : Int = -1

    /**
     * When set and needAuthHeader() returns true, the request carries headers instead of signature
     * query parameters.
     */
    private var mAuthHeader : AuthHeader ?= null

    fun setAuthHeader(header: AuthHeader?) {
        mAuthHeader = header
    }

    /**
     * Runs on the background thread and returns the token, or null on any failure; the outer catch
     * keeps exceptions from escaping.
     */
    private fun getPlayAuthToken(vid: String): String? {
        try {
            var url = "https://api-video.example/volcPlayAuthByVids?"
            // Signature parameters go into the query only when header auth does not apply; the
            // same test, inverted below, picks the header path.
            if (mAuthHeader == null || !mAuthHeader!!.needAuthHeader()) {
                val auth = Auth.getSignature()
                url +=
                    "device_id=" +
                            URLEncoder.encode(auth.getProperty("device_id"), "utf-8")
                url += "&t=" + auth.getProperty("t")
                url += "&sn=" + auth.getProperty("sn")
            }
            url += "&vids=" + vid
            // TreeMap keeps the parameters sorted by key; only vids is passed when building the
            // auth headers.
            val params = TreeMap<String, String>()
            params["vids"] = vid
            VELogUtil.i("---getVePlayAuth---url = $url")
            val result : String
            if (mAuthHeader != null && mAuthHeader!!.needAuthHeader()) {
                val headers = mAuthHeader!!.getAuthHeaderMapSync(params)
                // Null or empty headers abort before any request is sent.
                if (headers == null || headers.isEmpty()) {
                    mErrono = -1
                    return null
                }
                result = HttpClientUtil.doGet(headers, url)
            } else {
                result = HttpClientUtil.doGet(url)
            }

            VELogUtil.i("---getVePlayAuth---response = $result")
            try {
                // The anonymous TypeToken subclass keeps the generic ApiBean<VideoBean> type for
                // Gson; success needs ok == 1 and a non-empty data list, and the first element's
                // token is returned.
                val bean : ApiBean<VideoBean>? = Gson().fromJson(result, object : TypeToken<ApiBean<VideoBean>>(){}.type)
                if (bean != null && bean.ok == 1 && bean.data != null
                    && bean.data!!.isNotEmpty()) {
                    return bean.data?.get(0)?.playAuthToken
                }
            } catch (e: Exception) {
                // Fall back to the encrypted response format
                VELogUtil.i("crypt ---getVePlayAuth---e = $e")
                // Reached only when the plain parse throws; a plain parse that succeeds with ok !=
                // 1 or empty data goes straight to the null result. The decrypted array is scanned
                // in order, and the first object with playAuthToken wins.
                val codeBean : CodeVideoBean? = Gson().fromJson(result, object : TypeToken<CodeVideoBean>(){}.type)
                if (codeBean != null && codeBean.ok == 1 && codeBean.data != null
                    && codeBean.data!!.isNotEmpty()) {
                    val str = codeBean.data
                    val key = "DECRYPTION_KEY_PLACEHOLDER"
                    val jsonArray = AndroidDataDecryptionUtil.decryptData(str, key)
                    VELogUtil.i("explain---getVePlayAuth---json = $jsonArray")
                    if (jsonArray != null && jsonArray.length() > 0) {
                        val count = jsonArray.length()
                        for (i in 0 until count) {
                            val json = jsonArray.optJSONObject(i)
                            if (json != null && json.has("playAuthToken")) {
                                VELogUtil.i("explain---playAuthJson---json found")
                                return json.optString("playAuthToken")
                            }
                        }
                    }
                }
            }

        } catch (e: Exception) {
            VELogUtil.i("---getVePlayAuth---e = $e")
        }
        // Reached on network, parse or decryption failure, or when no token was found.
        mErrono = -1
        return null
    }

    /**
     * Does not check isGetting; a second call replaces mAsyncTask, so cancelRequest reaches only
     * the latest task.
     */
    fun getPlayAuth(vid : String, resultListener: OnResultListener) {
        mIsGetting = true
        mAsyncTask = object : AsyncTask<String, Void, String?>() {
            override fun doInBackground(vararg params: String): String? {
                return getPlayAuthToken(params[0])
            }

            // Runs on the main thread; a null token is reported as failure with mErrono. AsyncTask
            // skips this for a cancelled task, so cancelRequest clears mIsGetting itself.
            override fun onPostExecute(result: String?) {
                if (result == null) {
                    resultListener.onFail(mErrono)
                } else {
                    resultListener.onSuccess(result)
                }
                mIsGetting = false
            }
        }.execute(vid)
    }

    /**
     * cancel(true) may interrupt the running background thread; no listener callback follows.
     */
    fun cancelRequest() {
        mAsyncTask?.run {
            if (!isCancelled) {
                mAsyncTask?.cancel(true)
            }
        }
        mIsGetting = false
    }

    /**
     * Callbacks arrive on the main thread from onPostExecute.
     */
    interface OnResultListener {
        fun onSuccess(playAuth : String)
        fun onFail(errno : Int)
    }
}
