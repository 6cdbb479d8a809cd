/*
 * Holds three shared toast presets, for success, warning and error. Each is dark, centred, text
 * size 12, with its own top icon. Member extensions show a string or a string resource, long or
 * short, on any ToastUtils.
 */
package com.evbelor.familyprint.release.app

import android.graphics.Color
import android.view.Gravity
import android.widget.Toast
import com.blankj.utilcode.util.ToastUtils
import com.evbelor.hiprintsdk.R

object ToastHolder {

    /**
     * Built once when ToastHolder is first used, so every caller shares this instance and any
     * change to its settings affects all later toasts.
     */
    val SUCCESS = ToastUtils.make()
        .setTopIcon(
            R.drawable.toast_success_ic
        )
        .setMode("dark")
        .setTextSize(12)
        .setGravity(Gravity.CENTER, 0, 0)

    /**
     * Only this preset sets the text colour explicitly, to white.
     */
    val WARN = ToastUtils.make()
        .setTextColor(Color.WHITE)
        .setTopIcon(
            R.drawable.toast_warn_ic
        )
        .setMode("dark")
        .setTextSize(12)
        .setGravity(Gravity.CENTER, 0, 0)

    val ERROR = ToastUtils.make()
        .setTopIcon(
            R.drawable.toast_error_ic
        )
        .setMode("dark")
        .setTextSize(12)
        .setGravity(Gravity.CENTER, 0, 0)


    /**
     * These are member extensions, callable only inside ToastHolder or within a with(ToastHolder)
     * scope.
     */
    fun ToastUtils.showLong(resId: Int) {
        this.show(resId, Toast.LENGTH_LONG)
    }

    fun ToastUtils.showShort(resId: Int) {
        this.show(resId, Toast.LENGTH_SHORT)
    }

    fun ToastUtils.showLong(str: String) {
        this.show(str, Toast.LENGTH_LONG)
    }

    fun ToastUtils.showShort(str: String) {
        this.show(str, Toast.LENGTH_SHORT)
    }

    /** The same short toasts, called with the preset as the first argument. */
    @JvmName("showShortOn")
    fun showShort(toast: ToastUtils, resId: Int) = toast.showShort(resId)

    /**
     * Shares its JVM name with the Int overload, and the differing parameter types keep the two
     * signatures apart.
     */
    @JvmName("showShortOn")
    fun showShort(toast: ToastUtils, str: String) = toast.showShort(str)
}
