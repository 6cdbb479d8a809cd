/*
 * Screen that reads the connected Wi-Fi SSID for printer network setup and hosts two tabs, Wi-Fi
 * and AP, in a ViewPager2 that cannot be swiped. initData registers a receiver for location
 * provider changes and a Wi-Fi network callback. The callback pushes the SSID to the view model,
 * but only while location services are on; otherwise it shows locationDialog. View model events
 * pick the tab, re-request the network, show error dialogs or navigate to
 * "/Main/PrinterNetConfig". requestNetwork stores its work in pendingAction, which runs at once
 * below API 28 and otherwise only after the location permission request succeeds.
 */
package com.evbelor.familyprint.release.ui.printer.net.info

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiInfo
import android.os.Build
import android.provider.Settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils
import com.gyf.immersionbar.ImmersionBar
import com.evbelor.familyprint.release.app.INeedAdaptScreen
import com.evbelor.familyprint.release.widget.PrinterNetProblemDialog
import com.evbelor.familyprint.release.widget.TipDialog
import com.evbelor.familyprint.release.widget.ZOperationDialog2
import com.evbelor.hiprintsdk.R
import com.evbelor.hiprintsdk.databinding.PrinterNetInfoActivityBinding
import com.evbelor.lib.mvvm.base.BaseVMActivity
import com.evbelor.lib.mvvm.ext.clickWithTrigger
import com.evbelor.lib.mvvm.ktx.getConnectivityManager
import com.evbelor.lib.mvvm.ktx.getLocationManager
import com.evbelor.lib.mvvm.ktx.getWifiManager
import com.evbelor.lib.mvvm.utils.KLogger

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

import permissions.dispatcher.ktx.constructPermissionsRequest

