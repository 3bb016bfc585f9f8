/*
 * A ViewState with no data; its type alone is the signal to observers.
 */
package changedpassword

import app.common.observers.ViewState

class SuccessChangedPasswordViewState : ViewState
