/*
 * Data-binding adapters for SwipeRefreshLayout: "isRefresh" shows or hides the spinner, and
 * "onRefresh" runs a lambda on each pull gesture.
 */
package com.evbelor.lib.mvvm.binding

import androidx.databinding.BindingAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

@BindingAdapter("isRefresh")
fun SwipeRefreshLayout.isRefresh(isRefresh: Boolean) {
    setRefreshing(isRefresh)
}

@BindingAdapter("onRefresh")
fun SwipeRefreshLayout.onRefresh(action: () -> Unit) {
    setOnRefreshListener(action)
}
