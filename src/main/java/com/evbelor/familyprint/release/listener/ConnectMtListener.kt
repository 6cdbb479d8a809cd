/*
 * Reports one connection attempt: success carries the connected DeviceEntity, while fail carries
 * nothing.
 */
package com.evbelor.familyprint.release.listener

import com.evbelor.familyprint.release.model.data.DeviceEntity

interface ConnectMtListener {

    /**
     * 连接成功
     */
    fun success(connectedDevice: DeviceEntity)

    /**
     * 连接失败
     */
    fun fail()
}
