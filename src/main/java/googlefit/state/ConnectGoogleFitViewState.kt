/*
 * Screen state: whether entry came from login (default true) and connection status.
 */
package googlefit.state

import app.common.observers.ViewState

data class ConnectGoogleFitViewState(

    val isFromLogin: Boolean = true,
    var isConnected: Boolean = false,

) : ViewState
