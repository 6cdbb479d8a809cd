/*
 * Callback for showing an error state, which receives the message to display.
 */
package com.evbelor.lib.mvvm.state

interface IErrorElement {
    fun error(msg: String)
}
