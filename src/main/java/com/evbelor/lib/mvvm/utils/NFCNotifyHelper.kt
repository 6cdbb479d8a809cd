/*
 * Holds one replaceable callback that receives three strings; onDiscovery forwards its arguments
 * to it, and the default ignores them.
 */
package com.evbelor.lib.mvvm.utils

object NFCNotifyHelper {

    var callback: (String, String, String) -> Unit = { _: String, _: String, _: String -> }

    fun onDiscovery(uriPath: String, name: String, mac: String) {
        callback.invoke(uriPath, name, mac)
    }
}
