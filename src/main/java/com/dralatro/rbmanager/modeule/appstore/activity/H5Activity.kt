/*
 * Hosts a WebView page for real-name verification and e-signing, and routes the page's requests
 * for navigation, files, camera and permissions back through this activity. The address comes from
 * a "url" extra or, on a deep link back into the app, from a realnameUrl query parameter. Later
 * navigations pass through processUrlLoading, which closes the activity on the esign callbacks.
 * The inner chrome client stores the page's file callbacks in uploadMessage and
 * uploadMessageAboveL, and onActivityResult or onPermissionCancel answers them. Permission grants
 * resume work via onRequestPermissionsResult, pendingFileAction and the saved belowApi21 flag.
 */
package com.dralatro.rbmanager.modeule.appstore.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.dralatro.rbmanager.AppMarketControl.event.ESignSuccessEvent
import com.dralatro.rbmanager.R
import com.dralatro.rbmanager.databinding.H5ActivityBinding
import com.dralatro.rbmanager.statusbar.StatusBarUtil
import com.dralatro.rbmanager.util.LogUtil

import java.io.UnsupportedEncodingException
import java.net.URLDecoder

import org.greenrobot.eventbus.EventBus

class H5Activity : ComponentActivity() {
    companion object {
        /**
         * Request code for the system file picker started by openFileInput; onActivityResult
         * answers the pending file callback when it sees this code.
         */
        const val FILE_CHOOSER_RESULT_CODE = 10000
        /**
         * These two codes serve both the camera permission dialog and the app settings screen
         * opened by enterSettingActivity. That is why onActivityResult and
         * onRequestPermissionsResult both branch on them to retry the matching verification mode.
         */
        const val PERMISSION_QUEST_OLD_CAMERA_VERIFY = 11
        const val PERMISSION_QUEST_TRTC_CAMERA_VERIFY = 12
        /**
         * Shared by the camera request in onShowFileChooser and the storage request in
         * openFileInput; the grant runs whichever pendingFileAction was stored last.
         */
        const val REQUEST_PERMISSION_STORAGE = 0
        const val RECORD_VIDEO_REQUEST_CODE = 2002

        /**
         * Matched with contains in processUrlLoading, so callback URLs that add a query string
         * after these paths still match.
         */
        const val SCHEMA_SIGN = "esign://rbmanager/signBack"
        const val SCHEMA_REAL = "esign://rbmanager/realBack"
    }

    /**
     * Single-Uri callback from openFileChooser; every path that answers it also sets it to null,
     * so one result cannot be delivered twice.
     */
    var uploadMessage: ValueCallback<Uri>? = null
    /**
     * Array callback from onShowFileChooser or recordVideo; it is answered by
     * onActivityResultAboveL2, the video branch or onPermissionCancel, then cleared.
     */
    var uploadMessageAboveL: ValueCallback<Array<Uri>>? = null

    /**
     * Saved by requestCameraPermission so that coming back from the settings screen retries the
     * old-mode check with the same flag.
     */
    private var belowApi21: Boolean = false

    /**
     * Work to resume after a REQUEST_PERMISSION_STORAGE grant; it is cleared after every result,
     * granted or not.
     */
    private var pendingFileAction: (() -> Unit)? = null

    private lateinit var binding: H5ActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 修改状态栏颜色
        StatusBarUtil.setStatusBarMode(this, true, R.color.tranclent)

