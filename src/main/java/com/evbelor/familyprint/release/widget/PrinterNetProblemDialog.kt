/*
 * Shows a centered, lightly dimmed notice about a printer network problem, with one button that
 * only closes it. The back key can dismiss it, since it is cancelable, but a touch outside the
 * dialog does not.
 */
package com.evbelor.familyprint.release.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.evbelor.hiprintsdk.R
import com.evbelor.lib.mvvm.ext.clickWithTrigger
import java.util.Objects

class PrinterNetProblemDialog(context: Context) :
    Dialog(context,R.style.common_dialog) {

    init {
        initView()
    }

    private fun initView() {
        setContentView(R.layout.printer_net_problem_dialog)
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        // 设置窗口属性
        Objects.requireNonNull(window, "dialog.getWindow() is null")
        val attributes = window!!.attributes
        attributes.gravity = Gravity.CENTER
        attributes.dimAmount = 0.2f
        window!!.attributes = attributes

        findViewById<TextView>(R.id.tvIKnow).clickWithTrigger {
            dismiss()
        }

    }

}
