/*
 * Wraps the printer SDK behind one process-wide singleton. Its first use registers SDK callbacks
 * for cloud-print permission and for opening the device-detail page. Each operation launches a
 * coroutine in the caller's lifecycleScope, collects the SDK's Flow, and turns every emission into
 * a PrinterInfoCallback or OperationCallback call. Collection is cancelled when that activity's
 * lifecycle ends. Documents are first copied from a content Uri into app-private storage and then
 * handed to the SDK by local path.
 */
package com.dralatro.rbmanager.util

import android.net.Uri
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.UriUtils
import com.evbelor.familyprint.release.HprtSdk
import com.evbelor.familyprint.release.listener.CloudPermissionListener
import com.evbelor.familyprint.release.listener.ConnectFtListener
import com.evbelor.familyprint.release.listener.OpenDeviceInfoPageListener
import com.evbelor.familyprint.release.model.data.DeviceEntity
import com.evbelor.familyprint.release.model.data.FTPrinterState
import com.evbelor.familyprint.release.model.data.NecessaryInfo
import com.evbelor.familyprint.release.service.PrintV2Service
import com.evbelor.familyprint.release.ui.printer.net.info.NetInfo
import com.evbelor.lib.mvvm.utils.KLogger
import com.dralatro.rbmanager.app.MyApp
import com.dralatro.rbmanager.base.BaseActivity
import com.dralatro.rbmanager.mode.entity.BindInfo
import com.dralatro.rbmanager.mode.response.DeviceListResponse
import com.dralatro.rbmanager.ui.fragment.PrinterHomeFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import java.io.File
import java.net.URLDecoder

object PrinterManager {

    /**
     * Runs once, on the first access to the object, so both SDK listeners are in place before any
     * other member runs; the empty init() exists only to force this.
     */
    init {
        Log.d("PrinterManager", "init: ")
        HprtSdk.setCloudPermissionListener(object : CloudPermissionListener {
            // The external listener is read on every call, so a listener set later through
            // setCloudPermissionListener takes effect without registering again.
            override fun hasCloudPrintPermission(sn: String): Flow<Boolean> {
                // 未设置外部监听时默认有权限
                return flowOf(cloudPermissonListener?.hasCloudPrintPermission(sn) ?: true)
            }
        })

        HprtSdk.setOpenDeviceInfoPageListener(object : OpenDeviceInfoPageListener {
            override fun openDeviceInfoPage() {
                val context = MyApp.getInstance().applicationContext

                val device = MyApp.getInstance().bindInfo?.curBindDevice?.deviceEntity
                // The as? cast yields null when the bound device's entity is not a PrinterBean,
                // and null is then passed on.
                Util.enterPrinterDetailActivity(context, device as? DeviceListResponse.PrinterBean?,
                    true)
            }
        })

    }


    /**
     * Read only by the cloud-permission callback; while it is null, every serial number is treated
     * as permitted.
     */
    private var cloudPermissonListener: PrinterHomeFragment.CloudPrintPermissionListener? = null

    /**
     * A fresh DeviceEntity is built on each call, with the device's imei becoming the SDK's
     * printer serial number.
     */
    fun setCurPrinter(device: BindInfo.IDevice<DeviceListResponse.PrinterBean>) {
        val printerInfo = DeviceEntity()
        printerInfo.printerSN = device.imei
        printerInfo.printerName = device.deviceName
        printerInfo.printerModel = device.model
        HprtSdk.setCurrentDevice(printerInfo)
    }

    fun setCloudPermissionListener(externalListener: PrinterHomeFragment.CloudPrintPermissionListener?) {
        this.cloudPermissonListener = externalListener
    }

    /**
     * A null path means the copy returned null, and it is ignored silently. An empty path means
     * the file name was rejected and is only logged.
     */
    fun printDoc(activity: BaseActivity<*>, uri: Uri) {
        activity.lifecycleScope.launch {
            var path = uriToFile(uri, activity)
            if(path != null){
                if (path.isEmpty()) {
                    KLogger.d("文件不存在")
                } else {
                    KLogger.d(path)
                    HprtSdk.parseDoc(path)
                }
            }
        }
    }

    //  Uri 转 file
    private suspend fun uriToFile(uri: Uri, activity: BaseActivity<*>): String? {
        // The name is resolved in order: the document's display name, then the last segment of the
        // URL-decoded Uri, then UriUtils when the name is all digits.
        val documentFile = DocumentFile.fromSingleUri(activity, uri)
        var name = documentFile?.name

        name ?: let {
            var decode = URLDecoder.decode(uri.toString(), "UTF-8")
            name = File(decode).name
        }

        if (name != null && TextUtils.isDigitsOnly(name)) {
            name = UriUtils.uri2File(uri).name
        }
        val dirFile = File(activity.filesDir, "copyFile")
        if (!dirFile.exists()) {
            dirFile.mkdirs()//递归，不仅创建自己，父目录没有也会创建
        }
        // Wrapping the name in File(...).name keeps only its last path segment, which drops any
        // directory parts.
        val file = File(dirFile, File(name.toString()).name)
        // The file must resolve to a direct child of copyFile. For example, a name of ".."
        // resolves to filesDir itself, fails the prefix check and returns "".
        if (!file.canonicalPath.startsWith(dirFile.canonicalPath + File.separator)) {
            return ""
        }

        // The loading dialog covers only the copy, not the name lookup.
        activity.showLoadingDialog()
        // The copy's path is returned as given, and printDoc passes it straight to parseDoc.
        val path = KtUtil.copyFile(uri, activity.contentResolver, file.absolutePath)
        activity.dismissLoadingDialog()
        return path
    }