        binding = H5ActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The WebView settings and clients are installed before processExtraData loads anything,
        // so the first page already goes through processUrlLoading.
        initWebView()
        processExtraData()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Without setIntent, processExtraData would keep reading the intent that first created
        // this activity instead of the deep link that reused it.
        setIntent(intent)
        processExtraData()
    }

    private fun processExtraData() {
        val intent = intent
        // 这个intent有uri时，就表明是认证的回调
        val data = intent.data
        if (data != null) {
            // getQueryParameter decodes the value once and URLDecoder decodes it again before
            // loading, so a value still percent-encoded after the first pass loads as a plain
            // address.
            val url = data.getQueryParameter("realnameUrl")
            LogUtil.e("${url}")
            // A missing or empty realnameUrl does nothing: the current page stays and the activity
            // remains open.
            url?.takeIf { it.isNotEmpty() }?.let { realUrl ->
                if (realUrl.startsWith("http")
                    || realUrl.startsWith("https")
                ) {
                    try {
                        binding.webview?.loadUrl(URLDecoder.decode(realUrl, "utf-8"))
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                    }

                } else {
                    // Any other value ends the flow: a toast says to query the result through the
                    // API, and the activity closes.
                    Toast.makeText(this, "认证完成请调用接口查询结果", Toast.LENGTH_LONG).show()
                    finish()
                }
            }
        } else {
            intent.getStringExtra("url").apply {
                LogUtil.e(this)
                // alipays links go to an external app and return before the WebView is touched; if
                // no app can take the link, startActivity throws and the activity closes.
                if (this?.startsWith("alipays") == true) {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(this)))
                        return
                    } catch (_: Exception) {
                        finish()
                        return
                    }
                }

                // A null extra leaves curUrl null, so nothing is loaded and the WebView stays
                // blank.
                curUrl = this
                curUrl?.run {
                    binding.webview?.loadUrl(this)
                }

            }
        }
    }

    private var curUrl: String? = ""

    override fun onPause() {
        super.onPause()
        // Forwards the activity's pause to the WebView; onResume below undoes it.
        binding.webview?.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webview?.onResume()
    }

    override fun onStop() {
        super.onStop()
        // Loading is stopped when the activity is hidden and is not restarted by onResume.
        binding.webview.stopLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Child views are removed before destroy, and exceptions are caught here so the dialog
            // cleanup below still runs.
            binding.webview?.removeAllViews()
            binding.webview?.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Dismisses a settings prompt that is still showing so it does not outlive the activity.
        dialog?.run {
            if (isShowing) {
                dismiss()
            }
        }
        dialog = null
    }


    /**
     * Kept in a field because permission and activity results call back into it to continue
     * verification.
     */
    private var webChromeClient: H5FaceWebChromeClient? = null


    /**
     * 对WebView 进行基本设置
     */
    private fun initWebView() {
        // The SDK applies its WebView settings before the clients are attached.
        WBH5FaceVerifySDK.getInstance().setWebViewSettings(binding.webview, this)
        binding.webview.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Both overloads pass the address to processUrlLoading: this one gets a String,
                // the newer one takes it from the request.
                val shouldOverrideUrlLoading = processUrlLoading(view, url)
                //返回true表示本次操作由本应用处理，不跳转浏览器了
                return shouldOverrideUrlLoading
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                val shouldOverrideUrlLoading = processUrlLoading(view, request?.url?.toString())
                //返回true表示本次操作由本应用处理，不跳转浏览器了
                return shouldOverrideUrlLoading
            }


            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                super.onReceivedSslError(view, handler, error)
            }

        }
        webChromeClient = H5FaceWebChromeClient(this)
        binding.webview.webChromeClient = webChromeClient
    }

    /**
     * Returns true for every URL it recognises and false only for a null URL or an unknown scheme.
     * The order of the tests matters: http and https are checked first, so an http page whose
     * address merely contains a callback string loads as a page.
     */
    private fun processUrlLoading(view: WebView?, url: String?): Boolean {
        url?.let {
            val uri = Uri.parse(url)
            LogUtil.e("要加载的地址:${uri.scheme} ${url} ")
            return when {
                (uri.scheme == "http" || uri.scheme == "https") -> {//正常的http或者https协议
                    // The URL is loaded into the same view and true is returned, so http and https
                    // navigation stays in this WebView.
                    view?.loadUrl(it)
                    true
                }
                url.contains(SCHEMA_REAL) -> {//安全能力认证回调
                    // getBooleanQueryParameter treats a present value other than "false" or "0" as
                    // true, so realBack?status=true closes the activity. status=false or no status
                    // consumes the URL but keeps the page open.
                    if (uri.getBooleanQueryParameter("status", false)) {
                        Toast.makeText(this, "认证成功", Toast.LENGTH_LONG).show()
                        finish()
                    }

                    true
                }
                url.contains(SCHEMA_SIGN) -> {//安全能力电子签署回调
                    // signResult is checked before tsignCode. For tsignCode, "0" shows the success
                    // text, and any other value or no value shows the failure text; only this
                    // branch posts ESignSuccessEvent.
                    if (url.contains("signResult")) {
                        val signResult = uri.getBooleanQueryParameter("signResult", false)
                        Toast.makeText(
                            this,
                            "签署结果： " + " signResult = " + signResult,
                            Toast.LENGTH_LONG
                        ).show()
                    } else if (url.contains("tsignCode")) {
                        val value = uri.getQueryParameter("tsignCode")
                        val result = if ("0".equals(value)) "签署成功" else "签署失败"
                        Toast.makeText(
                            this,
                            "签署结果： $result",
                            Toast.LENGTH_LONG
                        ).show()
                        EventBus.getDefault().post(ESignSuccessEvent())

                    }
                    // The activity closes on any sign callback, even one carrying neither
                    // parameter.
                    finish()

                    true
                }
                // A failed hand-off still returns true, so the WebView never tries to load the
                // alipays scheme itself.
                uri.scheme == "alipays" -> {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        true
                    } catch (e: Exception) {
                        // 调用失败
                        true
                    }
                }
                else -> false
            }
        }

        // Reached only for a null URL, since every non-null URL returns from the when above.
        return false
    }

    /**
     * Answers whichever file callbacks are pending with null, which tells the page no file was
     * chosen, and clears them; it returns at once when none is pending.
     */
    private fun onPermissionCancel() {
        if ((uploadMessage == null) && (uploadMessageAboveL == null)) return
        uploadMessage?.run {
            onReceiveValue(null)
            uploadMessage = null
        }

        uploadMessageAboveL?.run {
            onReceiveValue(null)
            uploadMessageAboveL = null
        }

        uploadMessageAboveL?.run {
            onReceiveValue(
                WebChromeClient.FileChooserParams.parseResult(
                    RESULT_OK,
                    null
                )
            )
            uploadMessageAboveL = null
        } ?: uploadMessage?.run {
            onReceiveValue(null)
            uploadMessage = null
        }

    }

    /**
     * 调用系统文件选择器返回处理
     */
    private fun onActivityResultAboveL2(requestCode: Int, resultCode: Int, data: Intent?) {
        if (uploadMessageAboveL == null) return
        // Stays null when the user cancels or no Intent comes back, and null is passed to the page
        // as no selection.
        var results: Array<Uri>? = null
        if (resultCode == Activity.RESULT_OK) {
            data?.let {
                val dataString = it.dataString
                val clipData = it.clipData
                if (clipData != null) {
                    // With a multiple selection, clipData gives one Uri per item; for example,
                    // three picked files yield a three-element array.
                    results = Array(clipData.itemCount) { i ->
                        clipData.getItemAt(i).uri
                    }
                }
                // When dataString is present, it replaces any clipData list with a single-element
                // array.
                dataString?.let {
                    results = arrayOf(Uri.parse(dataString))
                }
            }
        }
        uploadMessageAboveL?.onReceiveValue(results)
        uploadMessageAboveL = null
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        LogUtil.e("onActivityResult --------$requestCode")

        super.onActivityResult(requestCode, resultCode, data)
        var result: Uri? = null

        // Both codes come back from the settings screen, and the camera check reruns whatever the
        // resultCode, reusing the saved belowApi21.
        when (requestCode) {
            PERMISSION_QUEST_OLD_CAMERA_VERIFY -> {
                requestCameraPermission(false, belowApi21)
                return
            }
            PERMISSION_QUEST_TRTC_CAMERA_VERIFY -> {
                requestCameraPermission(true, belowApi21)
                return
            }
        }

        // A cancel or a result without a data Uri releases the pending callbacks and stops, so the
        // branches below always have a non-null data.data.
        if (resultCode != Activity.RESULT_OK) {
            onPermissionCancel()
            return
        } else {
            if (data == null || data.data == null) {
                onPermissionCancel()
                return
            }
        }

        when (requestCode) {
            // Request code 17 and its result are passed unchanged to
            // WBH5FaceVerifySDK.receiveH5FaceVerifyResult.
            17 -> {
                WBH5FaceVerifySDK.getInstance()
                    .receiveH5FaceVerifyResult(requestCode, resultCode, data)
            }
            RECORD_VIDEO_REQUEST_CODE -> {//录制视频
                val videoUri = data?.data
                // The recorded video Uri is wrapped in a one-element array for the array callback.
                uploadMessageAboveL?.onReceiveValue(videoUri?.run {
                    arrayOf(videoUri)
                })
                uploadMessageAboveL = null
            }
            FILE_CHOOSER_RESULT_CODE -> {//调用系统文件选择器后返回处理
                if ((uploadMessage == null) && (uploadMessageAboveL == null)) return
                result = if (resultCode != Activity.RESULT_OK) {
                    null
                } else {
                    data?.data
                }
                // If both callbacks are set, the array callback is answered and uploadMessage is
                // left untouched.
                if (null != uploadMessageAboveL) {
                    onActivityResultAboveL2(requestCode, resultCode, data)
                } else if (null != uploadMessage) {
                    uploadMessage?.let {
                        it.onReceiveValue(result)
                        uploadMessage = null
                    }
                }
            }
        }
    }

    /**
     * If the camera is already granted, goes straight to the TRTC or old-mode verification in the
     * chrome client. Otherwise, on API 23 and above, it requests the camera with the code of the
     * chosen mode; below 23 it shows the settings dialog instead.
     */
    private fun requestCameraPermission(trtcCameraVerify: Boolean, belowApi21: Boolean) {
        this.belowApi21 = belowApi21
        if (checkSdkPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            LogUtil.e("checkSelfPermission false")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.CAMERA
                    )
                ) {
                    LogUtil.e("shouldShowRequestPermissionRationale true")
                    if (trtcCameraVerify) {
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf(Manifest.permission.CAMERA),
                            PERMISSION_QUEST_TRTC_CAMERA_VERIFY
                        )
                    } else {
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf(Manifest.permission.CAMERA),
                            PERMISSION_QUEST_OLD_CAMERA_VERIFY
                        )
                    }
                } else {
                    LogUtil.e("shouldShowRequestPermissionRationale false")
                    if (trtcCameraVerify) {
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf(Manifest.permission.CAMERA),
                            PERMISSION_QUEST_TRTC_CAMERA_VERIFY
                        )
                    } else {
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf(Manifest.permission.CAMERA),
                            PERMISSION_QUEST_OLD_CAMERA_VERIFY
                        )
                    }
                }
            } else {
                // Below API 23 permissions cannot be asked at runtime, so the user can only be
                // sent to the app settings.
                if (trtcCameraVerify) {
                    openAppDetail(PERMISSION_QUEST_TRTC_CAMERA_VERIFY)
                } else {
                    openAppDetail(PERMISSION_QUEST_OLD_CAMERA_VERIFY)
                }
            }
        } else {
            LogUtil.e("checkSelfPermission true")
            if (trtcCameraVerify) {
                webChromeClient?.enterTrtcFaceVerify()
            } else {
                webChromeClient?.enterOldModeFaceVerify(belowApi21)
            }
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Any empty or denied result first releases the pending file callbacks, whatever the
        // request code; the when below then chooses the follow-up.
        if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            onPermissionCancel()
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PERMISSION_QUEST_TRTC_CAMERA_VERIFY -> {
                // For TRTC: a grant enters verification; a denial with "don't ask again" opens the
                // settings dialog; any other denial shows a toast and resets the SDK.
                if (grantResults.isNotEmpty()) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        LogUtil.e("onRequestPermissionsResult grant")
                        LogUtil.e(webChromeClient.toString())
                        webChromeClient?.enterTrtcFaceVerify()
                    } else if (grantResults[0] == PackageManager.PERMISSION_DENIED &&
                        !ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            Manifest.permission.CAMERA
                        )
                    ) {
                        //权限拒绝并且不再提醒
                        LogUtil.e("onRequestPermissionsResult deny")
                        openAppDetail(PERMISSION_QUEST_TRTC_CAMERA_VERIFY)
                    } else {
                        LogUtil.e("拒绝权限并且之前没有点击不再提醒")
                        //用户拒绝了权限
                        askPermissionError()
                    }
                }
            }
            PERMISSION_QUEST_OLD_CAMERA_VERIFY -> {
                // For old mode: a grant enters verification; a denial that still allows a
                // rationale shows the error toast; otherwise the toast and settings dialog point
                // the user to the system settings.
                if (grantResults.isNotEmpty()) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        LogUtil.e("PERMISSION_QUEST_CAMERA_RECORD_VERIFY GRANTED ")
                        webChromeClient?.enterOldModeFaceVerify(belowApi21)
                    } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            Manifest.permission.CAMERA
                        )
                    ) {
                        LogUtil.e("onRequestPermissionsResult  camera deny")
                        askPermissionError()
                    } else {
                        Toast.makeText(
                            this,
                            "请前往设置->应用->权限中打开相机权限，否则功能无法正常运行",
                            Toast.LENGTH_LONG
                        ).show()

                        openAppDetail(PERMISSION_QUEST_OLD_CAMERA_VERIFY)
                    }
                }
            }
            REQUEST_PERMISSION_STORAGE -> {
                // The stored action runs only on a grant and is always cleared, so a later grant
                // cannot replay an old action.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pendingFileAction?.invoke()
                }
                pendingFileAction = null
            }
        }
    }

    /**
     * Only shows the dialog; the settings screen opens when the user confirms.
     */
    private fun openAppDetail(requestCode: Int) =
        showWarningDialog(requestCode)

    /**
     * Held so the button handlers and onDestroy can dismiss it and clear the reference.
     */
    private var dialog: AlertDialog? = null


    private fun enterSettingActivity(requestCode: Int) {
        val settingIntent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", applicationContext.packageName, null)
        )
        // If no activity resolves the settings intent, it returns without launching anything, so
        // no result comes back to onActivityResult.
        if (packageManager.resolveActivity(settingIntent, 0) == null) return
        startActivityForResult(settingIntent, requestCode)
    }

    private fun askPermissionError() {
        Toast.makeText(this, "用户拒绝了权限,5秒后按钮可再点击", Toast.LENGTH_SHORT).show()
        // The toast is followed by resetReceive on the SDK, so verification can be started again.
        WBH5FaceVerifySDK.getInstance().resetReceive()
    }

    private fun showWarningDialog(requestCode: Int) {
        // Not cancelable, so the user must choose a button. Confirm opens settings with
        // requestCode, so onActivityResult reruns the camera check; Cancel resets the SDK.
        dialog = AlertDialog.Builder(this)
            .setTitle("权限申请提示")
            .setMessage("请前往设置->应用->权限中打开相关权限，否则功能无法正常运行！")
            .setPositiveButton("确定") { _, _ ->
                dialog?.run {
                    if (isShowing) {
                        dismiss()
                    }
                }
                dialog = null

                enterSettingActivity(requestCode)
            }
            .setNegativeButton("取消") { _, _ ->
                dialog?.run {
                    if (isShowing) {
                        dismiss()
                    }
                }
                dialog = null
                WBH5FaceVerifySDK.getInstance().resetReceive()
            }
            .setCancelable(false)
            .show()
    }

    /**
     * Uses the runtime check on API 23 and above. Below that it asks PackageManager, which reports
     * what was granted at install.
     */
    private fun checkSdkPermission(permission: String): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ContextCompat.checkSelfPermission(
                this,
                permission
            )
                .also {
                    LogUtil.e("checkSdkPermission >=23 $it permission=$permission")
                }
        } else {
            packageManager.checkPermission(permission, packageName)
                .also {
                    LogUtil.e("checkSdkPermission <23 =$it permission=$permission")
                }
        }


    /**
     * An inner class so it can set the activity's upload callbacks and pendingFileAction directly;
     * calls to the activity go through safe calls, except the permission check in
     * onShowFileChooser.
     */
    inner class H5FaceWebChromeClient(private val activity: H5Activity?) : WebChromeClient() {
        private var webView: WebView? = null

        /**
         * Saved by onPermissionRequest and granted later by enterTrtcFaceVerify once the app
         * itself holds the camera.
         */
        private var request: PermissionRequest? = null
        fun enterTrtcFaceVerify() {
            LogUtil.e("enterTrtcFaceVerify")
            // Runs only above API 21. With no saved request it steps the WebView back one page
            // when possible.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                if (request != null) {
                    if (request?.origin != null) {
                        // Grants every resource the page asked for, not only the camera.
                        request?.grant(request?.resources)
                        request?.origin
                    }
                } else if (webView?.canGoBack() == true) {
                    webView?.goBack()
                }
            }
        }

        override fun onJsPrompt(
            view: WebView,
            url: String,
            message: String,
            defaultValue: String,
            result: JsPromptResult,
        ): Boolean {
            return super.onJsPrompt(view, url, message, defaultValue, result)
        }

        override fun onJsConfirm(
            view: WebView,
            url: String,
            message: String,
            result: JsResult,
        ): Boolean {
            // Every JavaScript confirm is accepted without showing a dialog; returning true stops
            // the WebView from showing its own.
            result.confirm()
            return true

        }

        override fun onPermissionRequest(request: PermissionRequest) {
            LogUtil.e("onPermissionRequest 发起腾讯h5刷脸的相机授权")
            // The request is stored before requestCameraPermission, because that call may enter
            // enterTrtcFaceVerify at once when the camera is already granted.
            this.request = request
            activity?.requestCameraPermission(true, false)
        }

        private var fileChooserParams: FileChooserParams? = null
        private var acceptType: String? = null
        override fun openFileChooser(uploadMsg: ValueCallback<Uri>?, acceptType: String, capture: String?) {
            // Saves the single callback and acceptType for enterOldModeFaceVerify, hands the
            // callback to the SDK, and starts old-mode verification with belowApi21 set to true.
            uploadMessage = uploadMsg// 捕获该对象，供返回时填充返回值
            this.acceptType = acceptType
            WBH5FaceVerifySDK.getInstance().setmUploadMessage(uploadMsg)
            activity?.requestCameraPermission(false, true)
        }

        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams,
        ): Boolean {
            this.webView = webView
            uploadMessageAboveL = filePathCallback
            this.fileChooserParams = fileChooserParams
            var acceptTypes = fileChooserParams.acceptTypes
            var v = false
            acceptTypes.forEach {
                if (it.contains("video")) {
                    v = true
                }
            }
            if (v) {
                // The SDK recorder is tried first. If it does not start, this activity records the
                // video itself, asking for the camera first and saving recordVideo as the pending
                // action.
                WBH5FaceVerifySDK.getInstance().setmUploadCallbackAboveL(filePathCallback)
                if (WBH5FaceVerifySDK.getInstance().recordVideoForApi21(
                        webView,
                        uploadMessageAboveL,
                        activity,
                        fileChooserParams
                    )
                ) {//如果sdk内部调用了录制视频的Activity就返回true
                    return true
                } else {//如果上面条件不满足就调用自己的录制视频的Activity
                    if (ActivityCompat.checkSelfPermission(
                            activity!!,
                            Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {

                        recordVideo(filePathCallback)
                    } else {
                        pendingFileAction = { recordVideo(filePathCallback) }
                        activity?.let {
                            ActivityCompat.requestPermissions(
                                it,
                                arrayOf(Manifest.permission.CAMERA),
                                REQUEST_PERMISSION_STORAGE
                            )
                        }
                    }
                }

            } else {
                val context = webView.context
                openFileInput(context)
            }

            // Returns true on every path, so the page waits for this activity to answer
            // filePathCallback.
            return true
        }


        private fun recordVideo(filePathCallback: ValueCallback<Array<Uri>>) {
            // Quality 1 selects the higher quality, and the CAMERA_FACING extra asks for the front
            // camera. The result comes back as RECORD_VIDEO_REQUEST_CODE.
            uploadMessageAboveL = filePathCallback
            try {
                val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)//设置视频的质量，值在0或者1之间（1的质量好，所以视频也会大），
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                //该属性如果设置为1，则调用前置摄像头。为0则调用后置摄像头。
                intent.putExtra("android.intent.extras.CAMERA_FACING", 1)
                startActivityForResult(intent, RECORD_VIDEO_REQUEST_CODE)

            } catch (e: Exception) {
                // If no camera app can be started, the callback is answered with null so the page
                // is not left waiting.
                e.printStackTrace()
                uploadMessageAboveL?.onReceiveValue(null)
                uploadMessageAboveL = null
            }
        }

        /**
         * Needs READ_EXTERNAL_STORAGE. Without it, the method stores itself as the pending action
         * and requests the permission, so a grant reruns it. With it, it opens a chooser for any
         * openable content under FILE_CHOOSER_RESULT_CODE.
         */
        private fun openFileInput(context: Context) {
            if (ActivityCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                val i = Intent(Intent.ACTION_GET_CONTENT)
                i.addCategory(Intent.CATEGORY_OPENABLE)
                i.setType("*/*") //must set
                val resolveActivity = i.resolveActivity(context.packageManager)
                if (resolveActivity != null) {
                    activity?.startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE)

                }
            } else {
                pendingFileAction = { openFileInput(context) }
                activity?.let {
                    ActivityCompat.requestPermissions(
                        it,
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                        REQUEST_PERMISSION_STORAGE
                    )
                }
            }
        }


        /**
         * Hands the matching callback to the SDK recorder: the single-Uri one when belowApi21 is
         * true, otherwise the array one with the saved fileChooserParams. It returns true only
         * when the SDK reports that it started recording.
         */
        fun enterOldModeFaceVerify(belowApi21: Boolean): Boolean {
            LogUtil.e("enterOldFaceVerify")
            if (belowApi21) {
                if (WBH5FaceVerifySDK.getInstance().recordVideoForApiBelow21(
                        uploadMessage,
                        acceptType,
                        activity
                    )
                ) {
                    return true
                }

            } else {

                if (WBH5FaceVerifySDK.getInstance().recordVideoForApi21(
                        webView,
                        uploadMessageAboveL,
                        activity,
                        fileChooserParams
                    )
                ) {
                    return true
                }
            }


            return false
        }
    }
}
