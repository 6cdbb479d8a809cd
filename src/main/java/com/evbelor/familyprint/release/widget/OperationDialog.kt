/*
 * A non-cancelable message dialog with an optional illustration and two buttons, set up through
 * chained setters that each return this. The binding is inflated when the dialog is built, so the
 * setters work before show. onCreate then attaches the binding root. open() shows the dialog and
 * starts the illustration when it is an animation.
 */
package com.evbelor.familyprint.release.widget

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import com.evbelor.hiprintsdk.databinding.DialogOperationBinding
import com.evbelor.lib.mvvm.R
import com.evbelor.lib.mvvm.ext.clickWithTrigger

class OperationDialog(context: Context) : Dialog(
    context,
    R.style.common_dialog
) {
    /**
     * Inflated at construction rather than in onCreate so that the setters can fill the views
     * before the dialog is first shown.
     */
    private var binding: DialogOperationBinding? = DialogOperationBinding.inflate(layoutInflater)

    fun setMessage(msgId:Int):OperationDialog{
        binding?.apply {
            tvMsg.setText(msgId)
        }
        return this
    }

    fun setMessage(msg:String): OperationDialog {
        binding?.apply {
            tvMsg.text = msg
        }
        return this
    }

    /** An illustration above the message (the image stays hidden until one is set). */
    fun setImgRes(@DrawableRes resId: Int): OperationDialog {
        binding?.apply {
            ivImg.setImageResource(resId)
            ivImg.visibility = View.VISIBLE
        }
        return this
    }

    /** Shows the dialog and starts its illustration when that is an animation. */
    fun open() {
        // The first show() runs onCreate, which attaches the views before the illustration is
        // started.
        show()
        (binding?.ivImg?.drawable as? Animatable)?.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The shown code never sets binding back to null, so the assertion holds.
        setContentView(binding!!.root)
        // Back presses and outside touches do nothing, so only the buttons, which call cancel(),
        // close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    /**
     * The colour resource is resolved with context.getColor, and k_black is the default. A click
     * cancels the dialog first and then runs operation. Calling this again replaces the button's
     * text, colour and handler.
     */
    fun setRightOperation(
        textId: Int,
        colorId: Int = R.color.k_black,
        operation: () -> Unit = {}
    ): OperationDialog {
        binding?.let {
            it.tvRight.setText(textId)
            it.tvRight.setTextColor(context.getColor(colorId))
            it.tvRight.clickWithTrigger {
                cancel()
                operation()
            }
        }
        return this
    }

    /**
     * Mirrors setRightOperation for the left button: it cancels the dialog, then runs operation.
     */
    fun setLeftOperation(
        textId: Int,
        colorId: Int = R.color.k_black,
        operation: () -> Unit = {}
    ): OperationDialog {
        binding?.let {
            it.tvLeft.setText(textId)
            it.tvLeft.setTextColor(context.getColor(colorId))
            it.tvLeft.clickWithTrigger {
                cancel()
                operation()
            }
        }
        return this
    }
}
