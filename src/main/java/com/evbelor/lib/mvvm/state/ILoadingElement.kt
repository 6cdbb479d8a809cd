/*
 * Callback for starting a loading indicator with a message, and for stopping it.
 */
package com.evbelor.lib.mvvm.state

interface ILoadingElement {
    fun loading(msg: String)
    fun stop()

}
