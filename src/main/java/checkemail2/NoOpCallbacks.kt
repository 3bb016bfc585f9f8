/*
 * Declares a class with no members that only implements ViewState.
 */
package checkemail2

import app.common.observers.ViewState

class NoOpCallbacks : ViewState
