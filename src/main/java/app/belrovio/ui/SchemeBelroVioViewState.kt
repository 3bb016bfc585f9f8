/*
 * Immutable screen state whose defaults are empty texts and a flag of true.
 */
package app.belrovio.ui

import app.common.observers.ViewState

data class SchemeBelroVioViewState(
    val lessonTime: Pair<String, String> = Pair("", ""),
    val userName: String = "",
    val isNeedBelroVioDialog: Boolean = true
) : ViewState
