/*
 * A singleton facade through which a host app sets up the printing SDK and then discovers,
 * connects, queries, disconnects and prints. init must run first. It stores the Application,
 * starts the two printer helpers, binds PrintV2Service and starts Koin, and the injected
 * repositories and the routed print provider resolve only after that. Connect and query methods
 * return Flows, and most of them do their blocking work on Dispatchers.IO. The disconnect flows
 * clear PrintV2Service.activeDevice and broadcast the lost device. Discovery and FT network setup
 * each keep one reusable instance, which clears its own field through a completion callback.
 */
package com.evbelor.familyprint.release

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.os.IBinder
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.evbelor.familyprint.release.app.CustomAdaptStrategy
import com.evbelor.familyprint.release.app.RouteTable
import com.evbelor.familyprint.release.di.allModules
import com.evbelor.familyprint.release.discovery.DeviceDiscovery
import com.evbelor.familyprint.release.listener.CloudPermissionListener
import com.evbelor.familyprint.release.listener.CloudPrintListener
import com.evbelor.familyprint.release.listener.ConnectFtListener
import com.evbelor.familyprint.release.listener.ConnectMtListener
import com.evbelor.familyprint.release.listener.DeviceDiscoveryListener
import com.evbelor.familyprint.release.listener.DisconnectListener
import com.evbelor.familyprint.release.listener.OpenDeviceInfoPageListener
import com.evbelor.familyprint.release.model.data.DeviceEntity
import com.evbelor.familyprint.release.model.data.FTPrinterState
import com.evbelor.familyprint.release.model.data.FilterType
import com.evbelor.familyprint.release.model.data.NecessaryInfo
import com.evbelor.familyprint.release.model.data.PrinterState
import com.evbelor.familyprint.release.model.repository.PrinterRepository
import com.evbelor.familyprint.release.print.process.attr.PrintAttr
import com.evbelor.familyprint.release.provider.IPrintProvider
import com.evbelor.familyprint.release.service.PrintV2Service
import com.evbelor.familyprint.release.ui.preview.schedule.CloudPrint
import com.evbelor.familyprint.release.ui.printer.connect.ConnectMt
import com.evbelor.familyprint.release.ui.printer.net.info.NetInfo
import com.evbelor.familyprint.release.ui.printer.net.info.PrinterNetConfig
import com.evbelor.familyprint.release.utils.HprtUtil
import com.evbelor.hiprintsdk.R
import com.evbelor.lib.mvvm.ext.action
import com.evbelor.lib.mvvm.ext.async
import com.evbelor.lib.mvvm.utils.KAppUtils
import com.evbelor.lib.mvvm.utils.KLogger
import com.evbelor.lib.mvvm.utils.RxKotlinDispatcher
import com.evbelor.lib_ft800.FTHelper
import com.evbelor.lib_ft800.listener.ConnectListener
import com.evbelor.libmt810.MTHelper
import com.google.gson.JsonParseException
import com.tencent.mmkv.MMKV
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.melvelin.lib.opencv.BitmapUtils
import app.cloud.DeviceCloudApi
import app.printer.PrintSettingsStore
import app.printer.PrinterStateMonitor
import es.dmoral.toasty.Toasty
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import java.io.File
import java.io.InterruptedIOException
import java.lang.ref.WeakReference
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import me.pqpo.smartcropperlib.SmartCropper
import org.json.JSONException
import org.koin.android.ext.koin.androidContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

object HprtSdk : KoinComponent {
    /**
     * Resolved from Koin on first access, so any use before init has started Koin fails.
     */
    private val printerRepository: PrinterRepository by inject()
    private val deviceRepository: DeviceCloudApi by inject()

    /**
     * Assigned at the start of init; reading it earlier throws
     * UninitializedPropertyAccessException, and initAutoSize and the error dispatcher both read
     * it.
     */
    internal lateinit var app: Application

    /**
     * Only the setter below changes it; the internal getter lets other SDK code read the listener
     * without being able to replace it.
     */
    private var mCloudPermissionListener: CloudPermissionListener? = null

    internal val cloudPermissionListener: CloudPermissionListener?
        get() = mCloudPermissionListener

    private var mDisconnectListener: DisconnectListener? = null

    internal val disconnectListener: DisconnectListener?
        get() = mDisconnectListener

    private var mOpenDeviceInfoPageListener: OpenDeviceInfoPageListener? = null

