/*
 * Shows a modal progress dialog with a text message and an animation that cannot be cancelled by
 * back press or outside touch. The text set by setMessage is only copied into the view when show
 * runs, and show starts the animation while dismiss pauses it.
 */
package app.progress

import android.app.Dialog
import android.content.Context
import android.os.Bundle

import com.evbelor.hiprintsdk.R
import com.evbelor.hiprintsdk.databinding.ZProgressDialogBinding

class LoadingDialog : Dialog {
    @JvmField
    var binding: ZProgressDialogBinding? = null
    @JvmField
    var message: String? = null

    /**
     * The layout is inflated here so that binding is non-null when onCreate calls setContentView.
     */
    constructor(context: Context) : super(context, R.style.CommonDialogStyle) {
        binding = ZProgressDialogBinding.inflate(layoutInflater)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding!!.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun show() {
        if (binding != null) {
            // Calling setMessage while the dialog is already showing does not update this text
            // until show is called again.
            binding!!.tvProgressMsg.setText(message)
            if (!binding!!.animationView.isAnimating()) {
                binding!!.animationView.playAnimation()
            }
        }
        super.show()
    }

    override fun dismiss() {
        if (binding != null && binding!!.animationView.isAnimating()) {
            binding!!.animationView.pauseAnimation()
        }
        super.dismiss()
    }

    /**
     * Resolves the string resource and delegates; both overloads return this so calls can be
     * chained before show.
     */
    fun setMessage(message: Int): LoadingDialog {
        return setMessage(context.getString(message))
    }

    fun setMessage(message: String?): LoadingDialog {
        this.message = message
        return this
    }
}
