package googlefit.state

import app.common.observers.ViewState

internal data class ConnectGoogleFitViewState(

    val isFromLogin: Boolean = true,
    var isConnected: Boolean = false,

) : ViewState