    internal val openDeviceInfoPageListener: OpenDeviceInfoPageListener?
        get() = mOpenDeviceInfoPageListener


    /**
     * Chosen by init; it picks the test or production cloud domain, ARouter's debug mode and
     * KLogger's setup.
     */
    internal var isDebug: Boolean = false

    /**
     * Looked up through ARouter on first use, so it needs ARouter.init from initThird; if the
     * route yields something that is not an IPrintProvider, the cast throws.
     */
    private val printProvider: IPrintProvider by lazy {
        ARouter.getInstance().build("/Print/Provider")
            .navigation() as IPrintProvider
    }

    /**
     * Forwards unchanged to CloudPrint.print; progress and results reach the caller only through
     * cloudPrintListener.
     */
    fun cloudPrint(
        sn: String,
        printAttr: PrintAttr,
        picturePathList: List<String>,
        cloudPrintListener: CloudPrintListener
    ) {
        CloudPrint.print(sn, printAttr, picturePathList, cloudPrintListener)
    }

    /**
     * Both filters end in the same errorDiffusionFloyd2 pass with factor 1.1; PaperPicture first
     * runs BitmapUtils.enhance on the same input bitmap.
     */
    fun getFilterBitmap(bitmap: Bitmap, filterType: FilterType): Bitmap {
        return when (filterType) {
            FilterType.Doc -> BitmapUtils.errorDiffusionFloyd2(bitmap, 1.1)
            FilterType.PaperPicture -> {
                BitmapUtils.enhance(bitmap)
                BitmapUtils.errorDiffusionFloyd2(bitmap, 1.1)
            }
        }
    }

    /**
     * 初始化SDK
     * @param application
     * @param isDebug 是否测试环境
     */
    fun init(application: Application, isDebug: Boolean) {
        // These two assignments come first because initThird, initAutoSize and the error
        // dispatcher registered later all read them.
        this.isDebug = isDebug
        app = application
        // Both helpers get the same debug flag, so FT and MT devices use the same environment as
        // the cloud domain below.
        FTHelper.INSTANCE.init(application, isDebug)
        MTHelper.INSTANCE.init(application, isDebug)
        // Registers the domain key "atlas" with RetrofitUrlManager, so requests tagged with that
        // key go to the test or production host chosen by isDebug.
        RetrofitUrlManager.getInstance()
            .putDomain("atlas", if (isDebug) "https://test.cloud.example" else "https://cloud.example")
        bindService(application)
        // Runs last and starts Koin, so printerRepository and deviceRepository can be used only
        // after init has returned.
        initThird(application)
    }


