package success

import app.common.observers.ViewState

/** The state of a screen that keeps none. */
class NoOpCallback : ViewState
