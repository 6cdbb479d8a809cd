/*
 * Holds the schedule screen's state as one immutable value. Each field defaults to null or false,
 * so a fresh instance shows no message, no error and no battery value.
 */
package print.preview2

import com.evbelor.familyprint.release.model.data.Firmware

/**
 * battery is nullable, so an absent reading is distinct from any number.
 */
data class PrintScheduleUIState(val loadMsg: String? = null,
                                val errorMsg: String? = null,
                                val errorMsgWithOpe: String? = null,
                                val checkBuffer: Boolean = false,
                                val firmwareVersionError: Boolean = false,
                                val firmwareInfo: Pair<String, Firmware>? = null,
                                val paperToreSuccess: Boolean = false,
                                val paperToreError: Boolean = false,
                                val battery: Int? = null)