    fun getPrinterInfo(activity: FragmentActivity, callback: PrinterInfoCallback) {
        activity.lifecycleScope.launch {
            // Keys are the SDK's own labels; the callback fires once per emission.
            HprtSdk.getPrinterInfo().collect {
                // A key missing from the emitted map leaves that field null rather than failing.
                val printerInfo = PrinterInfo(
                    it["型号"],
                    it["蓝牙名称"],
                    it["mac"],
                    it["序列号"],
                    it["ssid"],
                    it["固件版本"],
                    it["ip"]
                )
                callback.onPrinterInfo(printerInfo)
            }
        }
    }

    fun connectFtBluetooth(
        activity: AppCompatActivity,
        printerName: String,
        mac: String,
        callback: OperationCallback<Void?>
    ) {
        activity.lifecycleScope.launch {
            // Every emission is reported: true calls onSuccess(null) and false calls onFail, so
            // callers may be notified more than once.
            HprtSdk.connectFtBluetooth(printerName, mac).collect {
                if (it) {
                    callback.onSuccess(null)
                } else {
                    callback.onFail()
                }
            }
        }
    }

    fun queryModel(activity: AppCompatActivity, deviceName: String, callback: OperationCallback<String>) {
        activity.lifecycleScope.launch {
            // Each emitted model string is forwarded as it arrives, with no failure path.
            HprtSdk.queryModel(deviceName).collect {
                callback.onSuccess(it)
            }
        }
    }

    fun querySN(activity: AppCompatActivity, deviceName: String, callback: OperationCallback<String>) {
        activity.lifecycleScope.launch {
            HprtSdk.queryPrinterSN(deviceName).collect {
                callback.onSuccess(it)
            }
        }
    }

    fun configPrinter(activity: AppCompatActivity, ssid: String, password: String,  netType: Int, callback: OperationCallback<Void?>) {
        activity.lifecycleScope.launch {
            // The SSID, password and netType are passed to the SDK unchanged.
            val netInfo = NetInfo(ssid, password, netType)
            HprtSdk.allocationFTWifi(netInfo).collect {
                if(it){
                    callback.onSuccess(null)
                } else {
                    callback.onFail()
                }
            }
        }
    }

    fun queryPrinterIp(activity: AppCompatActivity, callback: OperationCallback<String>) {
        activity.lifecycleScope.launch {
            HprtSdk.queryPrinterIP().collect {
                callback.onSuccess(it)
            }
        }
    }

    /**
     * 连接打印机
     */
    fun connectPrinter(activity: AppCompatActivity, info: NecessaryInfo, connectFtListener:ConnectFtListener) {
        activity.lifecycleScope.launch {
            // Results come back through connectFtListener rather than a Flow, so nothing here
            // calls a callback.
            HprtSdk.connectFt(activity, info, connectFtListener)
        }
    }

    /**
     * 关闭打印机连接
     */
    fun disconnectPrinter(activity: AppCompatActivity, callback: OperationCallback<Void?>) {
        activity.lifecycleScope.launch {
            HprtSdk.disconnectFt().collect {
                if (it) {
                    callback.onSuccess(null)
                } else {
                    callback.onFail()
                }
            }
        }
    }

    /**
     * 打印机是否连接
     */
    fun isPrinterConnected():Boolean{
        // No SDK query is made; the check only reads whether the service currently holds an active
        // device.
        return PrintV2Service.activeDevice != null
    }

    /**
     * 查询打印机云端状态
     */
    fun queryPrinterCloudState(activity: AppCompatActivity, sn: String, callback: OperationCallback<FTPrinterState>){
        activity.lifecycleScope.launch {
            HprtSdk.queryCloudState(sn).collect {
                callback.onSuccess(it)
            }
        }
    }

    // 空方法，调用时触发对象初始化
    fun init() {}

    /**
     * Being Parcelable, it can be placed in a Bundle or Intent.
     */
    @Parcelize
    data class PrinterInfo(
        val printerModel: String?,
        val printerName: String?,
        val mac: String?,
        val printerSN: String?,
        val ssid: String?,
        val firmwareVersion: String?,
        val printerIP: String?
    ) : Parcelable

    interface PrinterInfoCallback {
        fun onPrinterInfo(printerInfo: PrinterInfo)
    }

    /**
     * The result is nullable, and operations typed Void? always pass null to onSuccess.
     */
    interface OperationCallback<T> {
        fun onSuccess(result: T?)
        fun onFail()
    }
}
