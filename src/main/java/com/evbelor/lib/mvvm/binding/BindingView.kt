/*
 * Data-binding adapters that map a Boolean to view state: "isVisible" collapses the view with
 * GONE, "isVisible2" keeps its layout space with INVISIBLE, and "isSelected" sets the selected
 * state.
 */
package com.evbelor.lib.mvvm.binding

import android.view.View
import androidx.databinding.BindingAdapter

@BindingAdapter("isVisible")
fun View.isVisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

@BindingAdapter("isVisible2")
fun View.isVisible2(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}

@BindingAdapter("isSelected")
fun View.isSelected(isSelected: Boolean) {
    setSelected(isSelected)
}
