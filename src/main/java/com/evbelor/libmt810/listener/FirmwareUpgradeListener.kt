/*
 * Callbacks for upgrade success, upgrade failure and failure while sending data.
 */
package com.evbelor.libmt810.listener

interface FirmwareUpgradeListener {

    fun onUpgradeSuccess()

    fun onUpgradeFail(e: java.lang.Exception)

    fun onUpgradeSendFail(e: java.lang.Exception)
}
