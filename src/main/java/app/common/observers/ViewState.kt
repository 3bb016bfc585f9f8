/*
 * Marker interfaces with no members; ViewState only extends BaseViewState.
 */
package app.common.observers

interface BaseViewState

interface ViewState : BaseViewState
