/*
 * Callback for showing an empty state, which receives the message to display.
 */
package com.evbelor.lib.mvvm.state

interface IEmptyElement {
    fun empty(msg:String)
}
