/*
 * A popup that shows one image at full size with zoom, loaded through Coil from a local file or
 * from a path string. The layout is set in init, and onViewCreated binds it and makes any tap on
 * or beside the photo dismiss the popup. setFilePath must come before showPopupWindow, because the
 * path is read only at show time. On show, the content scales up from half size while fading in.
 * On dismiss, it scales back down to half size.
 */
package com.evbelor.familyprint.release.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import coil.load
import com.evbelor.familyprint.release.app.AppConstant
import com.evbelor.hiprintsdk.R
import com.evbelor.hiprintsdk.databinding.ImageShowPopupBinding
import java.io.File
import razerdp.basepopup.BasePopupWindow

class ImageShowPopup(context: Context) : BasePopupWindow(context) {
    /**
     * Stays null until onViewCreated runs; while it is null, showPopupWindow shows nothing in the
     * image view.
     */
    private var binding: ImageShowPopupBinding? = null
    /**
     * Read only inside showPopupWindow, so changing it while the popup is open takes effect on the
     * next show.
     */
    private var filePath: String? = null

    init {
        setContentView(R.layout.image_show_popup)
    }

    /**
     * Scales X and Y together from 1.0 to 0.5 over POPUP_ANIMATION_DURATION, accelerating toward
     * the end.
     */
    override fun onCreateDismissAnimator(): Animator {
        val scaleXAnim = ObjectAnimator.ofFloat(displayAnimateView, View.SCALE_X, 1.0f, 0.5f)
        scaleXAnim.run {
            duration = AppConstant.POPUP_ANIMATION_DURATION
            interpolator = AccelerateInterpolator()
        }
        val scaleYAnim = ObjectAnimator.ofFloat(displayAnimateView, View.SCALE_Y, 1.0f, 0.5f)
        scaleYAnim.run {
            duration = AppConstant.POPUP_ANIMATION_DURATION
            interpolator = AccelerateInterpolator()
        }
        ObjectAnimator.ofFloat(displayAnimateView, View.ALPHA, 1.0f, 0.1f).apply {
            duration = AppConstant.POPUP_ANIMATION_DURATION
            interpolator = AccelerateInterpolator()
        }
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleXAnim, scaleYAnim)
        return animatorSet
    }


    /**
     * Plays three animations together for the same duration: both axes scale from 0.5 to 1.0 and
     * alpha goes from 0.5 to 1.0, so the popup grows from half size as it fades in.
     */
    override fun onCreateShowAnimator(): Animator {
        val scaleXAnim = ObjectAnimator.ofFloat(displayAnimateView, View.SCALE_X, 0.5f, 1.0f)
        scaleXAnim.run {
            duration = AppConstant.POPUP_ANIMATION_DURATION
            interpolator = AccelerateDecelerateInterpolator()
        }
        val scaleYAnim = ObjectAnimator.ofFloat(displayAnimateView, View.SCALE_Y, 0.5f, 1.0f)
        scaleYAnim.run {
            duration = AppConstant.POPUP_ANIMATION_DURATION
            interpolator = AccelerateDecelerateInterpolator()
        }
        val alphaAnim = ObjectAnimator.ofFloat(displayAnimateView, View.ALPHA, 0.5f, 1.0f).apply {
            duration = AppConstant.POPUP_ANIMATION_DURATION
            interpolator = AccelerateInterpolator()
        }
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleXAnim, scaleYAnim, alphaAnim)
        return animatorSet
    }

    /**
     * Both tap listeners dismiss, so a tap on the image or on the empty area around it closes the
     * preview while pinch zoom still works.
     */
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = ImageShowPopupBinding.bind(contentView).apply {
            ivPreview.isZoomable = true
            ivPreview.setOnPhotoTapListener { _, _, _ ->
                dismiss()
            }
            ivPreview.setOnOutsidePhotoTapListener {
                dismiss()
            }
        }
    }

    /**
     * The popup is shown first and the image is loaded afterwards, on every call, so each show
     * reloads the current filePath.
     */
    override fun showPopupWindow() {
        super.showPopupWindow()
        binding?.let {
            // Copied into a local val so that the null check smart-casts; filePath itself is a
            // mutable property.
            val path = filePath
            if (path != null) {
                // a local file is loaded as a File, anything else as a URI string
                val file = File(path)
                if (file.exists()) {
                    it.ivPreview.load(file)
                } else {
                    it.ivPreview.load(path)
                }
            }
        }
    }

    /**
     * Returns this so the call chains, for example setFilePath(p).showPopupWindow().
     */
    fun setFilePath(filePath: String): ImageShowPopup {
        this.filePath = filePath
        return this
    }
}