class PrinterNetInfoActivity : BaseVMActivity<PrinterNetInfoActivityBinding>(R.layout.printer_net_info_activity),
    INeedAdaptScreen {
    /**
     * Filled from the "mac" extra by the Autowired injector and forwarded unchanged to the config
     * screen.
     */
    @JvmField
    var mac: String? = null

    @JvmField
    var deviceName: String? = null

    @JvmField
    var isBle = false

    /**
     * Handed to viewModel.setConnectType in initData; the value forwarded on navigation comes from
     * netInfo instead.
     */
    @JvmField
    var configType: Int = 0

    /**
     * Work deferred until location permission is granted. requestNetwork overwrites it on every
     * call, and it is nulled after running, so each stored action runs at most once.
     */
    private var pendingAction: (() -> Unit)? = null

    private val tipDialog: TipDialog by lazy {
        TipDialog(this)
    }


    private val problemDialog: PrinterNetProblemDialog by lazy {
        PrinterNetProblemDialog(this)
    }

    private val wifiTipDialog: ZOperationDialog2 by lazy {
        ZOperationDialog2(this).setMessage("打印机配网需要连接Wi-Fi")
            .setLeftRes(R.string.cancel)
            .setRight("前往连接") {
                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            }
    }

    /**
     * Shown whenever location services are off. Its right button opens the system location
     * settings with startActivityForResult.
     */
    private val locationDialog by lazy {
        ZOperationDialog2(this)
            .setMessage("Wi-Fi名称需要定位配合才能正确获取")
            .setLeftRes(R.string.cancel)
            .setRightRes(R.string.go_to_settings) {
                startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 291)
            }
    }

    private val networkRequest by lazy {
        NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .build()
    }

    /**
     * The subclass is chosen on first access by SDK level. On 31+, FLAG_INCLUDE_LOCATION_INFO lets
     * transportInfo carry the SSID, which is read in onCapabilitiesChanged. Below 31, onAvailable
     * reads it from WifiManager.connectionInfo instead. The same object is passed to
     * registerNetworkCallback, requestNetwork and unregisterNetworkCallback.
     */
    private val networkCallback by lazy {
        if (Build.VERSION.SDK_INT >= 31) {
            object : ConnectivityManager.NetworkCallback(FLAG_INCLUDE_LOCATION_INFO) {
                override fun onCapabilitiesChanged(
                    network: Network,
                    networkCapabilities: NetworkCapabilities
                ) {
                    super.onCapabilitiesChanged(network, networkCapabilities)
                    // Callbacks arrive on a ConnectivityManager thread; lifecycleScope moves the
                    // dialog and view model work onto the main thread.
                    lifecycleScope.launch {
                        if (isLocationEnabled()) {
                            val wifiInfo = networkCapabilities.transportInfo
                            if (wifiInfo is WifiInfo) {
                                // The SSID is passed exactly as WifiInfo returns it, with no quote
                                // stripping here.
                                viewModel.setSsidContent(wifiInfo.ssid)
                            }
                        } else {
                            // Capability changes can fire repeatedly, so the isShowing check stops
                            // the dialog from being shown again on top of itself.
                            if (!locationDialog.isShowing) {
                                locationDialog.show()
                            }
                        }
                        // Any Wi-Fi network report means the "connect to Wi-Fi" prompt is no
                        // longer needed, whether or not an SSID was read.
                        if (wifiTipDialog.isShowing) {
                            wifiTipDialog.dismiss()
                        }


                    }
                }
            }
        } else {
            object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    lifecycleScope.launch {
                        if (isLocationEnabled()) {
                            //获取wifi信息
                            val wifiManager = getWifiManager(this@PrinterNetInfoActivity)
                            val wifiInfo = wifiManager?.connectionInfo
                            val ssid = wifiInfo?.ssid
                            if (ssid != null) {
                                viewModel.setSsidContent(ssid)
                            }

                        } else {
                            if (!locationDialog.isShowing) {
                                locationDialog.show()
                            }
                        }
                        if (wifiTipDialog.isShowing) {
                            wifiTipDialog.dismiss()
                        }

                    }
                }
            }
        }
    }

    private val operationDialog: ZOperationDialog2 by lazy {
        ZOperationDialog2(this)
    }

    /**
     * API 29+ asks for fine location, older levels for coarse. Once granted, pendingAction runs.
     * On 29+ location services must also be on; if they are off, locationDialog is shown and
     * pendingAction is kept.
     */
    private val permissionsRequester by lazy {
        constructPermissionsRequest(
            Manifest.permission.ACCESS_FINE_LOCATION.takeIf { Build.VERSION.SDK_INT >= 29 }
                ?: Manifest.permission.ACCESS_COARSE_LOCATION,
            onShowRationale = { request ->
                operationDialog.setMessageRes(R.string.permission_location_for_ssid_rationale)
                    .setLeftRes(R.string.permission_deny) {
                        request.cancel()
                    }
                    .setRightRes(R.string.permission_allow) {
                        request.proceed()
                    }
                    .show()
            },
            onPermissionDenied = {
                tipDialog.setMessageId(R.string.permission_location_for_ssid_denied)
                    .setConfirmButton(R.string.i_got_it)
                    .show()
            },
            onNeverAskAgain = {
                operationDialog.setMessageRes(R.string.permission_location_for_discovery_never_ask_again)
                    .setLeftRes(R.string.cancel)
                    .setRightRes(R.string.permission_go_to_settings) {
                        openAppDetailsSettings()
                    }
                    .show()
            },
            requiresPermission = {
                if (Build.VERSION.SDK_INT >= 29) {
                    if (isLocationEnabled()) {
                        pendingAction?.invoke()
                        pendingAction = null
                    } else {
                        locationDialog.show()
                    }
                } else {
                    pendingAction?.invoke()
                    pendingAction = null
                }
            })
    }

    private val intentFilter by lazy {
        IntentFilter().apply {
            addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
        }
    }

    private var receiver: MyReceiver? = null

    private val viewModel: PrinterNetInfoViewModel by viewModel()

    private val wifiFragment by lazy {
        PrinterNetWifiFragment()
    }

    private val apFragment by lazy {
        PrinterNetAPFragment()
    }

    private val fragments by lazy {
        listOf(wifiFragment, apFragment)
    }

    override fun initData() {

        // The null check makes registration happen only once per instance, even if initData runs
        // again.
        if (receiver == null) {
            receiver = MyReceiver()
            registerReceiver(receiver, intentFilter)
            getConnectivityManager(this)?.registerNetworkCallback(networkRequest, networkCallback)
        }
        viewModel.setConnectType(configType)
    }

    override fun initView() {
        ImmersionBar.with(this).run {
            statusBarColor(R.color.white)
            statusBarDarkFont(true)
            init()
        }
        mBinding.run {
            ivBack.clickWithTrigger {
                onBackPressed()
            }
            tvProblem.clickWithTrigger {
                problemDialog.show()
            }
            // The adapter always returns the same lazily created fragment instances: position 0 is
            // the Wi-Fi tab, position 1 the AP tab.
            vpContent.adapter = object : FragmentStateAdapter(this@PrinterNetInfoActivity) {
                override fun getItemCount(): Int {
                    return fragments.size
                }

                override fun createFragment(position: Int): Fragment {
                    return fragments[position]
                }
            }
            // Tabs change only through selectWifiTab and showApTab.
            vpContent.isUserInputEnabled = false
        }

    }

    override fun onDestroy() {
        // Unregistering a receiver or callback that is not registered throws, for example when
        // initData never ran, so failures are only logged and super.onDestroy still runs.
        kotlin.runCatching {
            receiver?.let {
                unregisterReceiver(it)
            }
            getConnectivityManager(this)?.unregisterNetworkCallback(networkCallback)
        }.onFailure {
            it.printStackTrace()
        }
        super.onDestroy()
    }

    /**
     * Switches to the Wi-Fi tab in either case. The SSID is requested only when Wi-Fi is already
     * connected; otherwise the user is prompted to connect.
     */
    fun selectWifiTab() {
        if (NetworkUtils.isWifiConnected()) {
            requestNetwork()
        } else {
            wifiTipDialog.show()
        }
        mBinding.vpContent.currentItem = fragments.indexOf(wifiFragment)
    }

    override fun startObserve() {
        // 0 selects the Wi-Fi tab, 1 the AP tab; any other value is ignored.
        viewModel.locationEvent.observe(this) {
            when (it) {
                0 -> {
                    selectWifiTab()
                }
                1 -> {
                    showApTab()
                }
            }
        }
        // Handled only on API 29+. The wrapped event is consumed once, so redelivery after a
        // configuration change does not trigger it again; true closes locationDialog and requests
        // the network again.
        viewModel.uiState.observe(this) { event ->
            if (Build.VERSION.SDK_INT >= 29) {
                event?.getContentIfNotHandledOrReturnNull()?.let { flag ->
                    if (flag) {
                        if (locationDialog.isShowing) {
                            locationDialog.cancel()
                        }
                        requestNetwork()
                    }
                }
            }
        }
        // The error-state fields are checked independently, so one state can show a dialog,
        // navigate and prompt at the same time.
        viewModel.errorEvent.observe(this) { state ->
            state.errorMsg?.let { msg ->
                tipDialog.setMessage(msg)
                    .setConfirmButton(R.string.i_got_it)
                    .show()
            }
            // ssid, password and the config type come from the view model's netInfo; name, is_ble
            // and mac come from this activity's own extras.
            state.netInfo?.let {
                ARouter.getInstance().build("/Main/PrinterNetConfig")
                    .withString("ssid", it.ssid)
                    .withString("password", it.password)
                    .withString("name", deviceName)
                    .withBoolean("is_ble", isBle)
                    .withInt("config_type", it.configNetType)
                    .withString("mac", mac)
                    .navigation()
            }
            // Same branching as selectWifiTab, but without switching tabs.
            if (state.isReGetSSID) {
                if (NetworkUtils.isWifiConnected()) {
                   requestNetwork()
                } else {
                    wifiTipDialog.show()
                }
            }
            // The right button opens system Wi-Fi settings so the user can join another network;
            // the new SSID then arrives through networkCallback.
            if (state.isChangeSSID) {
                operationDialog.setMessage("是否前往系统\"设置-WLAN\"中更改Wi-Fi连接？")
                    .setLeft("取消")
                    .setRight("前往更改") {
                        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                    }
                    .show()
            }
        }

    }

    /**
     * Asks ConnectivityManager for a Wi-Fi network so networkCallback fires again and delivers the
     * current SSID.
     */
    private fun requestNetwork() {
        pendingAction = {
            getConnectivityManager(this)?.let { cm ->
                // The callback may already be registered from initData, so it is released first.
                kotlin.runCatching { cm.unregisterNetworkCallback(networkCallback) }
                cm.requestNetwork(networkRequest, networkCallback)
            }
        }
        // Below API 28 the action runs immediately with no permission prompt. From 28 on, it runs
        // only from the permission requester's requiresPermission branch.
        if (Build.VERSION.SDK_INT < 28) {
            pendingAction?.invoke()
            pendingAction = null
        } else {
            KLogger.d("mPermissionsLocation.launch()")
            permissionsRequester.launch()
        }
    }

    /**
     * A missing LocationManager counts as disabled. Before API 28, location is on if either the
     * network or the GPS provider is enabled; for example, GPS off with network on gives true.
     */
    private fun isLocationEnabled(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val locationManager = getLocationManager(this)
            locationManager?.isLocationEnabled ?: false
        } else {
            val networkEnabled =
                getLocationManager(this)?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ?: false
            val gpsEnabled =
                getLocationManager(this)?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
            networkEnabled || gpsEnabled
        }
    }


    private fun openAppDetailsSettings() {
        startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(Utils.getApp().packageName))
    }

    private fun showApTab() {
        mBinding.vpContent.currentItem = fragments.indexOf(apFragment)
    }

    /**
     * On a location provider change, passes the current on/off state to viewModel.connectNet;
     * other actions fall through with no effect.
     */
    inner class MyReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            lifecycleScope.launch {
                when (intent.action) {
                    LocationManager.PROVIDERS_CHANGED_ACTION -> {
                        KLogger.d("LocationManager.PROVIDERS_CHANGED_ACTION")
                        viewModel.connectNet(isLocationEnabled())
                    }
                    null -> {
                        return@launch
                    }
                }
            }

        }
    }
}
