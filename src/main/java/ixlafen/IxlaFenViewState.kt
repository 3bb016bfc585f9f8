/*
 * Holds the fetch state of the content, which starts as Idle.
 */
package ixlafen

import app.common.observers.ViewState
import fetch.FetchState
import asana.ui.IxlaFenUiEntity

data class IxlaFenViewState(
    val ixlaFenContent: FetchState<IxlaFenUiEntity> = FetchState.Idle
) : ViewState
