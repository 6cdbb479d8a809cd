/*
 * Shows a centered, non-cancellable dialog that asks the user to turn over single-sided printed
 * pages, and reports the choice through flipCallback: false from the close icon, true from the
 * flip button.
 */
package com.evbelor.familyprint.release.widget

import android.app.Dialog
import android.content.Context
import android.text.Html
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import com.evbelor.hiprintsdk.R
import com.evbelor.lib.mvvm.ext.clickWithTrigger

class PrintFlipConfirmDialog2(context: Context, val flipCallback: (flip: Boolean) -> Unit) :
    Dialog(context, R.style.CommonDialogStyle) {
    init {
        setContentView(R.layout.print_filp_confirm_dialog2)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // 取消
        findViewById<ImageView>(R.id.ivOff).clickWithTrigger {
            // The dialog is cancelled before the callback runs, so it is already closing when the
            // caller reacts; both buttons do this.
            cancel()
            flipCallback(false)
        }
        // 翻转
        findViewById<TextView>(R.id.tvFlip).clickWithTrigger {
            cancel()
            flipCallback(true)
        }
        // The tip is parsed as HTML so that the font tag shows the bracketed placement steps in
        // grey.
        findViewById<TextView>(R.id.tvTip1).text = Html.fromHtml("请放入单面打印了的文件，放置方向可参见下图 <font color='#949494'>(1)有字的一页朝上(2)旋转180 后放入</font>")
        findViewById<TextView>(R.id.tvTitle).text= "请等待奇数页打印成功"

        // Throws IllegalStateException if the dialog has no window.
        val window = requireNotNull(window) { "dialog.getWindow() is null" }
        val params = window.attributes
        params.gravity = Gravity.CENTER
        params.dimAmount = 0.2f
        window.attributes = params
    }
}
