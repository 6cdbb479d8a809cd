/*
 * Sizes a display view inside a FrameLayout container according to a chosen scaling mode and the
 * video's aspect ratio. Every setter stores its value and calls apply, which cancels any pending
 * recalculation and posts one new one for the next animation frame, so several setters called in a
 * row lead to a single recalculation. The recalculation needs both the container and the display
 * view, plus a positive aspect ratio: the explicit display ratio if it is positive, otherwise the
 * video width over height times the sample ratio. The result is written as centered width and
 * height into the display view's FrameLayout params, and layout is requested only when something
 * changed.
 */
package com.dralatro.veplayerlib.helper

import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class DisplayMode {

    companion object{
        // 启用video原本的宽高比的缩放模式
        const val DISPLAY_MODE_DEFAULT: Int = 0

        /**
         * 充满parent layout,以宽度为基准
         */
        const val DISPLAY_MODE_ASPECT_FILL_X = 1

        /**
         * 充满parent layout,以高度为基准
         */
        const val DISPLAY_MODE_ASPECT_FILL_Y = 2

        /**
         * 充满parent layout,取最小的缩放,确保内容全部显示
         */
        const val DISPLAY_MODE_ASPECT_FIT = 3

        /**
         * 充满parent layout，取最大的缩放
         */
        const val DISPLAY_MODE_ASPECT_FILL = 4
    }


    /**
     * video的宽
     */
    private var mVideoWidth: Int = 0

    /**
     * video的高
     */
    private var mVideoHeight: Int = 0

    /**
     * The container's current width and height bound every computed size; applyDisplayMode returns
     * early until it is set.
     */
    private var mContainerView: FrameLayout? = null

    /**
     * The view whose layout params are rewritten; it also hosts the posted callback, so apply
     * queues nothing while this is null.
     */
    private var mDisplayView: View? = null

    /**
     * sample sar
     */
    private var mSampleAspectRatio: Float = 0f

    /**
     * display sar
     */
    private var mDisplayAspectRatio: Float = 0f

    /**
     * 展示的播放摸式
     */
    private var mDisplayMode: Int = DISPLAY_MODE_DEFAULT

    /**
     * 设置video的宽和高
     *
     * @param videoWidth 宽
     * @param videoHeight 高
     */
    fun setVideoSize(videoWidth: Int, videoHeight: Int) {
        mVideoWidth = videoWidth
        mVideoHeight = videoHeight
        apply()
    }

    fun setSampleAspectRatio(sar: Float) {
        mSampleAspectRatio = sar
        apply()
    }

    fun setDisplayAspectRatio(dar: Float) {
        mDisplayAspectRatio = dar
        apply()
    }

    fun setDisplayMode(displayMode: Int) {
        mDisplayMode = displayMode
        apply()
    }

    fun getDisplayMode(): Int {
        return mDisplayMode
    }

    fun setContainerView(containerView: FrameLayout) {
        mContainerView = containerView
        apply()
    }

    fun setDisplayView(displayView: View) {
        mDisplayView = displayView
        apply()
    }

    /**
     * When the display view is still null nothing is queued, but setDisplayView calls apply again
     * once it is set.
     */
    fun apply(){
        // 移除尚未执行的任务，在下一帧重新计算显示尺寸
        mDisplayView?.removeCallbacks(applyDisplayMode)
        mDisplayView?.postOnAnimation(applyDisplayMode)
    }

    /**
     * Returns the video width divided by height, multiplied by the sample ratio when that ratio is
     * positive, or -1 if either dimension is not positive; for example, 1920x1080 with a sample
     * ratio of 1 gives about 1.778.
     */
    private fun calDisplayAspectRatio(): Float {
        var ratio = -1f
        var videoAspectRatio = if (mVideoWidth > 0 && mVideoHeight > 0) {
            mVideoWidth.toFloat() / mVideoHeight
        } else {
            -1f
        }
        // 计算内部视频视图的宽高比
        if (videoAspectRatio > 0) {
            if (mSampleAspectRatio > 0) {
                videoAspectRatio *= mSampleAspectRatio
            }
            ratio = videoAspectRatio
        }
        return ratio
    }

    /**
     * Kept in a field so removeCallbacks in apply matches the same instance that was posted.
     */
    private val applyDisplayMode: Runnable = Runnable {
        applyDisplayMode()
    }

    private fun applyDisplayMode() {
        val parentView = mContainerView ?: return
        val maxParentWidth = parentView.width
        val maxParentHeight = parentView.height
        var viewWidth = maxParentWidth
        var viewHeight = maxParentHeight
        val displayView = (mDisplayView ?: return)
        val mode = mDisplayMode
        var scale = mDisplayAspectRatio
        // Written as a negated comparison so that zero, negative and NaN display ratios all fall
        // back to the computed ratio.
        if (!(scale > 0f)) {
            scale = calDisplayAspectRatio()
        }
        // A negative ratio means the video size is unknown, so the display view's layout is left
        // unchanged.
        if (scale < 0f) {
            return
        }
        val fScale = scale
        // For example, a 1080x1920 portrait container gives a container ratio of 0.5625.
        val pScale = maxParentWidth.toFloat() / maxParentHeight.toFloat()
        when (mode) {
            // 保持容器的宽高
            DISPLAY_MODE_DEFAULT -> {}
            // Keeps the container height and derives the width; a ratio of 1.778 in a 1080x1920
            // container gives a width of 3413, wider than the container.
            DISPLAY_MODE_ASPECT_FILL_Y -> {
                viewWidth = (fScale * maxParentHeight).toInt()
            }
            // Keeps the container width and derives the height; 1080 / 1.778 gives a height of
            // 607.
            DISPLAY_MODE_ASPECT_FILL_X -> {
                viewHeight = (maxParentWidth / fScale).toInt()
            }
            // A video wider than the container keeps the full width and shrinks the height,
            // otherwise it keeps the full height; 1.778 against 0.5625 gives 1080x607.
            DISPLAY_MODE_ASPECT_FIT -> {
                if (fScale >= pScale) {
                    viewHeight = (maxParentWidth / fScale).toInt()
                } else {
                    viewWidth = (fScale * maxParentHeight).toInt()
                }
            }
            // The opposite of fit: a wider video keeps the full height and grows the width, so
            // 1.778 in 1080x1920 becomes 3413x1920 with no empty bands.
            DISPLAY_MODE_ASPECT_FILL -> {
                if (fScale >= pScale) {
                    viewWidth = (fScale * maxParentHeight).toInt()
                } else {
                    viewHeight = (maxParentWidth / fScale).toInt()
                }
            }
            else -> {
                // An unknown mode is not checked in setDisplayMode; it throws here, inside the
                // posted runnable on the UI thread.
                throw IllegalArgumentException("unknown displayMode = $mode")
            }
        }
        // Only FrameLayout params are adjusted, because gravity is needed for centering; any other
        // params type leaves the view untouched.
        val pLayoutParams: ViewGroup.LayoutParams? = displayView.layoutParams
        val layoutParams: FrameLayout.LayoutParams? =
            if (pLayoutParams is FrameLayout.LayoutParams) {
                pLayoutParams
            } else {
                null
            }
        if (layoutParams == null) {
            return
        }
        Log.d("DisplayMode = ", " " + layoutParams.width + " " + viewWidth + " " + layoutParams.height + " " + viewHeight)
        // 只有宽高或gravity与layout不一样时，才重新设置到displayView
        if (layoutParams.height != viewHeight || layoutParams.width != viewWidth || layoutParams.gravity != Gravity.CENTER) {
            layoutParams.gravity = Gravity.CENTER
            layoutParams.width = viewWidth
            layoutParams.height = viewHeight
            // The params object is changed in place, so requestLayout is needed for the new size
            // to take effect.
            displayView.requestLayout()
        }
    }
}
