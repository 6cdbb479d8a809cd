/*
 * Holds the form state for a printer network-setup screen and turns user actions into UI states.
 * Inputs live in public MutableLiveData fields. setSsidContent fills the Wi-Fi SSID and recalls
 * the password saved under it, and connectNet checks byte lengths, saves the credentials and posts
 * a NetInfo. Every action posts from launchOnUI through postValue, and views read uiState and
 * locationEvent only through the read-only getters.
 */
package com.evbelor.familyprint.release.ui.printer.net.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.evbelor.hiprintsdk.R
import com.evbelor.lib.mvvm.base.BaseViewModel
import com.evbelor.lib.mvvm.utils.StateEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import printer.netinfo.PrinterNetInfoUiState

class PrinterNetInfoViewModel : BaseViewModel() {
    val connectType = MutableLiveData<Int>()
    val ssid = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    val apSsid = MutableLiveData<String>()
    val apPassword = MutableLiveData<String>()

    /**
     * Each action posts a newly built state rather than editing the previous one.
     */
    private val uiState = MutableLiveData<PrinterNetInfoUiState>()
    private val locationEvent = MutableLiveData<StateEvent<Boolean>>()

    fun setConnectType(type: Int) {
        launchOnUI {
            connectType.postValue(type)
        }
    }

    fun reGetSSID(){
        launchOnUI {
            uiState.postValue(PrinterNetInfoUiState(reGetSSID = true))
        }
    }

    fun locationOn(on:Boolean) {
        launchOnUI {
            locationEvent.postValue(StateEvent(on))
        }
    }

    fun changeSSID() {
        launchOnUI {
            uiState.postValue(PrinterNetInfoUiState(null, null, false,  true))
        }
    }

    fun setSsidContent(content:String) {
        launchOnUI {
            withContext(Dispatchers.IO){
                // Quotes are stripped so the SSID matches the key connectNet saved under, e.g.
                // "\"Home\"" becomes Home; if no password was saved for it, the field gets an
                // empty string.
                val str  = content.replace("\"","")
                ssid.postValue(str)
                password.postValue(SPUtils.getInstance().getString(str, ""))
            }
        }
    }

    // configNetType 1 uses the AP credentials, any other value the Wi-Fi ones
    fun connectNet(configNetType:Int) {
        launchOnUI {
            // SSIDs may take at most 32 bytes, passwords at most 63 bytes
            if (ssid.value.orEmpty().toByteArray().size > 32) {
                uiState.postValue(PrinterNetInfoUiState(errorMsg = StringUtils.getString(R.string.wifi_name_too_long)))
                return@launchOnUI
            }
            // Both SSIDs and both passwords are checked whatever configNetType is; the first
            // failure posts its message and returns before anything is saved.
            if (apSsid.value.orEmpty().toByteArray().size > 32) {
                uiState.postValue(PrinterNetInfoUiState(errorMsg = StringUtils.getString(R.string.wifi_name_too_long)))
                return@launchOnUI
            }

            if (password.value.orEmpty().toByteArray().size > 63) {
                uiState.postValue(PrinterNetInfoUiState(errorMsg = StringUtils.getString(R.string.wifi_password_too_long)))
                return@launchOnUI
            }

            if (apPassword.value.orEmpty().toByteArray().size > 63) {
                uiState.postValue(PrinterNetInfoUiState(errorMsg = StringUtils.getString(R.string.wifi_password_too_long)))
                return@launchOnUI
            }
            if (configNetType != 1){
                // Wi-Fi passwords are stored with the SSID as key, so each network keeps its own;
                // AP credentials share two fixed keys, holding one pair only.
                SPUtils.getInstance().put(ssid.value.orEmpty(), password.value)
            }else{
                SPUtils.getInstance().put("AP_SSID", apSsid.value)
                SPUtils.getInstance().put("AP_PWD", apPassword.value)
            }


            val net = NetInfo(
                ssid = if (configNetType != 1) ssid.value.orEmpty() else  apSsid.value.orEmpty(),
                password = if (configNetType != 1) password.value.orEmpty() else  apPassword.value.orEmpty(),
                configNetType
            )
            uiState.postValue(PrinterNetInfoUiState(netInfo = net))
        }
    }

    /**
     * Null becomes an empty string, so only a non-empty SSID passes.
     */
    fun isValidSsid(ssid:String?) = (ssid?:"").toByteArray().isNotEmpty()

    fun getUiStateLive(): LiveData<PrinterNetInfoUiState> =  uiState

    fun getLocationEventLive(): LiveData<StateEvent<Boolean>> =  locationEvent

    // The Wi-Fi and AP fragments' bindings read the inputs under these names, and enable their
    // button by the same 63-byte limit that connectNet applies.
    val wifiSsid get() = ssid
    val wifiPassword get() = password
    /**
     * Null counts as empty and so passes.
     */
    fun isPasswordValid(p: String?) = p.orEmpty().toByteArray().size <= 63
}
