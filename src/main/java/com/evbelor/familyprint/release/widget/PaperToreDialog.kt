/*
 * A non-cancelable dialog with two actions, each of which cancels it and then runs one of the two
 * callbacks from the constructor. The message is stored by setMessage and written to the view in
 * show(), so it may be set before the dialog is created.
 */
package com.evbelor.familyprint.release.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.evbelor.hiprintsdk.R
import com.evbelor.hiprintsdk.databinding.PaperToreDialogBinding
import com.evbelor.lib.mvvm.ext.clickWithTrigger

//            卡纸提示弹窗

class PaperToreDialog(context: Context, private val cancelPrint: () -> Unit, private val paperToreCallback: () -> Unit) : Dialog(context, R.style.CommonDialogStyle) {

    /**
     * Inflated at construction, so show() can write the message before onCreate has run.
     */
    private var binding: PaperToreDialogBinding? = PaperToreDialogBinding.inflate(layoutInflater)

    /**
     * When null, show() leaves the layout's default text in place.
     */
    private var message: String? = null

    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding!!.root)
        binding?.apply {
            // Each button cancels the dialog first, then runs its callback.
            tvCancel.clickWithTrigger {
                cancel()
                cancelPrint.invoke()
            }
            tvPaperTore.clickWithTrigger {
                cancel()
                paperToreCallback.invoke()
            }
        }

    }


    /**
     * The stored message is copied into tvMsg right before each show, so a later setMessage
     * appears on the next show.
     */
    override fun show() {
        binding?.apply {
            message?.let {
                tvMsg.text = it
            }
        }
        super.show()
    }


    fun setMessage(msg: String):PaperToreDialog{
        message = msg
        return this
    }


}
