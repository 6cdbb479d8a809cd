/*
 * Binds a Toolbar's title, navigation icon and navigation click from layout attributes, any of
 * which may be left out.
 */
package com.evbelor.lib.mvvm.binding

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.databinding.BindingAdapter

@BindingAdapter(value = ["title", "icon", "navigationClick"], requireAll = false)
fun Toolbar.init(@StringRes titleResId: Int, @DrawableRes iconResId: Int, action: (() -> Unit)?) {
    // A missing Int attribute arrives as 0, so zero leaves the current title or icon unchanged.
    if (titleResId != 0) setTitle(titleResId)
    if (iconResId != 0) setNavigationIcon(iconResId)
    // The listener is set even when action is null, and a click then does nothing.
    setNavigationOnClickListener {
        action?.invoke()
    }
}
