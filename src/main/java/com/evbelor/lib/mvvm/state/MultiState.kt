/*
 * Routes four screen states to separate element handlers. Loading only starts the loading element,
 * without stopping anything. Content, empty and error each call stop on the loading element first,
 * then hand off to their own element. Message arguments default to an empty string.
 */
package com.evbelor.lib.mvvm.state

class MultiState(
    private val loadingElement: ILoadingElement,
    private val contentElement: IContentElement,
    private val emptyElement: IEmptyElement,
    private val errorElement: IErrorElement
) {

    fun loading(msg: String = "") {
        loadingElement.loading(msg)
    }

    fun content() {
        loadingElement.stop()
        contentElement.content()
    }

    fun empty(msg: String = "") {
        loadingElement.stop()
        emptyElement.empty(msg)
    }

    fun error(msg: String = "") {
        loadingElement.stop()
        errorElement.error(msg)
    }


}
