/*
 * Shows a modal printer-fault dialog. It picks its icon, title and message from the error codes in
 * an FTStatus. The constructor builds the view and wires the three buttons. showState fills the
 * views and returns the same dialog, so a caller can chain show(). Each button dismisses the
 * dialog and then passes the title text on screen at that moment to its callback. The callback
 * therefore gets whatever showState last wrote, or the layout's own title if showState was never
 * called.
 */
package com.evbelor.familyprint.release.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evbelor.hiprintsdk.R
import com.evbelor.lib.mvvm.ext.clickWithTrigger
import com.evbelor.libmt810.config.ErrorCode
import com.evbelor.libmt810.data.FTStatus
import java.util.Objects

/**
 * cancelTask and shop both receive the displayed title string. They get the localized text, not an
 * ErrorCode.
 */
class PrintStateBMTV2Dialog(
    context: Context,
    private val cancelTask: (type: String) -> Unit,
    private val shop: (type: String) -> Unit
) :
    Dialog(context, R.style.common_dialog) {
    init {
        initView()
    }


    private fun initView() {

        setContentView(R.layout.print_dialog_state_b_ft)
        // With both flags false, neither the back key nor an outside touch closes the dialog. Only
        // the three buttons do.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // 设置窗口属性
        Objects.requireNonNull(window, "dialog.getWindow() is null")
        val attributes = window!!.attributes
        // Centers the dialog and dims what lies behind it at 0.2.
        attributes.gravity = Gravity.CENTER
        attributes.dimAmount = 0.2f
        window!!.attributes = attributes

        // Both cancel buttons behave the same. showState makes only printTvCancel1 visible and
        // never changes printTvCancel2.
        findViewById<TextView>(R.id.printTvCancel1).clickWithTrigger {
            dismiss()
            // The title is read at click time, after dismiss, so it reflects the last showState
            // call.
            cancelTask.invoke(findViewById<TextView>(R.id.printTvStateTitle).text.toString())

        }

        findViewById<TextView>(R.id.printTvCancel2).clickWithTrigger {
            dismiss()
            cancelTask.invoke(findViewById<TextView>(R.id.printTvStateTitle).text.toString())

        }

        findViewById<TextView>(R.id.printTvShop).clickWithTrigger {
            dismiss()
            // The shop callback gets the same title string, which lets the caller tell which fault
            // led to the shop request.
            shop.invoke(findViewById<TextView>(R.id.printTvStateTitle).text.toString())
        }


    }


    /**
     * The checks run in a fixed priority order and the first matching code wins. For example, a
     * list holding both UNCAP and MISSPAPER shows the uncap texts. If no listed code matches, the
     * views are left as they were, so an earlier state or the layout defaults stay on screen.
     */
    fun showState(stateType: FTStatus): PrintStateBMTV2Dialog {
        // BATTERY_LOW is checked first and is the only case with the low-power icon. Every later
        // branch uses the general error icon.
        if (stateType.list.contains(ErrorCode.BATTERY_LOW)) {
            // Every branch hides the shop area and shows the first cancel button, so the shop area
            // stays hidden for all of these codes.
            findViewById<LinearLayout>(R.id.printLlShopArea).visibility = View.GONE
            findViewById<TextView>(R.id.printTvCancel1).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.printIvState).setImageResource(R.drawable.print_icon_state_power_low)
            findViewById<TextView>(R.id.printTvStateTitle).setText(R.string.float_state_power_low)
            findViewById<TextView>(R.id.printTvStateMsg).setText(R.string.ft_printer_power_low_sub)


        } else if (stateType.list.contains(ErrorCode.UNCAP)) {
            findViewById<LinearLayout>(R.id.printLlShopArea).visibility = View.GONE
            findViewById<TextView>(R.id.printTvCancel1).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.printIvState).setImageResource(R.drawable.print_icon_state_general_error)
            findViewById<TextView>(R.id.printTvStateTitle).setText(R.string.float_state_uncap)
            findViewById<TextView>(R.id.printTvStateMsg).setText(R.string.ft_printer_uncap_sub)

        } else if (stateType.list.contains(ErrorCode.MISSPAPER)) {
            findViewById<LinearLayout>(R.id.printLlShopArea).visibility = View.GONE
            findViewById<TextView>(R.id.printTvCancel1).visibility = View.VISIBLE

            findViewById<ImageView>(R.id.printIvState).setImageResource(R.drawable.print_icon_state_general_error)
            findViewById<TextView>(R.id.printTvStateTitle).setText(R.string.float_state_paper_miss)
            findViewById<TextView>(R.id.printTvStateMsg).setText(R.string.ft_printer_paper_miss_sub)


        } else if (stateType.list.contains(ErrorCode.PAPER_NOT_PICK)) {
            findViewById<LinearLayout>(R.id.printLlShopArea).visibility = View.GONE
            findViewById<TextView>(R.id.printTvCancel1).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.printIvState).setImageResource(R.drawable.print_icon_state_general_error)
            findViewById<TextView>(R.id.printTvStateTitle).setText(R.string.ft_printer_paper_not_pick)
            findViewById<TextView>(R.id.printTvStateMsg).setText(R.string.ft_printer_paper_not_pick_sub)


        } else if (stateType.list.contains(ErrorCode.ILLEGAL_SUPPLIES)) {
            findViewById<LinearLayout>(R.id.printLlShopArea).visibility = View.GONE
            findViewById<TextView>(R.id.printTvCancel1).visibility = View.VISIBLE

            findViewById<ImageView>(R.id.printIvState).setImageResource(R.drawable.print_icon_state_general_error)
            findViewById<TextView>(R.id.printTvStateTitle).setText(R.string.ft_printer_no_official_consumables)
            findViewById<TextView>(R.id.printTvStateMsg).setText(R.string.ft_printer_no_official_sub)


        } else if (stateType.list.contains(ErrorCode.SUPPLIES_END)) {
            findViewById<LinearLayout>(R.id.printLlShopArea).visibility = View.GONE
            findViewById<TextView>(R.id.printTvCancel1).visibility = View.VISIBLE

            findViewById<ImageView>(R.id.printIvState).setImageResource(R.drawable.print_icon_state_general_error)
            findViewById<TextView>(R.id.printTvStateTitle).setText(R.string.ft_printer_supplies_end)
            findViewById<TextView>(R.id.printTvStateMsg).setText(R.string.ft_printer_supplies_end_sub)


        } else if (stateType.list.contains(ErrorCode.CUTTER_ERROR)) {
            findViewById<LinearLayout>(R.id.printLlShopArea).visibility = View.GONE
            findViewById<TextView>(R.id.printTvCancel1).visibility = View.VISIBLE

            findViewById<ImageView>(R.id.printIvState).setImageResource(R.drawable.print_icon_state_general_error)
            findViewById<TextView>(R.id.printTvStateTitle).setText(R.string.ft_printer_cutter_error)
            findViewById<TextView>(R.id.printTvStateMsg).setText(R.string.ft_printer_cutter_error_sub)


        } else if (stateType.list.contains(ErrorCode.POSTION_FAIL)) {
            findViewById<LinearLayout>(R.id.printLlShopArea).visibility = View.GONE
            findViewById<TextView>(R.id.printTvCancel1).visibility = View.VISIBLE

            findViewById<ImageView>(R.id.printIvState).setImageResource(R.drawable.print_icon_state_general_error)
            findViewById<TextView>(R.id.printTvStateTitle).setText(R.string.ft_printer_position_failed)
            // The position failure has no sub-message, so the message view is cleared rather than
            // left showing an earlier fault's text.
            findViewById<TextView>(R.id.printTvStateMsg).setText("")

        }

        // Returning this allows chaining, as in showState(status).show().
        return this
    }
}
