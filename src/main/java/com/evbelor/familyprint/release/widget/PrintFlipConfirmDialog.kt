/*
 * A confirmation dialog for printing the other side of the paper. Its close icon and its flip
 * button both cancel the dialog, then report the choice through flipCallback. Everything is built
 * in init: the layout, the non-cancelable flags, fixed title and tip texts, and window attributes
 * that centre it over a light dim.
 */
package com.evbelor.familyprint.release.widget

import android.app.Dialog
import android.content.Context
import android.text.Html
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.evbelor.hiprintsdk.R
import com.evbelor.lib.mvvm.ext.clickWithTrigger
import java.util.Objects

/**
 * tvFlip calls flipCallback(true) to print the other side; ivOff closes the dialog with false.
 */
class PrintFlipConfirmDialog(context: Context,private val flipCallback: (flip: Boolean) -> Unit) : Dialog(context, R.style.CommonDialogStyle) {

    init {
        setContentView(R.layout.print_filp_confirm_dialog)
        // With back and outside touches disabled, flipCallback always fires through one of the two
        // controls.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<ImageView>(R.id.ivOff).clickWithTrigger {
            cancel()
            flipCallback(false)
        }
        findViewById<TextView>(R.id.tvFlip).clickWithTrigger {
            cancel()
            flipCallback(true)
        }
        //单面打印部分页数 翻面进行双面补印
        (findViewById<TextView>(R.id.tvTip1)).text =
                Html.fromHtml("请放入单面打印了的文件，放置方向可参见下图 <font color='#949494'>(1)有字的一页朝上(2)旋转180 后放入</font>")

        //单面打印部分页数
        findViewById<TextView>(R.id.tvTitle).text =
                "奇数页打印成功"
        // Fails with this message if there is no window, before the later non-null assertion would
        // be reached.
        Objects.requireNonNull(window, "dialog.getWindow() is null")
        val dialogWindow: Window?
        dialogWindow = this.window
        // Centres the dialog and dims what lies behind it to 0.2, then writes the attributes back
        // so they apply.
        val lp: WindowManager.LayoutParams = dialogWindow!!.attributes
        lp.gravity = Gravity.CENTER
        lp.dimAmount = 0.2f
        dialogWindow.attributes = lp
    }

}
