/*
 * Lists a printer's consumable information in a RecyclerView and keeps its status row current.
 * getInfo rebuilds the shared list of key/value items: a status row first, then one row for each
 * value emitted by the SDK's consumable model and type queries. It then refreshes the adapter. A
 * state listener registered with HprtSdk rewrites the status row whenever the printer reports a
 * known state, and onDestroy unregisters it. Retry runs getInfo again.
 */
package com.dralatro.rbmanager.ui.activity

import android.annotation.SuppressLint
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.evbelor.familyprint.release.HprtSdk
import com.evbelor.familyprint.release.model.data.PrinterState
import com.dralatro.rbmanager.base.BaseExActivity
import com.dralatro.rbmanager.base.BaseExActivity.TitleBarConfig.TitleBarConfigBuilder
import com.dralatro.rbmanager.base.BaseExPresenter
import com.dralatro.rbmanager.databinding.ActivityPrinterInfoBinding
import com.dralatro.rbmanager.ui.activity.PrinterInfoActivity.PrinterInfoAdapter
import com.dralatro.rbmanager.ui.activity.PrinterInfoActivity.PrinterInfoItem
import com.dralatro.rbmanager.util.UIUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class PrinterConsumeInfoActivity : BaseExActivity<BaseExPresenter<*>, ActivityPrinterInfoBinding>() {

    /**
     * The adapter holds this same list instance, so changes show after a notify call. Rows are
     * found by their key text.
     */
    val printerInfoItems: MutableList<PrinterInfoItem> = mutableListOf()

    override fun getViewBinding(): ActivityPrinterInfoBinding {
        return ActivityPrinterInfoBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        mBinding?.apply {
            rvPrinterInfo.layoutManager = LinearLayoutManager(this@PrinterConsumeInfoActivity)
            rvPrinterInfo.adapter = PrinterInfoAdapter(printerInfoItems)
        }
        getInfo()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initListener() {
        super.initListener()
        stateListener = {
            val printerInfoItem = printerInfoItems.firstOrNull { it.key == "状态" }
            when (it) {
                PrinterState.NORMAL -> {
                    printerInfoItem?.value = "正常"
                }
                PrinterState.UNCAP -> {
                    printerInfoItem?.value = "开盖"
                }
                PrinterState.LOST -> {
                    printerInfoItem?.value = "断开"
                }
                PrinterState.NO_OFFICIAL_CONSUMABLE -> {
                    printerInfoItem?.value = "耗材不匹配"
                }
                PrinterState.RIBBON_END -> {
                    printerInfoItem?.value = "碳带用尽"
                }
                PrinterState.SUPPLIES_END -> {
                    printerInfoItem?.value = "耗材用尽"
                }
                PrinterState.MISSPAPER -> {
                    printerInfoItem?.value = "缺纸"
                }
                else -> {
                    //忽略掉其它状态
                }
            }
            mBinding?.rvPrinterInfo?.adapter?.notifyDataSetChanged()
        }
        // onDestroy must pass this same listener instance, so stateListener is assigned just
        // above, before registering.
        HprtSdk.registerPrinterStateListener(this, stateListener)
    }

    /** The status listener, registered while the screen lives. */
    private var stateListener: (PrinterState) -> Unit = {}

    override fun onDestroy() {
        HprtSdk.unregisterPrinterStateListener(this, stateListener)
        super.onDestroy()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun getInfo() {
        showLoading()
        // Clearing first keeps a retry from appending duplicate rows. The status row starts as
        // normal until the listener reports otherwise.
        printerInfoItems.clear()
        printerInfoItems.add(PrinterInfoItem("状态", "正常"))
        lifecycleScope.launch {
            try {
                // collect suspends until the model flow completes, so the type query starts only
                // after it. Each emitted value adds its own row; two model values and one type
                // value give four rows.
                HprtSdk.queryConsumableModel().collect {
                    printerInfoItems.add(PrinterInfoItem("耗材型号", it))
                }
                HprtSdk.queryConsumableType().collect {
                    printerInfoItems.add(PrinterInfoItem("耗材类型", it))
                }
                showContent()
                mBinding?.rvPrinterInfo?.adapter?.notifyDataSetChanged()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                UIUtils.showToast(e.message ?: "获取耗材信息失败")
                showError()
            }
        }
    }

    override fun onRetryClick() {
        super.onRetryClick()
        getInfo()
    }

    override fun tiltebuilder(): TitleBarConfigBuilder {
        return TitleBarConfigBuilder()
            .setTitle("耗材信息")
    }

    override fun createPresenter(): BaseExPresenter<*>? {
        return null
    }
}
