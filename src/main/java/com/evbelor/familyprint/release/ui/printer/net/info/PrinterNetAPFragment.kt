/*
 * Binds the activity-shared PrinterNetInfoViewModel to the layout and forwards clicks on the
 * button and label to it. It also slides the content up when the soft keyboard would cover the
 * action button. The keyboard listener is added in startObserve and removed in onDestroyView, so
 * the two work as a pair.
 */
package com.evbelor.familyprint.release.ui.printer.net.info

import android.graphics.Rect
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.evbelor.hiprintsdk.R
import com.evbelor.hiprintsdk.databinding.PrinterNetApFragmentBinding
import com.evbelor.lib.mvvm.base.BaseVMFragment
import com.evbelor.lib.mvvm.ext.clickWithTrigger
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PrinterNetAPFragment :
    BaseVMFragment<PrinterNetApFragmentBinding>(R.layout.printer_net_ap_fragment) {
    /**
     * Koin scopes this to the host activity, so sibling fragments get the same instance.
     */
    private val viewModel: PrinterNetInfoViewModel by sharedViewModel()

    override fun initData() {

    }

    override fun initView() {
        with(mBinding) {
            vm = viewModel
            actionButton.clickWithTrigger {
                viewModel.connectNet(1)
            }
            firstLabel.clickWithTrigger {
                viewModel.setConnectType(0)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        KeyboardUtils.unregisterSoftInputChangedListener(requireActivity().window)
        clearViews()
    }

    override fun startObserve() {
        // 键盘状态监听
        val buttonRect = Rect()
        // The offset is the gap between the button bottom and the keyboard top. For example,
        // screen 2000, bottom 1500, keyboard 600 and nav bar 100 give -200, which lifts the
        // content 200px.
        KeyboardUtils.registerSoftInputChangedListener(requireActivity()) { height ->
            val binding = mBinding
            if (height > 0) {
                // 计算actionButton的位置
                binding.actionButton.getGlobalVisibleRect(buttonRect)
                val offset =
                    ScreenUtils.getScreenHeight() - buttonRect.bottom - height - BarUtils.getNavBarHeight()
                // A positive gap means the button stays visible above the keyboard, so nothing
                // moves.
                if (offset > 0) {
                    return@registerSoftInputChangedListener
                }
                // 上移
                binding.contentLayout.animate().translationYBy(offset.toFloat())
                    .setDuration(200L).start()
            } else {
                // 下移
                binding.contentLayout.animate().translationY(0f).setDuration(200L)
                    .start()
            }
        }
    }

    var viewCache = mutableMapOf<Int, View>()

    fun clearViews() {
        viewCache.clear()
    }
}
