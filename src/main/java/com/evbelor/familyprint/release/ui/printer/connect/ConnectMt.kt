/*
 * Connects to a printer and reads its serial, then its model, chaining steps with flatMapConcat so
 * each read starts only after the previous step gave a usable value. A failed connect or empty
 * serial becomes null, which ends in disconnecting and reporting failure. Otherwise the filled
 * entity is saved, made active and passed to the listener.
 */
package com.evbelor.familyprint.release.ui.printer.connect

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.evbelor.familyprint.release.HprtSdk
import com.evbelor.familyprint.release.listener.ConnectMtListener
import com.evbelor.familyprint.release.model.data.DeviceEntity
import com.evbelor.familyprint.release.model.repository.PrinterRepository
import com.evbelor.familyprint.release.provider.IPrintProvider
import com.evbelor.familyprint.release.service.PrintV2Service
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * 连接打印机，并读取SN与型号
 */
object ConnectMt {
    fun connect(
        activity: FragmentActivity,
        deviceEntity: DeviceEntity,
        printProvider: IPrintProvider,
        printerRepository: PrinterRepository,
        connectMtListener: ConnectMtListener
    ) {
        // The chain runs in the activity's lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        activity.lifecycleScope.launch {
            printerRepository.connectMTV2(deviceEntity).flatMapConcat {
                if (it) {
                    printerRepository.getMTPrinterSNV2()
                } else flowOf(null)
            }.flatMapConcat {
                // A null or empty serial is passed on as null, so the model is never read and the
                // collector reports failure.
                if (it.isNullOrEmpty()) flowOf(null) else {
                    deviceEntity.printerSN = it //绑定紧跟SN
                    printerRepository.getMTPrinterModelV2()
                }
            }.catch {
                it.printStackTrace()
                // The catch emits nothing, so the collector below never runs after an error and
                // failure is reported only here.
                HprtSdk.disconnectMt().collectLatest { }
                connectMtListener.fail()
            }
                .collectLatest {
                    if (it != null) {
                        deviceEntity.printerModel = it
                        printProvider.saveBindDevice(deviceEntity)
                        PrintV2Service.activeDevice = deviceEntity
                        connectMtListener.success(deviceEntity)
                    } else {
                        HprtSdk.disconnectMt().collectLatest { }
                        connectMtListener.fail()
                    }
                }
        }
    }
}
