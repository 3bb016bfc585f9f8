package presentation.ui

import app.common.observers.ViewState

/** The complaint form: what was typed, and whether the "fill in every field" message shows. */
data class ComplaintViewState(
    val name: String = "",
    val email: String = "",
    val body: String = "",
    val showErrorMessage: Boolean = false,
) : ViewState
