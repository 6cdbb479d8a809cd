/*
 * Declares the single callback a view uses to switch to showing its content.
 */
package com.evbelor.lib.mvvm.state

interface IContentElement {
    fun content()
}
