/*
 * A message dialog that cannot be dismissed by back press or outside touch: its one button closes
 * it and then runs a stored callback. Setters return the dialog so they can be chained before
 * show.
 */
package com.evbelor.familyprint.release.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.evbelor.hiprintsdk.databinding.DialogTipBinding
import com.evbelor.lib.mvvm.R
import com.evbelor.lib.mvvm.ext.clickWithTrigger

class TipDialog(
    context: Context
) : Dialog(context, R.style.common_dialog) {
    /**
     * Inflated at construction, not in onCreate, so the setters can fill the views before the
     * dialog is shown.
     */
    private var binding: DialogTipBinding? = DialogTipBinding.inflate(layoutInflater)
    private var operation: (() -> Unit) = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding!!.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding?.run {
            tvIKnow.clickWithTrigger {
                // The dialog is cancelled before the callback runs; without a setOperation call
                // the callback does nothing.
                cancel()
                operation.invoke()
            }
        }
    }

    fun setMessage(msg: String): TipDialog {
        binding?.run {
            tvTipMsg.text = msg
        }
        return this
    }

    fun setMessageId(@StringRes msgId: Int): TipDialog {
        binding?.run {
            tvTipMsg.setText(msgId)
        }
        return this
    }

    fun setOperation(
        @StringRes textId: Int,
        @ColorRes colorId: Int = R.color.k_black,
        operation: (() -> Unit) = {}
    ): TipDialog {
        binding?.run {
            tvIKnow.setText(textId)
            tvIKnow.setTextColor(context.getColor(colorId))
            this@TipDialog.operation = operation
        }
        return this
    }
}
