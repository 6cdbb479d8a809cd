package com.dralatro.rbmanager.ui.fragment.homeui

import androidx.fragment.app.Fragment
import com.dralatro.rbmanager.mode.entity.BindInfo
import com.dralatro.rbmanager.ui.fragment.AddNewDeviceFragment
import com.dralatro.rbmanager.ui.fragment.AiDeskHomeFragment
import com.dralatro.rbmanager.ui.fragment.HomeFragment
import com.dralatro.rbmanager.ui.fragment.PrinterHomeFragment

/**
 * The device home's pages by device type: tablet, printer, AI desk, and the add-device page when no device is
 * bound (type 10). Each DeviceUIManager gets its own providers, so each device home makes its own pages.
 */
object ProviderRegistery {

    fun doRegister(manager: DeviceUIManager) {
        manager.registerFragmentProvider(Provider<HomeFragment, Boolean>(BindInfo.IDevice.DEVICE_TYPE_TABLET,
            { HomeFragment() }) { page, reloadData -> page.updateBindDeviceInfo(reloadData == true) })
        manager.registerFragmentProvider(Provider<PrinterHomeFragment, Any>(BindInfo.IDevice.DEVICE_TYPE_PRINTER,
            { PrinterHomeFragment() }) { page, _ -> page.refresh() })
        manager.registerFragmentProvider(Provider<AiDeskHomeFragment, Any>(BindInfo.IDevice.DEVICE_TYPE_DESK,
            { AiDeskHomeFragment() }) { page, _ -> page.refresh() })
        manager.registerFragmentProvider(Provider<AddNewDeviceFragment, Any>(10,
            { AddNewDeviceFragment() }) { _, _ -> })
    }

    private class Provider<F : Fragment, T>(
        private val type: Int,
        private val create: () -> F,
        private val update: (F, T?) -> Unit
    ) : FragmentProvider<T> {
        private var page: F? = null

        override fun getFragmentType(): Int = type

        override fun providerFragment(): Fragment = page ?: create().also { page = it }

        override fun updateFragment(data: T?) {
            page?.let { update(it, data) }
        }
    }
}
