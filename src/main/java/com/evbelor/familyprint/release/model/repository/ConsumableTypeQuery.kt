/*
 * Maps the active device's printer series, and for the FT series its model, to a consumable label,
 * emitted as a one-value flow.
 */
package com.evbelor.familyprint.release.model.repository

import com.evbelor.familyprint.release.provider.IPrintProvider
import com.evbelor.familyprint.release.service.PrintV2Service
import com.evbelor.familyprint.release.utils.HprtUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * activeDevice must be non-null when this is called, or the `!!` throws before any flow is built.
 */
internal inline fun queryConsumableType(): Flow<String> =
    when (PrintV2Service.activeDevice!!.printerSeries) {
        // For FT, a model accepted by HprtUtil gives "热转(A4)" and any other model gives "连续纸";
        // series other than FT and MT_V2 fall back to "热转(A4)".
        IPrintProvider.FT -> if (HprtUtil.matchesModelName(PrintV2Service.activeDevice!!.printerModel)) flowOf("热转(A4)")
        else flowOf("连续纸")
        IPrintProvider.MT_V2 -> flowOf("连续纸")
        else -> flowOf("热转(A4)")
    }
