/*
 * Form state: the typed email, with no error shown by default.
 */
package app.reject.password

import app.common.observers.ViewState

data class RejectPasswordViewState(
    val email: String = "",
    val isErrorShown: Boolean = false
) : ViewState
