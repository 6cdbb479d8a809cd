/*
 * Drives a print-progress screen by turning printer repository flows for paper cutting, battery,
 * buffer clearing and checking, and connecting into UI states. Each public method starts a
 * coroutine with launchOnUI, collects one repository flow, and posts a new PrintScheduleUIState
 * wrapped in StateEvent to a single LiveData. Clearing the buffer chains into checkBufferState
 * once the clear flow emits. A successful connection stores the device as PrintV2Service's active
 * device.
 */
package com.evbelor.familyprint.release.ui.preview.schedule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.getErrorMessage
import com.evbelor.familyprint.release.HprtSdk
import com.evbelor.familyprint.release.model.data.DeviceEntity
import com.evbelor.familyprint.release.model.repository.PrinterRepository
import com.evbelor.familyprint.release.provider.IPrintProvider
import com.evbelor.familyprint.release.service.PrintV2Service
import com.evbelor.hiprintsdk.R
import com.evbelor.lib.mvvm.base.BaseViewModel
import com.evbelor.lib.mvvm.utils.KLogger
import com.evbelor.lib.mvvm.utils.StateEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import print.preview2.PrintScheduleUIState

class PrintScheduleViewModel(
  private val printerRepository: PrinterRepository
) : BaseViewModel() {

  /**
   * All steps share this one channel. Each post builds a fresh state with only that step's fields
   * set, so values from earlier states do not carry over.
   */
  private val uiStateLiveData = MutableLiveData<StateEvent<PrintScheduleUIState>>()
  val uiState: LiveData<StateEvent<PrintScheduleUIState>> get() = uiStateLiveData

  private fun postEvent(uiState: PrintScheduleUIState) {
    launchOnUI {
      // postValue delivers on the main thread later, so several quick posts made before the
      // observer runs can merge into only the last value.
      uiStateLiveData.postValue(StateEvent(uiState))
    }
  }

  fun paperToreMTV2() {
    launchOnUI {
      printerRepository.paperToreMTV2()
        .catch {
          it.printStackTrace()
          KLogger.d("paperToreMTV2() result -> ${it.message}")
          postEvent(PrintScheduleUIState(paperToreError = true))
        }
        .collectLatest {
          KLogger.d("paperToreMTV2() result -> $it")
          // A false result is shown the same way as a thrown error. Both post paperToreError.
          if (it) {
            postEvent(PrintScheduleUIState(paperToreSuccess = true))
          }
          else {
            postEvent(PrintScheduleUIState(paperToreError = true))
          }
        }
    }
  }

  fun getBatteryInfoMTV2() {
    launchOnUI {
      printerRepository.batteryInfoMTV2()
        .catch {
          it.printStackTrace()
          // A failure here produces an operation error message built from the throwable, not a
          // battery value.
          postEvent(PrintScheduleUIState(errorMsgWithOpe = it.getErrorMessage(HprtSdk.app)))
        }
        .collectLatest {
          postEvent(PrintScheduleUIState(battery = it))
        }
    }
  }

  fun clearBuffer(deviceEntity: DeviceEntity) {
    launchOnUI {
      // Both printer series use the same request
      val flow = if (deviceEntity.printerSeries == IPrintProvider.MT) {
        printerRepository.clearMTBufferV2()
      } else {
        printerRepository.clearMTBufferV2()
      }
      // The loading message is posted before the clear request runs. An error skips the buffer
      // check entirely.
      flow
        .onStart {
          postEvent(PrintScheduleUIState(loadMsg = HprtSdk.app.getString(R.string.clear_task)))
        }
        .catch {
          it.printStackTrace()
          postEvent(PrintScheduleUIState(errorMsgWithOpe = it.getErrorMessage(HprtSdk.app)))
        }
        .collectLatest {
          // Every value the clear flow emits starts a separate buffer check in its own coroutine.
          checkBufferState(deviceEntity)
        }
    }
  }

  fun checkBufferState(deviceEntity: DeviceEntity) {
    KLogger.d("checkBufferState("+"deviceEntity: DeviceEntity"+") ")
    launchOnUI {
      // Both printer series use the same request
      val flow = if (deviceEntity.printerSeries == IPrintProvider.MT_V2) {
        printerRepository.checkMTBufferStateV2()
      } else {
        printerRepository.checkMTBufferStateV2()
      }
      flow
        .onStart {
          // Setting checkBuffer = true lets observers tell this loading state apart from the
          // clear-task loading state.
          postEvent(PrintScheduleUIState(loadMsg = HprtSdk.app.getString(R.string.checking_printer), checkBuffer = true))
        }
        .catch {
          it.printStackTrace()
          postEvent(PrintScheduleUIState(errorMsgWithOpe = it.getErrorMessage(HprtSdk.app)))
        }
        .collectLatest {

        }
    }
  }

  fun connectPrinter(deviceEntity: DeviceEntity){
    launchOnUI {
     // The time is stamped before the flow is built, so the entity passed to connectMTV2 already
     // carries it.
     deviceEntity.connectTime = System.currentTimeMillis()
      // Both printer series use the same request
      val flow = if (deviceEntity.printerSeries == IPrintProvider.MT_V2) {
        printerRepository.connectMTV2(deviceEntity)
      } else {
        printerRepository.connectMTV2(deviceEntity)
      }
      flow
        .onStart { postEvent(PrintScheduleUIState(loadMsg = HprtSdk.app.getString(R.string.connecting))) }
        .catch {
          it.printStackTrace()
          // Any thrown error maps to the fixed connection-failed text, not the throwable's own
          // message as in the other methods.
          postEvent(PrintScheduleUIState(errorMsg = HprtSdk.app.getString(R.string.connect_printer_failed)))
        }
        .collect(object : FlowCollector<Boolean> {
          override suspend fun emit(value: Boolean) {
            KLogger.d("connectPrinter result -> $value")
            if(value) {
              // On success no UI state is posted. Only the active device changes.
              PrintV2Service.activeDevice = deviceEntity
            }else{
              postEvent(PrintScheduleUIState(errorMsg = HprtSdk.app.getString(R.string.connect_printer_failed)))
            }
          }
        })
    }
  }

}
