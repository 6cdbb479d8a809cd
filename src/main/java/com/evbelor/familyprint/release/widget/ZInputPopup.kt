/*
 * Builds a text-input popup. The setters only store text, input type and callbacks in fields;
 * bindAndShow copies them into the views bound in onViewCreated and then shows the popup, so the
 * setters must be called first. The left button hides the keyboard, dismisses the popup and runs
 * its callback. The right button passes trimmed, non-empty input to its callback and leaves the
 * popup open. A keyboard listener lifts the content when the keyboard would cover the right
 * button, and onDestroy unregisters it.
 */
package com.evbelor.familyprint.release.widget

import android.content.Context
import android.graphics.Rect
import android.text.InputType
import android.view.View
import android.view.animation.Animation
import androidx.annotation.StringRes
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.evbelor.hiprintsdk.R
import com.evbelor.hiprintsdk.databinding.ZInputPopupBinding
import com.evbelor.lib.mvvm.ext.clickWithTrigger
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper

class ZInputPopup(
    context: Context,
) : BasePopupWindow(context) {
    private var binding: ZInputPopupBinding? = null
    private var initialText: String? = null
    private var hint: String? = null
    private var description: String? = null
    private var leftText: String? = null
    private var rightText: String? = null
    private var inputType: Int = InputType.TYPE_CLASS_TEXT
    private var leftOperation: () -> Unit = {}
    /**
     * Takes the popup as receiver, so the callback can call dismiss itself; the default does
     * nothing.
     */
    private var rightOperation: ZInputPopup.(String) -> Unit = { }

    init {
        setContentView(R.layout.z_input_popup)
    }

    fun setInitialText(text: String): ZInputPopup {
        this.initialText = text
        return this
    }

    fun setInputType(inputType: Int): ZInputPopup {
        this.inputType = inputType
        return this
    }

    fun setHint(text: String): ZInputPopup {
        this.hint = text
        return this
    }

    fun setHint(@StringRes hintId: Int): ZInputPopup {
        return setHint(context.getString(hintId))
    }

    fun setDescription(text: String): ZInputPopup {
        this.description = text
        return this
    }

    fun setDescription(@StringRes textId: Int): ZInputPopup {
        return setDescription(context.getString(textId))
    }


    fun setLeftButton(text: String, block: () -> Unit): ZInputPopup {
        this.leftText = text
        this.leftOperation = block
        return this
    }

    fun setLeftButton(@StringRes textId: Int, block: () -> Unit = {}): ZInputPopup {
        return setLeftButton(context.getString(textId), block)
    }

    fun setRightButton(text: String, block: ZInputPopup.(String) -> Unit): ZInputPopup {
        this.rightText = text
        this.rightOperation = block
        return this
    }

    fun setRightButton(
        @StringRes textId: Int,
        block: ZInputPopup.(String) -> Unit
    ): ZInputPopup {
        return setRightButton(context.getString(textId), block)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        // Until this runs, binding is null, and bindAndShow skips filling the views and only calls
        // showPopupWindow.
        binding = ZInputPopupBinding.bind(contentView)
        binding?.run {
            tvOperationL.clickWithTrigger {
                KeyboardUtils.hideSoftInput(etInput)
                dismiss()
                leftOperation.invoke()
            }

            tvOperationR.clickWithTrigger {
                val text = etInput.text.toString().trim()
                // Empty or whitespace-only input is ignored and the callback is not called. Valid
                // input does not dismiss the popup; the callback decides whether to close it.
                if (text.isNotEmpty()) {
                    KeyboardUtils.hideSoftInput(etInput)
                    rightOperation.invoke(this@ZInputPopup, text)
                }
            }

            rootView.clickWithTrigger {
                if (KeyboardUtils.isSoftInputVisible(context)) {
                    KeyboardUtils.hideSoftInput(etInput)
                }
            }
            val rect = Rect()
            // Lift the content when the soft keyboard would cover the right button
            KeyboardUtils.registerSoftInputChangedListener(context.window) { height: Int ->
                if (height > 0) {
                    tvOperationR.getGlobalVisibleRect(rect)
                    // The value is the space left below the button once the keyboard and
                    // navigation bar are counted. Example: screen height 2000, button bottom 1500,
                    // keyboard 700, nav bar 0 gives -200. A positive value means the button is
                    // already visible.
                    val diff =
                        ScreenUtils.getScreenHeight() - rect.bottom - height - BarUtils.getNavBarHeight()
                    if (diff > 0) {
                        return@registerSoftInputChangedListener
                    }
                    // This is a relative move, measured from the current position. The rect is
                    // read after any earlier lift, so each event adds only the overlap that
                    // remains. Example: -200 moves the content up 200 px.
                    rootView
                        .animate()
                        .translationYBy(diff.toFloat())
                        .setDuration(200).start()
                } else {
                    // A height of 0 means the keyboard closed, so the content is reset to its
                    // original position instead of being moved by an amount.
                    rootView
                        .animate()
                        .translationY(0f)
                        .setDuration(200).start()
                }
            }
        }
    }

    override fun showPopupWindow() {
        super.showPopupWindow()
        binding?.run {
            etInput?.let { KeyboardUtils.showSoftInput(it) }
        }
    }

    override fun onDestroy() {
        binding = null
        // The listener is registered on the window, so it is removed here together with the
        // binding.
        KeyboardUtils.unregisterSoftInputChangedListener(context.window)
        super.onDestroy()
    }

    override fun onCreateShowAnimation(): Animation? {
        return AnimationHelper.asAnimation()
            .withAlpha(AlphaConfig.IN)
            .toShow().apply {
                duration = 200
            }
    }

    override fun onCreateDismissAnimation(): Animation? {
        return AnimationHelper.asAnimation()
            .withAlpha(AlphaConfig.OUT)
            .toDismiss().apply {
                duration = 200
            }
    }

    fun bindAndShow() {
        binding?.run {
            etInput.inputType = this@ZInputPopup.inputType
            etInput.setText(this@ZInputPopup.initialText)
            try {
                if (!initialText.isNullOrEmpty()) {
                    // Places the cursor at the end of the initial text. Any exception from
                    // setSelection is printed, and showing the popup continues.
                    etInput.setSelection(initialText!!.length)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            etInput.hint = this@ZInputPopup.hint
            tvOperationL.text = this@ZInputPopup.leftText
            tvOperationR.text = this@ZInputPopup.rightText
            // The title keeps its layout text unless a non-empty description was set.
            if (!this@ZInputPopup.description.isNullOrEmpty()) {
                tvTitle.text = description
            }
        }
        showPopupWindow()
    }

}
