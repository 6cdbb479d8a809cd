/*
 * Implements the content callback by setting the viewState property of a MultiStateView to its
 * content state.
 */
package com.evbelor.lib.mvvm.state.default_

import com.evbelor.lib.mvvm.state.IContentElement
import com.kennyc.view.MultiStateView

class DefaultContentElement(private val multiStateView: MultiStateView) : IContentElement {
    override fun content() {
        // 0 is the content state
        multiStateView.viewState = 0
    }

}
