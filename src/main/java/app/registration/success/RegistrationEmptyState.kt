/*
 * An empty ViewState implementation that carries no data or behavior.
 */
package app.registration.success

import app.common.observers.ViewState

class RegistrationEmptyState : ViewState
