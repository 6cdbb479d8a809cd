/*
 * Exposes printer commands and cloud conversion as cold flows, most of them running on the IO
 * dispatcher. Most methods read the manager of PrintV2Service.activeDevice, run one command, wrap
 * the reply in suspendCancellableCoroutine and emit it once. Battery and Wi-Fi setup replies
 * arrive through BatteryCallback and ConfigNetCallback. The query methods choose commands by the
 * active device's printerSeries or by HprtUtil name-prefix checks, and several go through
 * HprtUtil.checkConnect. The active device and its manager are read with non-null assertions, so
 * both must be set when a flow body runs.
 */
package com.evbelor.familyprint.release.model.repository

import atlas.api.ApiResponse
import atlas.api.CloudApi
import com.evbelor.familyprint.release.HprtSdk
import com.evbelor.familyprint.release.model.data.DeviceEntity
import com.evbelor.familyprint.release.provider.IPrintProvider
import com.evbelor.familyprint.release.service.PrintV2Service
import com.evbelor.familyprint.release.utils.HprtUtil
import com.evbelor.lib_ft800.FTHelper
import java.io.File
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retry
import okhttp3.OkHttpClient
import app.printer.WifiSecurityHelper

class PrinterRepository(
    val httpClient: OkHttpClient,
    val convertService: CloudApi
) {

    /** Commands over the Bluetooth link to a printer being set up, which is no active device yet. */
    private val bluetoothManager get() = (PrintV2Service.activeDevice ?: DeviceEntity()).manager!!

    /**
     * Emits Unit only after checkBufferState returns; an exception from the check reaches the
     * collector instead.
     */
    suspend fun checkMTBufferStateV2() = flow<Unit> {
        PrintV2Service.activeDevice!!.manager!!.checkBufferState()
        emit(Unit)
    }.flowOn(Dispatchers.IO)

    /**
     * The emission is delegated to emitCloudConvert, which is handed this repository and the
     * collector.
     */
    suspend fun cloudConvert(urlList: List<String>, file: File): Flow<ApiResponse<String>> = flow {
        emitCloudConvert(this@PrinterRepository, urlList, file)
    }.flowOn(Dispatchers.IO)

    suspend fun cloudConvert(file: File, type: Int, orientation: Int, grid: Int): Flow<ApiResponse<String>> = flow {
        emitCloudConvertImage(this@PrinterRepository, file, type, orientation, grid)
    }.flowOn(Dispatchers.IO)

    /**
     * Uses the manager of the given device rather than the active one, so it can connect a device
     * that is not yet active.
     */
    suspend fun connectMTV2(device: DeviceEntity) = flow<Boolean> {
        emit(device.manager!!.connect())
    }.flowOn(Dispatchers.IO)

    suspend fun batteryInfoMTV2() = flow {
        // There is no timeout here, so the flow stays suspended until BatteryCallback resumes it
        // or the collector is cancelled.
        val result = suspendCancellableCoroutine<Int> {
            PrintV2Service.activeDevice!!.manager!!.getBattery(BatteryCallback(WeakReference(it)))
        }
        emit(result)
    }.flowOn(Dispatchers.IO)

    suspend fun clearMTBufferV2() = flow<Any> {
        // The blocking call runs inside the block and resumes at once, so
        // suspendCancellableCoroutine returns straight away with its result; the same pattern
        // recurs below.
        val result = suspendCancellableCoroutine<Any> {
            it.resume(PrintV2Service.activeDevice!!.manager!!.clearBuffer())
        }
        emit(result)
    }.flowOn(Dispatchers.IO)

    suspend fun getFTConsumableNo() = flow {
        val result = suspendCancellableCoroutine<String> {
            it.resume(PrintV2Service.activeDevice!!.manager!!.cmdGetConsumableNO())
        }
        emit(result)
    }.flowOn(Dispatchers.IO)

    /**
     * Reads the setup Bluetooth manager and trims surrounding whitespace from the reply; retry(1)
     * reruns the whole flow once after any exception.
     */
    suspend fun getFTPrinterModel() = flow {
        val result = suspendCancellableCoroutine<String> {
            it.resume(bluetoothManager.cmdGetTypeName().trim())
        }
        emit(result)
    }.retry(1).flowOn(Dispatchers.IO)

    /**
     * Same Bluetooth manager and one retry as getFTPrinterModel, but the serial is emitted
     * untrimmed.
     */
    suspend fun getFTPrinterSN() = flow {
        val result = suspendCancellableCoroutine<String> {
            it.resume(bluetoothManager.cmdGetSerial())
        }
        emit(result)
    }.retry(1).flowOn(Dispatchers.IO)

    /**
     * Unlike the two methods above, this reads the active device's manager, but it still retries
     * once.
     */
    suspend fun getFtFirmwareVersion() = flow {

        val result = suspendCancellableCoroutine<String> {
            it.resume(PrintV2Service.activeDevice!!.manager!!.cmdGetVersion())
        }
        emit(result)

    }.retry(1).flowOn(Dispatchers.IO)

    suspend fun getMTConsumableNoV2() = flow {
        val result = suspendCancellableCoroutine<String> {
            it.resume(PrintV2Service.activeDevice!!.manager!!.getConsumableNo())
        }
        emit(result)
    }.flowOn(Dispatchers.IO)

    suspend fun getMTFirmwareVersionV2() = flow {
        val result = suspendCancellableCoroutine<String> {
            it.resume(PrintV2Service.activeDevice!!.manager!!.getFirmwareVersion())
        }
        emit(result)
    }.flowOn(Dispatchers.IO)

    suspend fun getMTPrinterModelV2() = flow {
        val result = suspendCancellableCoroutine<String> {
            it.resume(PrintV2Service.activeDevice!!.manager!!.getModelNO())
        }
        emit(result)
    }.flowOn(Dispatchers.IO)

    suspend fun getMTPrinterSNV2() = flow {
        val result = suspendCancellableCoroutine<String> {
            it.resume(PrintV2Service.activeDevice!!.manager!!.getSN())
        }
        emit(result)
    }.flowOn(Dispatchers.IO)

    suspend fun paperToreMTV2() = flow {
        val result = suspendCancellableCoroutine<Boolean> {
            // Only the isTear flag of the paper-control reply is emitted.
            it.resume(PrintV2Service.activeDevice!!.manager!!.paperControl().isTear)
        }
        emit(result)
    }.flowOn(Dispatchers.IO)

    /**
     * Unlike most methods here, this flow has no flowOn of its own.
     */
    suspend fun queryConsumableType() = HprtUtil.checkConnect {
        flow {
            val result = suspendCancellableCoroutine<String> {
                it.resume(PrintV2Service.activeDevice!!.manager!!.cmdGetConsumableType())
            }
            emit(result)
        }
    }

    suspend fun queryConsumableModel() = HprtUtil.checkConnect {
        // Only FT uses the FT command; MT_V2 and every other series fall through to the MT V2
        // command.
        when (PrintV2Service.activeDevice!!.printerSeries) {
            IPrintProvider.FT -> getFTConsumableNo()
            IPrintProvider.MT_V2 -> getMTConsumableNoV2()
            else -> getMTConsumableNoV2()
        }
    }

    suspend fun queryFirmwareVersion() = HprtUtil.checkConnect {
        // FT uses the FT command; every other series uses the MT V2 version query.
        when (PrintV2Service.activeDevice!!.printerSeries) {
            IPrintProvider.FT -> getFtFirmwareVersion()
            else -> getMTFirmwareVersionV2()
        }
    }

    suspend fun queryPrinterIP() = flow {
        val result = suspendCancellableCoroutine<String> {
            // Only the text before the first CRLF is kept. A reply without CRLF is kept whole, and
            // an empty reply yields an empty string.
            it.resume(bluetoothManager.cmdGetWIFIIP().split("\r\n")[0])
        }
        emit(result)
    }.retry(1).flowOn(Dispatchers.IO)

    /**
     * The third prefix list is checked before the second. A name that matches neither gets a plain
     * flow with no retry or flowOn.
     */
    suspend fun queryModel(deviceName: String) = when (HprtUtil.matchesThirdPrefixList(deviceName)) {
        true -> HprtUtil.checkConnect {
            getMTPrinterModelV2()
        }

        false -> when (HprtUtil.matchesSecondPrefixList(deviceName)) {
            true -> getFTPrinterModel()
            false -> flow {
                val result = suspendCancellableCoroutine<String> {
                    it.resume(PrintV2Service.activeDevice!!.manager!!.cmdQueryPrinterModel())
                }
                emit(result)
            }
        }
    }

    /**
     * Branches in the same order as queryModel, using the matching serial-number commands.
     */
    suspend fun queryPrinterSN(deviceName: String) = when (HprtUtil.matchesThirdPrefixList(deviceName)) {
        true -> HprtUtil.checkConnect {
            getMTPrinterSNV2()
        }

        false -> when (HprtUtil.matchesSecondPrefixList(deviceName)) {
            true -> getFTPrinterSN()
            false -> flow {
                val result = suspendCancellableCoroutine<String> {
                    it.resume(PrintV2Service.activeDevice!!.manager!!.cmdQueryPrinterSN())
                }
                emit(result)
            }
        }
    }

    suspend fun allocationFTWifi(ssid: String, password: String, configNetType: Int) = flow {
        // The result can only be true, because ConfigNetCallback resumes only with true. With no
        // reply within the limit, withTimeout throws TimeoutCancellationException and the flow
        // fails instead of emitting false.
        val result = withTimeout(15000L) { // 15 second timeout
            suspendCancellableCoroutine<Boolean> {
                val configNetCallback = ConfigNetCallback(WeakReference(it))
                // type 0 looks the security type up for the ssid; otherwise 3 with a password, 0 without
                val encryption = if (configNetType == 0) {
                    // Security is looked up for the given ssid through the application context
                    // held in HprtSdk.app.
                    WifiSecurityHelper.getSecurityType(HprtSdk.app, ssid)
                } else {
                    if (password.toByteArray().isEmpty()) 0 else 3
                }
                // Configuration goes through the FTHelper singleton, not through the active
                // device's manager.
                FTHelper.INSTANCE.configNet(ssid, password, encryption, configNetCallback)
            }
        }

        emit(result)
    }.flowOn(Dispatchers.IO)

}