    /**
     * 初始化三方库
     */
    private fun initThird(application: Application) {
        PDFBoxResourceLoader.init(application)
        KAppUtils.init(application)

        // Global toast style: 13 text size with queueing turned off.
        Toasty.Config.getInstance()
            .setTextSize(13)
            .allowQueue(false)
            .apply()
        // Receives RxJava errors that no subscriber handled. A NullPointerException goes to the
        // current thread's uncaught-exception handler, so it is not swallowed. Any other error is
        // only logged, with an empty message when localizedMessage is null.
        RxJavaPlugins.setErrorHandler { e ->
            if (e is NullPointerException) {
                Thread.currentThread().uncaughtExceptionHandler.uncaughtException(
                    Thread.currentThread(),
                    e
                )
            } else {
                KLogger.e(e.localizedMessage ?: "")
            }
        }

        //初始化MMKV
        MMKV.initialize(application, application.filesDir.absolutePath + "/mmkv")


        // A failure to build the image detector is printed and ignored, so init still goes on to
        // set up routing, Koin and the error mapping.
        try {
            SmartCropper.buildImageDetector(application)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        KLogger.init(isDebug)
        if (isDebug) {
            // ARouter's log and debug switches are set before ARouter.init below, as ARouter
            // requires for them to take effect.
            ARouter.openLog()
            ARouter.openDebug()
        }
        // As with Koin below, a second Application in one process (a test run) initialises ARouter
        // again, or it keeps starting activities from the first one. Before any init this throws.
        runCatching { ARouter.getInstance() }.getOrNull()?.destroy()
        RouteTable.register()
        ARouter.init(application)
        // Needs app, which was assigned at the start of init.
        initAutoSize()
        // A host that creates its Application more than once in one process (a test run) starts
        // Koin again with the new one.
        if (GlobalContext.getOrNull() != null) stopKoin()
        // After this the `by inject()` properties can resolve; allModules supplies the bindings.
        startKoin {
            androidContext(application)
            modules(allModules)
        }



        // Turns a throwable into a user-facing string resource. Order matters because
        // SocketTimeoutException extends InterruptedIOException, and ConnectException and
        // NoRouteToHostException extend SocketException. For example, a NoRouteToHostException
        // stops at its own branch and never reaches the generic connect_error branch. A null
        // throwable or one without a message falls back to un_know_error.
        RxKotlinDispatcher.INSTANCE.errorDispatcher = { t, reportError ->
            when (t) {
                is InterruptedIOException, is SocketTimeoutException ->
                    reportError(app.getString(R.string.net_connection_timeout))

                is ConnectException, is UnknownHostException ->
                    reportError(app.getString(R.string.net_is_not_connected))

                is ParseException, is JsonParseException, is JSONException ->
                    reportError(app.getString(R.string.data_parsing_error))

                is NoRouteToHostException ->
                    reportError(app.getString(R.string.unable_to_connect_server))

                is SocketException ->
                    reportError(app.getString(R.string.connect_error))

                else ->
                    reportError(t?.message ?: app.getString(R.string.un_know_error))
            }
        }
    }

    /**
     *  分辨率适配
     */
    private fun initAutoSize() {
        // Makes sure AutoSize is initialised with app before its strategy and listener are
        // replaced.
        AutoSize.checkAndInit(app)
        AutoSizeConfig.getInstance().autoAdaptStrategy = CustomAdaptStrategy()
        AutoSizeConfig.getInstance().setOnAdaptListener(object : onAdaptListener {
            override fun onAdaptBefore(target: Any?, activity: Activity?) {
                AutoSizeConfig.getInstance().run {
                    // The screen size is read again before every adaptation, so the current size
                    // is used rather than one captured at startup.
                    screenWidth = ScreenUtils.getScreenWidth()
                    screenHeight = ScreenUtils.getScreenHeight()
                    // On tablets, stop is called with the activity being adapted, which turns off
                    // AutoSize's scaling.
                    if (DeviceUtils.isTablet()) {
                        AutoSizeConfig.getInstance().stop(activity)
                    }
                }
            }

            // Nothing is needed after adaptation.
            override fun onAdaptAfter(target: Any?, activity: Activity?) {

            }
        })
    }

    /**
     * Opens the file dispatch screen for a document path. The displayed name drops the extension,
     * so "/x/report.pdf" gives "report", and a fixed module label goes in the "extra" bundle.
     */
    fun parseDoc(filePath: String) {
        ARouter.getInstance().build("/File/DispatchView")
            .withString("filePath", filePath)
            .withString("fileName", File(filePath).nameWithoutExtension)
            .withBundle("extra", bundleOf("module" to "文档打印"))
            .navigation()
    }

    /**
     * 连接FT设备
     */
    fun connectFt(
        activity: FragmentActivity,
        necessaryInfo: NecessaryInfo,
        connectFtListener: ConnectFtListener
    ) {
        val deviceName = necessaryInfo.printerName
        val printerSN = necessaryInfo.sn
        val printerModel = necessaryInfo.printerModel
        val mac = necessaryInfo.mac
        val ssid = necessaryInfo.ssid
        val printerIp = necessaryInfo.printerIp
        val configNetType = necessaryInfo.configNetType
        // The entity is built from the caller's info and always tagged as an FT series device.
        val deviceEntity = DeviceEntity(
            configNetType = configNetType,//设备类型。配网/蓝牙
            mac = mac,
            printerModel = printerModel,
            printerName = deviceName,
            printerSN = printerSN,
            printerIP = printerIp,
            ssid = ssid,
            printerSeries = IPrintProvider.FT
        )
        // One PrinterNetConfig is reused across calls, and its completion callback nulls the field
        // so the next call builds a new one. While an instance exists, the activity it was first
        // built with stays in use.
        if (mPrinterNetConfig == null) {
            mPrinterNetConfig = PrinterNetConfig(activity, deviceEntity, connectFtListener) {
                mPrinterNetConfig = null
            }
        }
        // Entity and listener are set again because a reused instance still holds the ones from
        // the call that created it.
        mPrinterNetConfig!!.setDeviceEntity(deviceEntity)
        mPrinterNetConfig!!.setListener(connectFtListener)
        mPrinterNetConfig!!.start()
    }


    /**
     * 查询打印机耗材类型
     */
    suspend fun queryConsumableType(): Flow<String> {
        // Forwards to PrinterRepository; the value arrives through the returned Flow, and the
        // other query methods below follow the same pattern.
        return printerRepository.queryConsumableType()
    }

    /**
     * 查询打印机耗材型号
     */
    suspend fun queryConsumableModel(): Flow<String> {
        return printerRepository.queryConsumableModel()
    }

    /**
     * 查询打印机固件版本
     */
    suspend fun queryFirmwareVersion(): Flow<String> {
        return printerRepository.queryFirmwareVersion()
    }


    /**
     * 查询打印机型号
     */
    suspend fun queryModel(deviceName: String): Flow<String> {
        return printerRepository.queryModel(deviceName)
    }

    /**
     * 查询打印机ip
     */
    suspend fun queryPrinterIP(): Flow<String> {
        return printerRepository.queryPrinterIP()
    }

    /**
     * 查询打印机序列号
     */
    suspend fun queryPrinterSN(deviceName: String): Flow<String> {
        return printerRepository.queryPrinterSN(deviceName)
    }


    /**
     * 连接蓝牙 Ft
     */
    suspend fun connectFtBluetooth(
        deviceName: String,
        mac: String,
    ): Flow<Boolean> {
        // Only names in HprtUtil's second prefix list are connected. Any other name gets a flow
        // that throws "unsupported device type" when it is collected, so the error reaches the
        // collector and not the caller of this function.
        return when {
            HprtUtil.matchesSecondPrefixList(deviceName) -> {
                realConnectFtBluetooth(deviceName, mac)
            }

            else -> {
                flow<Boolean> {
                    throw Throwable("不支持的设备类型")
                }
            }
        }
    }

    /**
     * 真实连接FT蓝牙
     */
    private suspend fun realConnectFtBluetooth(
        deviceName: String,
        mac: String
    ): Flow<Boolean> {
        // Both existing FT links are dropped before a new connection is tried, so the helper never
        // holds two connections at once.
        return flow {
            FTHelper.INSTANCE.disconnectBluetooth()
            FTHelper.INSTANCE.disconnect()
            // Names outside the first prefix list use the blocking connectBluetooth result
            // directly. Names inside it use connectBle, whose callbacks are bridged into a suspend
            // call. A name matching both the first and second lists therefore goes through
            // connectBle.
            val isConnected = if (!HprtUtil.matchesFirstPrefixList(deviceName)) {
                FTHelper.INSTANCE.connectBluetooth(mac)
            } else {
                suspendCancellableCoroutine<Boolean> { cancellableContinuation ->
                    val reference = WeakReference(cancellableContinuation)
                    FTHelper.INSTANCE.connectBle(mac, object : ConnectListener {
                        override fun onFail(e: Exception?) {
                            KLogger.d("connectBle onFail")
                            reference.get()?.resume(false)
                        }

                        override fun onSuccess() {
                            KLogger.d("connectBle onSuccess")
                            reference.get()?.resume(true)
                        }

                        override fun onDeviceLost(e: Exception?) {
                        }

                    })
                }
            }
            // flowOn moves the disconnects and the connect attempt onto Dispatchers.IO.
            emit(isConnected)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 连接蓝牙 MT
     */
    fun connectMt(
        activity: FragmentActivity,
        deviceName: String,
        mac: String,
        connectMtListener: ConnectMtListener
    ) {
        // Names in the third prefix list become MT_V2 devices with configNetType 3; any other name
        // becomes MT with configNetType 2.
        val printerSeries = when {
            HprtUtil.matchesThirdPrefixList(deviceName) -> IPrintProvider.MT_V2
            else -> IPrintProvider.MT
        }
        val configNetType = when {
            HprtUtil.matchesThirdPrefixList(deviceName) -> 3
            else -> 2
        }
        val deviceEntity = DeviceEntity(
            configNetType = configNetType,//设备类型。配网/蓝牙
            mac = mac,
            printerName = deviceName,
            printerSeries = printerSeries,
        )
        // Connection and its result reporting are left to ConnectMt; a first call also triggers
        // the ARouter lookup of printProvider.
        ConnectMt.connect(
            activity,
            deviceEntity,
            printProvider,
            printerRepository,
            connectMtListener
        )
    }

    /**
     * Sends the network's ssid, password and configNetType to the printer through the repository.
     */
    suspend fun allocationFTWifi(netInfo: NetInfo): Flow<Boolean> {
        return printerRepository.allocationFTWifi(
            netInfo.ssid,
            netInfo.password,
            netInfo.configNetType
        )
    }


    /**
     * 获取打印机相关信息
     */
    suspend fun getPrinterInfo(): Flow<Map<String, String>> {
        // The firmware version is combined with the fields of the active device. The `!!` throws
        // when PrintV2Service.activeDevice is null at mapping time, and a null mac becomes an
        // empty string. The keys are Chinese labels for model, Bluetooth name, serial number and
        // firmware version, plus mac, ip and ssid.
        return HprtUtil.checkConnect {
            queryFirmwareVersion().map { version ->
                with(PrintV2Service.activeDevice!!) {
                    mapOf(
                        "型号" to printerModel,
                        "蓝牙名称" to printerName,
                        "mac" to (mac ?: ""),
                        "序列号" to printerSN,
                        "ip" to printerIP,
                        "ssid" to ssid,
                        "固件版本" to version
                    )
                }
            }
        }
    }

    private fun bindService(application: Application) {
        // BIND_AUTO_CREATE creates PrintV2Service and keeps it running while bound. The callbacks
        // are empty and the connection object is not stored, so the binding serves only to keep
        // the service alive.
        application.bindService(
            Intent(application, PrintV2Service::class.java),
            object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName?, service: IBinder?) {}
                override fun onServiceDisconnected(name: ComponentName?) {}
            },
            Context.BIND_AUTO_CREATE
        )
    }


    /**
     * The disconnect runs on Dispatchers.IO. onEach sits after flowOn, so the cleanup and
     * broadcast run in the collector's context, and only when a device was active.
     */
    fun disconnectFt(): Flow<Boolean> = flow {
        FTHelper.INSTANCE.disconnect()
        emit(true)
    }.flowOn(Dispatchers.IO).onEach { b ->
        if (b && PrintV2Service.activeDevice != null) {
            // The device is kept before the field is cleared so that the broadcast can carry it
            // under "DeviceEntity"; an ordered broadcast delivers it to receivers one at a time.
            val lostDevice = PrintV2Service.activeDevice
            PrintV2Service.activeDevice = null
            val deviceIntent = Intent("com.evbelor.module.print.service.FT_DEVICE_LOST")
            deviceIntent.putExtra("DeviceEntity", lostDevice)
            app.sendOrderedBroadcast(deviceIntent, null)
        }
    }

    fun disconnectMt(): Flow<Boolean> = flow {
        // The series comes from the provider's bound device, not from activeDevice. Only MT_V2
        // devices call MTHelper.disconnect, yet true is emitted in every case.
        when (currentDevice?.printerSeries) {
            IPrintProvider.MT_V2 -> MTHelper.INSTANCE.disconnect()
            else -> {}
        }
        emit(true)
    }.flowOn(Dispatchers.IO).onEach { b ->
        if (b) {
            val lostDevice = PrintV2Service.activeDevice
            PrintV2Service.activeDevice = null
            val deviceIntent = Intent("com.evbelor.module.print.service.MT_DEVICE_LOST")
            deviceIntent.putExtra("DeviceEntity", lostDevice)
            app.sendOrderedBroadcast(deviceIntent, null)
        }
    }

    /**
     * Read from the print provider on each access and written by setCurrentDevice; it is separate
     * from PrintV2Service.activeDevice.
     */
    val currentDevice: DeviceEntity?
        get() = printProvider.getBindDevice()

    fun setCurrentDevice(deviceEntity: DeviceEntity) {
        printProvider.saveBindDevice(deviceEntity)
    }


    /**
     * 获取云打印状态
     */
    suspend fun queryCloudState(sn: String): Flow<FTPrinterState> {
        // A serial already recorded in PrintSettingsStore is queried directly. An unrecorded one
        // is first bound to the cloud, and a 200 reply records it, so the next call skips binding.
        // Every non-200 reply becomes FTPrinterState(-1, message), with "UnKnow Error" when the
        // message is null.
        return if (PrintSettingsStore.isSnRecorded(sn)) {
            flow {
                val  cloudPrintState=   getCloudPrintState(sn)
                emit(cloudPrintState)
            }.flowOn(Dispatchers.IO)
        } else {
            flow {
               val single= deviceRepository.bindCloud(sn)
                    .flatMap {
                        if (it.code == 200) {
                            PrintSettingsStore.recordSn(sn)
                            deviceRepository.queryDeviceState(sn)
                                .map {
                                    if (it.code == 200) {
                                        // A 200 reply without data throws here.
                                        it.data!!
                                    } else {
                                        FTPrinterState(-1, it.msg ?: "UnKnow Error")
                                    }
                                }
                        } else {
                            Single.just(FTPrinterState(-1, it.msg ?: "UnKnow Error"))
                        }
                    }

                // The Rx Single is bridged into the flow. Its error callback's value becomes the
                // message of a -1 state, so request failures are emitted as states rather than
                // thrown.
                val  printerState=  suspendCancellableCoroutine<FTPrinterState> { continuation ->
                    single.async().action({
                         continuation.resume(it)
                    },{
                         continuation.resume(FTPrinterState(-1, it))
                    })

                }



                emit(printerState)
            }.flowOn(Dispatchers.IO)
        }
    }

    /**
     * This is the same state query used after a fresh bind, and it maps codes and errors the same
     * way: 200 gives data, and anything else gives state -1.
     */
    private suspend fun getCloudPrintState(sn: String): FTPrinterState {
      return  suspendCancellableCoroutine { continuation ->
            val queryDeviceState = deviceRepository.queryDeviceState(sn).async()
            queryDeviceState.action({
                if (it.code == 200) {
                    continuation.resume(it.data!!)
                } else {
                    continuation.resume(FTPrinterState(-1, it.msg ?: "UnKnow Error"))
                }
            }, {
                continuation.resume(FTPrinterState(-1, it))
            })
        }
    }

    /**
     * 注册打印设备状态监听
     */
    fun registerPrinterStateListener(
        activity: FragmentActivity,
        listener: (PrinterState) -> Unit
    ) {
        // The activity and listener are passed to PrinterStateMonitor;
        // unregisterPrinterStateListener below passes the same pair to remove it.
        PrinterStateMonitor.registerListener(activity, listener)
    }

    /**
     * 取消监听
     */
    fun unregisterPrinterStateListener(
        activity: FragmentActivity,
        listener: (PrinterState) -> Unit
    ) {
        PrinterStateMonitor.unregisterListener(activity, listener)
    }

    /**
     * 设置云打印权限监听器
     */
    fun setCloudPermissionListener(cloudPermissionListener: CloudPermissionListener) {
        // Replaces any previous listener, so only one is held at a time; the same holds for the
        // two setters below.
        mCloudPermissionListener = cloudPermissionListener
    }

    /**
     * 设置断开连接监听器
     */
    fun setDisconnectListener(disconnectListener: DisconnectListener) {
        mDisconnectListener = disconnectListener
    }

    /**
     * 设置打开设备信息页监听器
     */
    fun setOpenDeviceInfoPageListener(openDeviceInfoPageListener: OpenDeviceInfoPageListener) {
        mOpenDeviceInfoPageListener = openDeviceInfoPageListener
    }

    /**
     * DeviceDiscovery 单例，这里处理下
     */
    private var mDeviceDiscovery: DeviceDiscovery? = null

    /**
     * 开始设备发现
     */
    fun startDiscovery(
        activity: FragmentActivity,
        deviceDiscoveryListener: DeviceDiscoveryListener
    ) {
        // Uses the same reuse pattern as mPrinterNetConfig: a live instance keeps its first
        // activity, gets the new listener and is restarted.
        if (mDeviceDiscovery == null) {
            mDeviceDiscovery = DeviceDiscovery(activity, deviceDiscoveryListener) {
                mDeviceDiscovery = null
            }
        }
        mDeviceDiscovery!!.setListener(deviceDiscoveryListener)
        mDeviceDiscovery!!.start()
    }

    /**
     * Holds the reusable FT network setup for connectFt; its completion callback sets it back to
     * null.
     */
    private var mPrinterNetConfig: PrinterNetConfig? = null


    /**
     * 打印图片
     */
    fun printPictures(pathList: List<String>) {
        // The paths are copied into an ArrayList because withStringArrayList takes that type.
        ARouter.getInstance()
            .build("/Main/PrintPreview")
            .withStringArrayList("tag_image_list", ArrayList(pathList))
            .navigation()
    }

}
