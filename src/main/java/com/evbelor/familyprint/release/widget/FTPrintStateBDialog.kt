/*
 * Modal dialog that shows one printer fault from an FTStatus. It lets the user cancel the task or
 * take the shop action. Construction inflates the layout, centres and dims the window, and wires
 * the three buttons. showState then fills the icon, title and message for the first matching error
 * code and returns the dialog, so a caller can chain show(). Both callbacks get the title text
 * shown at the moment of the tap, so the caller can tell which fault was on screen.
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
import com.evbelor.lib_ft800.config.ErrorCode
import com.evbelor.lib_ft800.data.FTStatus
import java.util.Objects

/**
 * isGT1 only changes the out-of-paper message. cancelTask gets the shown title. shop gets the
 * shown title and shopName.
 */
class FTPrintStateBDialog(context: Context, private val isGT1: Boolean,private val cancelTask: (String) -> Unit,private val shop: (String,String) -> Unit) :
    Dialog(context, R.style.common_dialog) {
   /**
    * Sent as the second argument to shop.
    */
   private var shopName = ""
    init {
        // Builds and wires the views during construction, so showState can find them as soon as
        // the dialog exists.
        initView()
    }
     fun initView() {
        setContentView(R.layout.print_dialog_state_b_ft)
        // The back key and outside taps cannot close it. It closes through the buttons below or a
        // dismiss from the caller.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        //居中显示并设置背景暗度
        Objects.requireNonNull(
            window,
            "dialog.getWindow() is null"
        ).apply {
            val lp = attributes
            lp.gravity = Gravity.CENTER
            lp.dimAmount = 0.2f
            // Assigning the edited params back is what applies them to the window. A value of 0.2
            // dims the content behind only lightly.
            attributes = lp
        }

        // Dismisses first, then reports the current title, so the caller learns which fault the
        // user cancelled on. printTvCancel2 below does the same.
        findViewById<TextView>(R.id.printTvCancel1).clickWithTrigger {
            dismiss()
            cancelTask.invoke(findViewById<TextView>(R.id.printTvStateTitle).text.toString())
        }
        findViewById<TextView>(R.id.printTvCancel2).clickWithTrigger {
            dismiss()
            cancelTask.invoke(findViewById<TextView>(R.id.printTvStateTitle).text.toString())
        }
        // After dismissing, passes the current title and shopName to shop.
        findViewById<TextView>(R.id.printTvShop).clickWithTrigger {
            dismiss()
            shop.invoke(findViewById<TextView>(R.id.printTvStateTitle).text.toString(),shopName)
        }
     }

    /**
     * Checks codes in a fixed order and shows only the first one found. For example, a list
     * holding both STUCK_PAPER and MISSPAPER shows the paper-jam texts. Every matched branch hides
     * printLlShopArea and shows printTvCancel1. If no listed code is present nothing changes, so
     * the views keep the layout defaults or the content from the previous call.
     */
    fun showState(stateType: FTStatus):FTPrintStateBDialog{
        if (stateType.list.contains(ErrorCode.STUCK_PAPER)){
            findViewById<LinearLayout>(R.id.printLlShopArea).visibility = View.GONE
            findViewById<TextView>(R.id.printTvCancel1).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.printIvState).setImageResource(R.drawable.print_icon_state_general_error)
            findViewById<TextView>(R.id.printTvStateTitle).setText("卡纸")
            findViewById<TextView>(R.id.printTvStateMsg).setText("卡纸了(请打开面板取出后重试)")
        }else if (stateType.list.contains(ErrorCode.BATTERY_LOW)){//电量不足
            findViewById<LinearLayout>(R.id.printLlShopArea).visibility = View.GONE
            findViewById<TextView>(R.id.printTvCancel1).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.printIvState).setImageResource(R.drawable.print_icon_state_power_low)
            findViewById<TextView>(R.id.printTvStateTitle).setText("电压异常")
            findViewById<TextView>(R.id.printTvStateMsg).setText("适配器电压异常，请联系客服")
        }else if (stateType.list.contains(ErrorCode.UNCAP)){
            findViewById<LinearLayout>(R.id.printLlShopArea).visibility = View.GONE
            findViewById<TextView>(R.id.printTvCancel1).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.printIvState).setImageResource(R.drawable.print_icon_state_general_error)
            findViewById<TextView>(R.id.printTvStateTitle).setText(R.string.float_state_uncap)
            findViewById<TextView>(R.id.printTvStateMsg).setText(R.string.ft_printer_uncap_sub)
        }else if (stateType.list.contains(ErrorCode.MISSPAPER)){
            findViewById<LinearLayout>(R.id.printLlShopArea).visibility = View.GONE
            findViewById<TextView>(R.id.printTvCancel1).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.printIvState).setImageResource(R.drawable.print_icon_state_general_error)
            findViewById<TextView>(R.id.printTvStateTitle).setText(R.string.float_state_paper_miss)
            // isGT1 picks between a message saying printing resumes after new paper is loaded and
            // one asking the user to open the lid and check the paper left.
            findViewById<TextView>(R.id.printTvStateMsg).text = if (isGT1) "打印机缺纸，请装入新纸张\n(装纸后将自动恢复打印)" else "打印机缺纸，请开盖检查打印纸余量"
        }else if (stateType.list.contains(ErrorCode.PAPER_NOT_PICK)){
            findViewById<LinearLayout>(R.id.printLlShopArea).visibility = View.GONE
            findViewById<TextView>(R.id.printTvCancel1).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.printIvState).setImageResource(R.drawable.print_icon_state_general_error)
            findViewById<TextView>(R.id.printTvStateTitle).setText(R.string.ft_printer_paper_not_pick)
            findViewById<TextView>(R.id.printTvStateMsg).setText(R.string.ft_printer_paper_not_pick_sub)
        }else if (stateType.list.contains(ErrorCode.ILLEGAL_SUPPLIES)){
            findViewById<LinearLayout>(R.id.printLlShopArea).visibility = View.GONE
            findViewById<TextView>(R.id.printTvCancel1).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.printIvState).setImageResource(R.drawable.print_icon_state_general_error)
            findViewById<TextView>(R.id.printTvStateTitle).setText(R.string.ft_printer_no_official_consumables)
            findViewById<TextView>(R.id.printTvStateMsg).setText(R.string.ft_printer_no_official_sub)
        }else if (stateType.list.contains(ErrorCode.SUPPLIES_END)){//  耗材用尽
            findViewById<LinearLayout>(R.id.printLlShopArea).visibility = View.GONE
            findViewById<TextView>(R.id.printTvCancel1).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.printIvState).setImageResource(R.drawable.print_icon_state_general_error)
            findViewById<TextView>(R.id.printTvStateTitle).setText(R.string.ft_printer_supplies_end)
            findViewById<TextView>(R.id.printTvStateMsg).setText(R.string.ft_printer_supplies_end_sub)
        }else if (stateType.list.contains(ErrorCode.TPH_ERROR)){
            findViewById<LinearLayout>(R.id.printLlShopArea).visibility = View.GONE
            findViewById<TextView>(R.id.printTvCancel1).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.printIvState).setImageResource(R.drawable.print_icon_state_general_error)
            findViewById<TextView>(R.id.printTvStateTitle).setText("TPH配置错误")
            findViewById<TextView>(R.id.printTvStateMsg).setText("TPH参数配置错误(请联系售后处理)")
        }else if (stateType.list.contains(ErrorCode.RIBBON_END)){//  碳带用尽
            findViewById<LinearLayout>(R.id.printLlShopArea).visibility = View.GONE
            findViewById<TextView>(R.id.printTvCancel1).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.printIvState).setImageResource(R.drawable.print_icon_state_general_error)
            findViewById<TextView>(R.id.printTvStateTitle).setText("碳带用尽")
            findViewById<TextView>(R.id.printTvStateMsg).setText("碳带用尽，请更换新碳带(更换碳带识别正常后将自动恢复打印)")
        }else if (stateType.list.contains(ErrorCode.CUTTER_ERROR)){//  切刀故障
            findViewById<LinearLayout>(R.id.printLlShopArea).visibility = View.GONE
            findViewById<TextView>(R.id.printTvCancel1).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.printIvState).setImageResource(R.drawable.print_icon_state_general_error)
            findViewById<TextView>(R.id.printTvStateTitle).setText(R.string.ft_printer_cutter_error)
            findViewById<TextView>(R.id.printTvStateMsg).setText(R.string.ft_printer_cutter_error_sub)
        }else if (stateType.list.contains(ErrorCode.POSTION_FAIL)){//  定位标记检测失败
            findViewById<LinearLayout>(R.id.printLlShopArea).visibility = View.GONE
            findViewById<TextView>(R.id.printTvCancel1).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.printIvState).setImageResource(R.drawable.print_icon_state_general_error)
            findViewById<TextView>(R.id.printTvStateTitle).setText(R.string.ft_printer_position_failed)
            // This case has no sub-message. The message is set to empty so text from an earlier
            // call does not remain.
            findViewById<TextView>(R.id.printTvStateMsg).setText("")
        }else if (stateType.list.contains(ErrorCode.FEED_PAPER_FAIL)){//  吸纸失败
            findViewById<LinearLayout>(R.id.printLlShopArea).visibility = View.GONE
            findViewById<TextView>(R.id.printTvCancel1).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.printIvState).setImageResource(R.drawable.print_icon_state_general_error)
            findViewById<TextView>(R.id.printTvStateTitle).setText("吸纸失败")
            findViewById<TextView>(R.id.printTvStateMsg).setText("吸纸失败，请重新放纸")
        }else if (stateType.list.contains(ErrorCode.OFFLINE)){//  脱机
            findViewById<LinearLayout>(R.id.printLlShopArea).visibility = View.GONE
            findViewById<TextView>(R.id.printTvCancel1).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.printIvState).setImageResource(R.drawable.print_icon_state_general_error)
            findViewById<TextView>(R.id.printTvStateTitle).setText("脱机")
            findViewById<TextView>(R.id.printTvStateMsg).setText("打印机未能正常连网，请检查打印机网络")
        }
        // Returning the dialog allows showState(status).show() in one expression.
        return this
    }

}
