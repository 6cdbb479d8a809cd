/*
 * Holds an error message, the fetched NetInfo and two SSID flags, which default to null or false.
 */
package printer.netinfo

import com.evbelor.familyprint.release.ui.printer.net.info.NetInfo

data class PrinterNetInfoUiState(
    val errorMsg: String? = null,
    val netInfo: NetInfo? = null,
    val reGetSSID: Boolean = false,
    val changeSSID: Boolean = false
)
