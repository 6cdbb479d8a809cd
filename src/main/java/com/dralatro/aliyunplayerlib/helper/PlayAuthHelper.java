/*
 * Fetches a play-auth credential for a video id over HTTP and wraps it in a VidAuth. The public
 * getPlayAuth runs the private synchronous version on an AsyncTask and reports to the listener in
 * onPostExecute, using the failure code mErrono that the fetch left behind. How the request is
 * authenticated depends on the static mUseTestHost and the optional AuthHeader. The JSON reply is
 * unwrapped from "data", which may arrive as an object or as a string passed through dataDecode.
 * mIsGetting tracks whether a request is in flight.
 */
package com.dralatro.aliyunplayerlib.helper;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.aliyun.player.source.VidAuth;
import com.dralatro.authheader.AuthHeader;
import com.dralatro.aliyunplayerlib.utils.AliLogUtil;
import com.dralatro.auth.Auth;
import com.dralatro.ciphertiku.CipherTikuUtil;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Properties;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlayAuthHelper {

    private static final String TAG = "PlayAuthHelper";

    private static final String HOST = "https://api-video.example";
    private static final String TEST_HOST = "http://api.video.example:8000";

    /**
     * Static, so it switches the host for every instance at once.
     */
    private static boolean mUseTestHost = false;

    private AsyncTask<String, Void, VidAuth> mAsyncTask = null;
    private boolean mIsGetting = false;
    /**
     * Code of the last failure; -1 when the failure carries no server errno. It is written during
     * the background fetch and read in onPostExecute.
     */
    private int mErrono = -1;

    public final static int ERRNO_DEVICE_UNAUTH = 6003;
    public final static int ERRNO_SIGNATURE_INVALID = 6005;

    public final static String DEFAULT_DOMAIN = "video";

    private AuthHeader mAuthHeader = null;

    public void setAuthHeader(AuthHeader header) {
        mAuthHeader = header;
    }

    public static void useTestHost(boolean useTest) {
        mUseTestHost = useTest;
    }

    private VidAuth getPlayAuth(String vid, String domain) {
        try {
            String vidUrl = "";
            vidUrl += mUseTestHost ? TEST_HOST : HOST;
            vidUrl += "/playAuthByVids?";
            // The test host gets a fixed sn. Without a header in use, the query carries signature
            // fields from Auth. When a header is needed, neither is added and authentication
            // travels in the request headers.
            if (mUseTestHost) {
                vidUrl += "sn=videotest";
            } else if (mAuthHeader == null || !mAuthHeader.needAuthHeader()) {
                Properties properties = Auth.getSignature();
                vidUrl += "device_id=" + URLEncoder.encode(properties.getProperty("device_id"), "utf-8");
                vidUrl += "&t=" + properties.getProperty("t");
                vidUrl += "&sn=" + properties.getProperty("sn");
            }
            vidUrl += "&vids=" + vid;

            // The same vids and domain that go into the URL, kept in key order, are handed to
            // getAuthHeaderMapSync to build the headers.
            TreeMap<String, String> paramMap = new TreeMap<>();
            paramMap.put("vids", vid);
            // A null or empty domain falls back to DEFAULT_DOMAIN in both the URL and the
            // parameter map.
            if (!TextUtils.isEmpty(domain)) {
                vidUrl += "&domain=" + domain;
                paramMap.put("domain", domain);
            } else {
                vidUrl += "&domain=" + DEFAULT_DOMAIN;
                paramMap.put("domain", DEFAULT_DOMAIN);
            }

            AliLogUtil.v(TAG, "---getPlayAuth---url = " + vidUrl);

            String response;
            if (mAuthHeader != null && mAuthHeader.needAuthHeader()) {
                HashMap<String, String> headerMap = mAuthHeader.getAuthHeaderMapSync(paramMap);
                // A null or empty header map aborts with code -1 before any request is sent.
                if (headerMap != null && headerMap.size() > 0) {
                    response = HttpClientUtil.doGet(headerMap, vidUrl);
                } else {
                    mErrono = -1;
                    return null;
                }
            } else {
                response = HttpClientUtil.doGet(vidUrl);
            }
            AliLogUtil.v(TAG, "---getPlayAuth---response = " + response);

            String playAuth;
            JSONObject jObject = new JSONObject(response);
            if (jObject.has("ok") && jObject.optInt("ok") == 1) {
                Object dataObject = jObject.get("data");
                JSONObject dataObj;
                if (dataObject instanceof JSONObject) {
                    dataObj = (JSONObject) dataObject;
                } else if (dataObject instanceof String) {
                    String dataStr = CipherTikuUtil.dataDecode((String) dataObject);
                    dataObj = new JSONObject(dataStr);
                } else {
                    mErrono = -1;
                    return null;
                }
                JSONArray videoArray = dataObj.getJSONArray("videos");
                // Picks the entry whose VideoMeta.VideoId equals vid, ignoring case. If no entry
                // matches, the loop ends and the method falls through to code -1.
                for (int i = 0; i < videoArray.length(); i++) {
                    JSONObject obj = videoArray.getJSONObject(i);
                    if (vid.equalsIgnoreCase(obj.getJSONObject("VideoMeta").getString("VideoId"))) {
                        playAuth = obj.getString("PlayAuth");
                        VidAuth vidAuth = new VidAuth();
                        vidAuth.setPlayAuth(playAuth);
                        vidAuth.setVid(vid);
                        return vidAuth;
                    }
                }
            } else if (jObject.has("ok") && jObject.optInt("ok") == 0) {
                int code = jObject.optInt("errno", -1);
                mErrono = code;
                return null;
            }
        } catch (Exception e) {
            AliLogUtil.e(TAG, "---getPlayAuth--- e = " + e.getMessage());
        }
        mErrono = -1;
        return null;
    }

    /**
     * mIsGetting is set before the task starts and cleared in onPostExecute. Each call replaces
     * mAsyncTask, so cancelRequest reaches only the latest task.
     */
    public void getPlayAuth(String vid, String domain, final OnResultListener listener) {
        mIsGetting = true;
        mAsyncTask = new AsyncTask<String, Void, VidAuth>() {
            @Override
            protected VidAuth doInBackground(String... params) {
                return getPlayAuth(params[0], params[1]);
            }

            @Override
            protected void onPostExecute(VidAuth vidAuth) {
                if (vidAuth == null) {
                    listener.onFail(mErrono);
                } else {
                    listener.onSuccess(vidAuth);
                }
                mIsGetting = false;
            }
        };
        // vid and domain arrive in doInBackground as params[0] and params[1].
        mAsyncTask.execute(vid, domain);
    }

    public void cancelRequest() {
        if (mAsyncTask != null && !mAsyncTask.isCancelled()) {
            // A cancelled AsyncTask runs onCancelled instead of onPostExecute, so the listener
            // gets no callback. That is why mIsGetting is cleared here.
            mAsyncTask.cancel(true);
        }
        mIsGetting = false;
    }

    public boolean isGetting() {
        return mIsGetting;
    }

    public interface OnResultListener {
        void onSuccess(VidAuth vidAuth);

        void onFail(int code);
    }
}
