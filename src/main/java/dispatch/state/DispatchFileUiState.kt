/*
 * Immutable UI state holding optional loading and error messages and an optional wpsOpe string
 * pair.
 */
package dispatch.state

import kotlin.Pair

data class DispatchFileUiState(
    val loadMsg: String? = null,
    val errorMsg: String? = null,
    val wpsOpe: Pair<String, String>? = null
)
