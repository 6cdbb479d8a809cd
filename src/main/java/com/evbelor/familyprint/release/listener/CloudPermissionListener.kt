/*
 * Answers, for a given sn string, whether cloud printing is allowed, as a Flow of Booleans.
 */
package com.evbelor.familyprint.release.listener

import kotlinx.coroutines.flow.Flow

interface CloudPermissionListener {

    /**
     * 查询是否拥有云打印权限
     */
    fun hasCloudPrintPermission(sn: String): Flow<Boolean>

}
