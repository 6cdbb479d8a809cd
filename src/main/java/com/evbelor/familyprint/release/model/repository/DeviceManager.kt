package com.evbelor.familyprint.release.model.repository

import com.evbelor.familyprint.release.model.data.DeviceEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

/**
 * The device's command side for PrinterRepository ([DeviceEntity.manager]): each command is a
 * blocking call that forwards to the FTHelper / MTHelper lookups beside it and waits for the
 * printer's reply; a reply that does not come within [REPLY_TIMEOUT_MS] throws, which the
 * repository's retry(1) answers with one more try.
 */
class DeviceManager(private val device: DeviceEntity) {

    class PaperControl(val isTear: Boolean)

    private fun <T> await(block: suspend () -> T): T =
        runBlocking { withTimeout(REPLY_TIMEOUT_MS) { block() } }

    fun connect(): Boolean = await { flow<Boolean> { connectMtv2(device) }.first() }

    fun checkBufferState() = await { flow<Unit> { emitMTBufferState() }.first() }

    fun getBattery(callback: BatteryCallback) =
        com.evbelor.libmt810.MTHelper.INSTANCE.getBattery(callback)

    fun clearBuffer(): Any = await { flow<Any> { emitClearBuffer() }.first() }

    fun cmdGetConsumableNO(): String = await { consumableNoLookup() }

    fun cmdGetTypeName(): String = await { modelLookup() }

    fun cmdGetSerial(): String = await { snLookup() }

    fun cmdGetVersion(): String = await { ftFirmwareVersionResult() }

    fun cmdGetConsumableType(): String = await { queryConsumableType().first() }

    fun cmdGetWIFIIP(): String = await { queryPrinterIP().first() }

    fun cmdQueryPrinterModel(): String = await { queryModel().first() }

    fun cmdQueryPrinterSN(): String = await { queryPrinterSN().first() }

    fun getConsumableNo(): String = await { mtConsumableNoV2Result() }

    fun getFirmwareVersion(): String = await { mtFirmwareVersionV2Result() }

    fun getModelNO(): String = await { mtPrinterModelV2Result() }

    fun getSN(): String = await { mtPrinterSnFlow().first() }

    fun paperControl(): PaperControl = await { PaperControl(paperToreFlow().first()) }

    companion object {
        const val REPLY_TIMEOUT_MS = 15000L
    }
}
