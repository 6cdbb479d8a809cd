/*
 * Classifies printer names against model lists from PrinterModels and gates flows on whether a
 * printer is connected. The prefix matchers compare names with a case-insensitive startsWith.
 * matchesModelName needs an exact, case-sensitive match. Every matcher returns false for null or
 * for an empty list.
 */
package com.evbelor.familyprint.release.utils

import com.evbelor.familyprint.release.service.PrintV2Service
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.printer.PrinterModels

object HprtUtil {

    fun matchesFirstPrefixList(deviceName: String?): Boolean {
        if (deviceName == null) return false
        // This is true if any listed prefix starts the name, so a name "abc-1" matches a prefix
        // "ABC".
        return PrinterModels.getLabelModelList().any { prefix ->
            deviceName.startsWith(
                prefix,
                ignoreCase = true
            )
        }
    }

    fun matchesSecondPrefixList(deviceName: String?): Boolean {
        if (deviceName == null) return false
        return PrinterModels.getFtAndGtModels().any { prefix ->
            deviceName.startsWith(
                prefix,
                ignoreCase = true
            )
        }
    }

    fun matchesModelName(printerModel: String?): Boolean {
        if (printerModel == null) return false
        return PrinterModels.getGtModelList().any { it == printerModel }
    }

    fun matchesThirdPrefixList(deviceName: String?): Boolean {
        if (deviceName == null) return false
        return PrinterModels.getMtModelList().any { prefix ->
            deviceName.startsWith(
                prefix,
                ignoreCase = true
            )
        }
    }

    fun matchesFourthPrefixList(deviceName: String?): Boolean {
        if (deviceName == null) return false
        return PrinterModels.getAllModels().any { prefix ->
            deviceName.startsWith(
                prefix,
                ignoreCase = true
            )
        }
    }

    /**
     * 检查设备连接
     */
    suspend fun <T> checkConnect(flow: suspend () -> Flow<T>): Flow<T> {
        // The check runs once, when checkConnect is called. With no active device, the lambda is
        // never invoked, and the returned flow throws on collection, so the error reaches the
        // collector.
        return if (PrintV2Service.activeDevice == null) {
            flow {
                throw Throwable("设备未连接")
            }
        } else flow()
    }
}
