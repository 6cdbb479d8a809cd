/*
 * Shows a centered, non-cancellable printer-state alert whose icon, title and message are picked
 * by a numeric state type. showState fills the views but does not display the dialog; it returns
 * the dialog so a caller can chain show(). The acknowledge button passes the shown title text to
 * buriedCallback and then dismisses the dialog, so the callback sees whatever the last showState
 * call set.
 */
package com.evbelor.familyprint.release.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import com.evbelor.hiprintsdk.R
import com.evbelor.lib.mvvm.ext.clickWithTrigger

class PrintStateADialog(context: Context, val buriedCallback: (String) -> Unit) : Dialog(context, R.style.common_dialog) {
    init {
        initView()
    }

    private fun initView() {
        setContentView(R.layout.print_dialog_state_a)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // Throws IllegalStateException when the dialog has no window.
        val window = requireNotNull(window) { "dialog.getWindow() is null" }
        val params = window.attributes
        params.gravity = Gravity.CENTER
        params.dimAmount = 0.2f
        window.attributes = params
        findViewById<TextView>(R.id.printTvIKnow).clickWithTrigger {
            // The title is read when the button is tapped, so it matches the last showState call,
            // or the layout's default text if no case matched.
            buriedCallback(findViewById<TextView>(R.id.printTvStateTitle).text.toString())
            dismiss()
        }
    }

    /**
     * Only types 1, 3 and 11 change the views, and all three use the same general error icon. Any
     * other value leaves the earlier content in place and still returns the dialog.
     */
    fun showState(stateType: Int): PrintStateADialog {
        when (stateType) {
            // temperature too high
            1 -> {
                findViewById<ImageView>(R.id.printIvState).setImageResource(R.drawable.print_icon_state_general_error)
                findViewById<TextView>(R.id.printTvStateTitle).setText(R.string.printer_state_temp_too_high_title)
                findViewById<TextView>(R.id.printTvStateMsg).setText(R.string.printer_state_temp_too_high_msg)
            }
            // printer lost
            3 -> {
                findViewById<ImageView>(R.id.printIvState).setImageResource(R.drawable.print_icon_state_general_error)
                findViewById<TextView>(R.id.printTvStateTitle).setText(R.string.printer_state_lost_device_title)
                findViewById<TextView>(R.id.printTvStateMsg).setText(R.string.printer_state_lost_device_msg)
            }
            // data packet return exception
            11 -> {
                findViewById<ImageView>(R.id.printIvState).setImageResource(R.drawable.print_icon_state_general_error)
                findViewById<TextView>(R.id.printTvStateTitle).setText(R.string.printer_state_packet_return_exception_title)
                findViewById<TextView>(R.id.printTvStateMsg).setText(R.string.printer_state_packet_return_exception_msg)
            }
        }
        // Returning the dialog lets a caller write showState(3).show().
        return this
    }

    companion object {

    }
}
