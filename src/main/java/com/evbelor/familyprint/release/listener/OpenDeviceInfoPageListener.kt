/*
 * A single callback asking the implementer to open the device info page.
 */
package com.evbelor.familyprint.release.listener

interface OpenDeviceInfoPageListener {

    fun openDeviceInfoPage()
}
