/*
 * Shows a fixed help screen of printer questions and answers. The title bar gets a fixed title,
 * and initView fills one text view with a multi-line string. The text explains why the printer
 * needs Wi-Fi and that it supports only the 2.4GHz band. No presenter is used and nothing is
 * loaded.
 */
package com.dralatro.rbmanager.ui.activity

import com.dralatro.rbmanager.base.BaseExActivity
import com.dralatro.rbmanager.base.BaseExActivity.TitleBarConfig.TitleBarConfigBuilder
import com.dralatro.rbmanager.base.BasePresenter
import com.dralatro.rbmanager.databinding.ActivityPrinterQaBinding

class PrinterComQAActivity : BaseExActivity<BasePresenter<*>, ActivityPrinterQaBinding>() {

    override fun tiltebuilder(): TitleBarConfigBuilder {
        return TitleBarConfigBuilder()
            .setTitle("常见问题")
    }

    override fun getViewBinding(): ActivityPrinterQaBinding {
        return ActivityPrinterQaBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        // Nothing is fetched, so the content state is shown at once instead of a loading state.
        showContent()
        mBinding?.apply {
            tvPrinterQa.text =
                "1、为什么要为打印机配置Wi-Fi?\n" +
                        "该打印机仅支持Wi-Fi居家打印和联网远程打印，二者都需要先为打印机配置2.4GHz的Wi-Fi热点，打印机将通过Wi-Fi来接收打印数据。\n\n" +
                        "2、什么是2.4GHz和5GHz Wi-Fi?\n" +
                        "这是路由器的工作频段，目前打印机只支持2.4GHz频段。\n\n" +
                        "3、如何查看wi-Fi频段?\n" +
                        "可通过电脑查看Wi-Fi列表，选择Wi-Fi属性-网络频段。\n\n" +
                        "4、路由器是5G频段怎么办?\n" +
                        "市面上支持5G频段的路由器一般也支持2.4G频段，请翻阅路由器说明书将路由器设置到兼容5G及2.4G频段模式。"
        }
    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }
}
