/*
 * Two-button confirmation dialog that is set up by chaining calls. The setters only store the
 * message, the button labels and the click callbacks; show() then copies them into the views
 * before the dialog appears. The layout binding is inflated once, at construction, and attached as
 * the content view in onCreate. Each button cancels the dialog first and then runs its callback,
 * which defaults to a no-op.
 */
package com.evbelor.familyprint.release.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import com.evbelor.hiprintsdk.R
import com.evbelor.hiprintsdk.databinding.ZOperationDialog2Binding
import com.evbelor.lib.mvvm.ext.clickWithTrigger

class ZOperationDialog2(context: Context) : Dialog(context, R.style.CommonDialogStyle) {

    private var binding: ZOperationDialog2Binding? = null
    private var message: String? = null
    private var leftText: String? = null
    private var rightText: String? = null
    private var cancelable: Boolean = false
    private var leftBlock: () -> Unit = {}
    private var rightBlock: () -> Unit = {}

    init {
        // Inflated here rather than in onCreate because show() writes the texts into the binding
        // before super.show() triggers onCreate on the first display.
        binding = ZOperationDialog2Binding.inflate(this.layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding!!.root)
        binding?.tvOperationL?.clickWithTrigger {
            super.cancel()
            leftBlock.invoke()
        }
        binding?.tvOperationR?.clickWithTrigger {
            super.cancel()
            rightBlock.invoke()
        }
    }

    override fun show() {
        // The same stored flag controls both back-press and outside-touch dismissal.
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelable)
        binding?.apply {
            tvOperationMsg.text = message
            tvOperationL.text = leftText
            tvOperationR.text = rightText
        }
        super.show()
    }

    fun setMessage(message: String): ZOperationDialog2 {
        this.message = message
        return this
    }

    fun setMessageRes(@StringRes textId: Int): ZOperationDialog2 {
        return setMessage(context.getString(textId))
    }

    /**
     * The left callback is optional and defaults to a no-op, while setRight requires one.
     */
    fun setLeft(text: String, block: () -> Unit = {}): ZOperationDialog2 {
        leftText = text
        leftBlock = block
        return this
    }

    fun setLeftRes(@StringRes textId: Int, block: () -> Unit = {}): ZOperationDialog2 {
        return setLeft(context.getString(textId), block)
    }

    fun setRight(text: String, block: () -> Unit): ZOperationDialog2 {
        rightText = text
        rightBlock = block
        return this
    }

    fun setRightRes(@StringRes textId: Int, block: () -> Unit): ZOperationDialog2 {
        return setRight(context.getString(textId), block)
    }


}
