/*
 * Extension functions that show a styled Toasty message from an Activity, a Dialog or any Context,
 * taking either a string resource id or literal text. Each overload picks the Toasty style from
 * the ToastType constant and builds the toast on the application context. Error, success and
 * warning pass true for the icon flag, while the normal type uses the info style with the icon
 * flag false. The six bodies differ only in how the context is reached, so a change to the mapping
 * has to be repeated in all of them.
 */
package com.evbelor.lib.mvvm.ext

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import com.evbelor.lib.mvvm.annotation.ToastType
import es.dmoral.toasty.Toasty

// Toast types: -2 error, -1 warning, 0 normal, 1 success

/**
 * @param strId String resource id
 * @param duration duration of Toast
 */
fun Activity.toast(@StringRes strId: Int, @ToastType type: Int = ToastType.NORMAL, duration: Int = Toast.LENGTH_SHORT) {
    // The when has no else branch, so a type outside the four constants, say 5, shows nothing and
    // raises no error.
    when (type) {
        ToastType.ERROR -> Toasty.error(applicationContext, strId, duration, true).show()
        ToastType.SUCCESS -> Toasty.success(applicationContext, strId, duration, true).show()
        ToastType.WARNING -> Toasty.warning(applicationContext, strId, duration, true).show()
        ToastType.NORMAL -> Toasty.info(applicationContext, strId, duration, false).show()

    }
}

/**
 * Same mapping as the resource-id overload, but the text is shown as given, with no resource
 * lookup.
 */
fun Activity.toast(msg: CharSequence, @ToastType type: Int = ToastType.NORMAL, duration: Int = Toast.LENGTH_SHORT) {
    when (type) {
        ToastType.ERROR -> Toasty.error(applicationContext, msg, duration, true).show()
        ToastType.SUCCESS -> Toasty.success(applicationContext, msg, duration, true).show()
        ToastType.WARNING -> Toasty.warning(applicationContext, msg, duration, true).show()
        ToastType.NORMAL -> Toasty.info(applicationContext, msg, duration, false).show()
    }
}

/**
 * A Dialog is not a Context itself, so the application context is reached through the dialog's
 * context.
 */
fun Dialog.toast(@StringRes strId: Int, @ToastType type: Int = ToastType.NORMAL, duration: Int = Toast.LENGTH_SHORT) {
    when (type) {
        ToastType.ERROR -> Toasty.error(context.applicationContext, strId, duration, true).show()
        ToastType.SUCCESS -> Toasty.success(context.applicationContext, strId, duration, true).show()
        ToastType.WARNING -> Toasty.warning(context.applicationContext, strId, duration, true).show()
        ToastType.NORMAL -> Toasty.info(context.applicationContext, strId, duration, false).show()

    }
}

fun Dialog.toast(msg: CharSequence, @ToastType type: Int = ToastType.NORMAL, duration: Int = Toast.LENGTH_SHORT) {
    when (type) {
        ToastType.ERROR -> Toasty.error(context.applicationContext, msg, duration, true).show()
        ToastType.SUCCESS -> Toasty.success(context.applicationContext, msg, duration, true).show()
        ToastType.WARNING -> Toasty.warning(context.applicationContext, msg, duration, true).show()
        ToastType.NORMAL -> Toasty.info(context.applicationContext, msg, duration, false).show()
    }
}

/**
 * An Activity receiver still resolves to the Activity overload, since Kotlin picks the most
 * specific receiver type.
 */
fun Context.toast(@StringRes strId: Int, @ToastType type: Int = ToastType.NORMAL, duration: Int = Toast.LENGTH_SHORT) {
    when (type) {
        ToastType.ERROR -> Toasty.error(applicationContext, strId, duration, true).show()
        ToastType.SUCCESS -> Toasty.success(applicationContext, strId, duration, true).show()
        ToastType.WARNING -> Toasty.warning(applicationContext, strId, duration, true).show()
        ToastType.NORMAL -> Toasty.info(applicationContext, strId, duration, false).show()

    }
}

fun Context.toast(msg: CharSequence, @ToastType type: Int = ToastType.NORMAL, duration: Int = Toast.LENGTH_SHORT) {
    when (type) {
        ToastType.ERROR -> Toasty.error(applicationContext, msg, duration, true).show()
        ToastType.SUCCESS -> Toasty.success(applicationContext, msg, duration, true).show()
        ToastType.WARNING -> Toasty.warning(applicationContext, msg, duration, true).show()
        ToastType.NORMAL -> Toasty.info(applicationContext, msg, duration, false).show()
    }
}
