/*
 * Drives the Wi-Fi step of printer network setup through a view model shared with the host
 * activity. Taps re-read or change the SSID, start the connection, or switch the connection type.
 * startObserve registers a soft-keyboard listener, which onDestroyView unregisters, that slides
 * the root layout up when the keyboard would cover the connect button.
 */
package com.evbelor.familyprint.release.ui.printer.net.info

import android.annotation.SuppressLint
import android.graphics.Rect
import android.text.Html
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.evbelor.hiprintsdk.R
import com.evbelor.hiprintsdk.databinding.PrinterNetWifiFragmentBinding
import com.evbelor.lib.mvvm.base.BaseVMFragment
import com.evbelor.lib.mvvm.ext.clickWithTrigger
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PrinterNetWifiFragment :
    BaseVMFragment<PrinterNetWifiFragmentBinding>(R.layout.printer_net_wifi_fragment) {
    private val viewModel: PrinterNetInfoViewModel by sharedViewModel()

    @SuppressLint("SetTextI18n")
    override fun initView() {
        mBinding.viewModel = viewModel
        mBinding.tvTip.text =
            Html.fromHtml("目前仅支持<b><font color='#2E2D31'>2.4GHz</font></b> Wi-Fi网络，不支持酒店、机场等需要认证的WiFi，Wi-Fi密码错误是常见的失败原因，请仔细检查")
        mBinding.ivRefresh.clickWithTrigger {
            // Android reports "<unknown ssid>" when the network name cannot be read, so that case
            // is re-fetched like an empty SSID instead of changed.
            if (viewModel.ssid.value.isNullOrEmpty() || viewModel.ssid.value == "<unknown ssid>") {
                viewModel.reGetSSID()
            } else {
                viewModel.changeSSID()
            }
        }
        mBinding.llSSIDArea.clickWithTrigger {
            // Unlike the refresh icon, this only re-reads a missing SSID and does nothing once one
            // is known.
            if (viewModel.ssid.value.isNullOrEmpty()) {
                viewModel.reGetSSID()
            }
        }
        mBinding.button.clickWithTrigger {
            viewModel.connectNet(0)
        }
        mBinding.tvSwitch.clickWithTrigger {
            viewModel.setConnectType(1)
        }
    }

    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        KeyboardUtils.unregisterSoftInputChangedListener(requireActivity().window)

    }

    override fun startObserve() {
        // getGlobalVisibleRect fills this Rect in place, so every keyboard event reuses it.
        val rect = Rect()
        KeyboardUtils.registerSoftInputChangedListener(requireActivity()) { height ->
            onSoftInputChanged(
                rect,
                height
            )
        }
    }

    /**
     * 获取按钮的位置，对比软键盘高度，软键盘遮挡按钮时上移布局，收起时复位
     */
    private fun onSoftInputChanged(rect: Rect, height: Int) {
        if (height > 0) {
            mBinding.button.getGlobalVisibleRect(rect) // 按钮底部Y坐标
            // A negative value means overlap: screen 2000, button bottom 1500, keyboard 600 and
            // nav bar 100 give -200, so the layout moves up 200 px.
            val keyBordY = ScreenUtils.getScreenHeight() - rect.bottom - height - BarUtils.getNavBarHeight()
            if (keyBordY > 0) return
            // The shift is relative to the current offset, while hiding the keyboard resets it to
            // 0.
            mBinding.rootLayout.animate()
                .translationYBy(keyBordY.toFloat())
                .setDuration(200)
                .start()
        } else {
            mBinding.rootLayout.animate()
                .translationY(0f)
                .setDuration(200)
                .start()
        }
    }
}
