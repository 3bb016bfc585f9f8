package app.registration.success

import app.common.observers.ViewState

internal class RegistrationEmptyState : ViewState
