/*
 * Holds the address shown on this screen, empty by default.
 */
package app.email.notaccepted

import app.common.observers.ViewState

data class EmailNotAcceptedViewState(
    val email: String = ""
) : ViewState
