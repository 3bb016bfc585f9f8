/*
 * Holds the complaint form's title, body and error-flag state.
 */
package complaint.registered.ui

import app.common.observers.ViewState

data class RegisteredComplaintViewState(
    val title: String = "",
    val body: String = "",
    val isShowErrorMessage: Boolean = false
) : ViewState
